// Stands in for the Sjm ad service: a banner that reports itself loaded and shown with no
// network, placing an empty view in its container.
package com.sjm.sjmsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SjmBannerAd {

    private final Activity activity;
    private final SjmBannerAdListener listener;
    private ViewGroup container;

    public SjmBannerAd(Activity activity, String adId, SjmBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    /** Posts to the main thread: an empty view into the container, onSjmAdLoaded, onSjmAdShow. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.addView(new View(activity));
                }
                listener.onSjmAdLoaded();
                listener.onSjmAdShow();
            }
        });
    }
}
