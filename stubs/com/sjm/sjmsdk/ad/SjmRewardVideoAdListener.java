// Stands in for the Sjm ad service: the events of a rewarded video.
package com.sjm.sjmsdk.ad;

public interface SjmRewardVideoAdListener {

    void onSjmAdTradeId(String tradeId, String adSource, boolean success);

    void onSjmAdLoaded(String adId);

    void onSjmAdVideoCached();

    void onSjmAdShow();

    void onSjmAdShowError(SjmAdError error);

    void onSjmAdClick();

    void onSjmAdVideoComplete();

    void onSjmAdExpose();

    void onSjmAdReward(String adId, String userId);

    void onSjmAdClose();

    void onSjmAdError(SjmAdError error);
}
