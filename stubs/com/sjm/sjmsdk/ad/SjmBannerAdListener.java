// Stands in for the Sjm ad service: the events of a banner.
package com.sjm.sjmsdk.ad;

public interface SjmBannerAdListener {

    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdClosed();

    void onSjmAdError(SjmAdError error);
}
