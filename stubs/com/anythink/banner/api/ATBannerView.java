// Stands in for the TopOn (AnyThink) ad service: a banner view that stays empty and reports
// itself loaded and shown with no network.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** Posts onBannerLoaded and then onBannerShow to the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onBannerLoaded();
                listener.onBannerShow(new ATAdInfo());
            }
        });
    }
}
