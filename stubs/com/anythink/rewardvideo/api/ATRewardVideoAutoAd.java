// Stands in for the TopOn (AnyThink) ad service: rewarded videos that load and play with no
// network. A load reports loaded on the main thread; a show plays for PLAY_MILLIS and then
// rewards and closes.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {

    /** How long a shown video plays before its reward, end and close. */
    public static final long PLAY_MILLIS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> READY = new HashSet<>();

    /** Each placement is reported loaded (posted to the main thread) and is ready from then on. */
    public static void init(Context context, final String[] placementIds,
                            final ATRewardVideoAutoLoadListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (String id : placementIds) {
                    READY.add(id);
                    listener.onRewardVideoAutoLoaded(id);
                }
            }
        });
    }

    public static boolean isAdReady(String placementId) {
        return READY.contains(placementId);
    }

    /**
     * Posts onRewardedVideoAdPlayStart; PLAY_MILLIS later onReward, onRewardedVideoAdPlayEnd and
     * onRewardedVideoAdClosed, in that order. The placement stays ready (it reloads itself).
     */
    public static void show(Activity activity, String placementId,
                            final ATRewardVideoAutoEventListener listener) {
        final ATAdInfo info = new ATAdInfo();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdPlayStart(info);
            }
        });
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onReward(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onRewardedVideoAdClosed(info);
            }
        }, PLAY_MILLIS);
    }
}
