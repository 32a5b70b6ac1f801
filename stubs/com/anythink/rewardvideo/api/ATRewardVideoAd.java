// Stands in for the TopOn (AnyThink) ad service: scenario bookkeeping, only logged here.
package com.anythink.rewardvideo.api;

import android.util.Log;

public class ATRewardVideoAd {

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATRewardVideoAd", "scenario " + scenarioId + " entered for " + placementId);
    }
}
