// Stands in for the Sjm ad service: a rewarded video that loads and plays with no network.
package com.sjm.sjmsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SjmRewardVideoAd {

    /** How long a shown video plays before its reward, completion and close. */
    public static final long PLAY_MILLIS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adId;
    private final SjmRewardVideoAdListener listener;
    private String userId;

    public SjmRewardVideoAd(Activity activity, String adId, SjmRewardVideoAdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Posts onSjmAdLoaded(adId) and onSjmAdVideoCached to the main thread. */
    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSjmAdLoaded(adId);
                listener.onSjmAdVideoCached();
            }
        });
    }

    /**
     * Posts onSjmAdShow and onSjmAdExpose; PLAY_MILLIS later onSjmAdReward(adId, userId),
     * onSjmAdVideoComplete and onSjmAdClose, in that order.
     */
    public void showAD(Activity activity) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSjmAdShow();
                listener.onSjmAdExpose();
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onSjmAdReward(adId, userId);
                listener.onSjmAdVideoComplete();
                listener.onSjmAdClose();
            }
        }, PLAY_MILLIS);
    }
}
