/*
 * Loads and shows rewarded video and banner ads from one of two ad SDKs, choosing on each call by
 * the shared ConterDatas.isTopOnAds flag. Callers use the single instance from getInstance, which
 * keeps the last SJM reward ad, the last SJM banner and the sjmVideoAdsLoaded flag between calls.
 * For TopOn video, loading and showing are separate calls; for SJM video, one call loads and then
 * shows after a one-second wait.
 */
package com.galvebex.hdd.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmBannerAd;
import com.sjm.sjmsdk.ad.SjmBannerAdListener;
import com.sjm.sjmsdk.ad.SjmRewardVideoAd;
import com.sjm.sjmsdk.ad.SjmRewardVideoAdListener;
import com.galvebex.hdd.application;
import com.umeng.analytics.MobclickAgent;

public class AdsManager {
    /**
     * Replaced by each loadJMSVideoAds call; the delayed show reads this field when it runs, so it
     * uses whichever ad was stored last.
     */
    private SjmRewardVideoAd rewardVideoAD;
    public static AdsManager ads;

    /**
     * Creates the instance on the first call and returns that same one afterwards, unless other
     * code reassigns the public ads field.
     */
    public static AdsManager getInstance() {
        if (ads == null) {
            ads = new AdsManager();
        }
        return ads;
    }

    /**
     * Gate for the delayed SJM show: this class only ever resets it to false, so other code must
     * set it true before the one-second check runs, or the ad is not shown.
     */
    public boolean sjmVideoAdsLoaded = false;

    /**
     * The listener reaches only the SJM path; on the TopOn path it is unused and events come
     * through the listener passed to showVideoAds.
     */
    public void loadVideoAds(Activity activity, SjmRewardVideoAdListener listener) {
        if (ConterDatas.isTopOnAds) {
            loadTopOnVideoAds(activity);
        } else {
            loadJMSVideoAds(activity, listener);
        }
    }

    public void loadJMSVideoAds(final Activity activity, SjmRewardVideoAdListener listener) {
        rewardVideoAD = new SjmRewardVideoAd(activity, ConterDatas.SJM_ADS_VIDEO_ID, listener);
        rewardVideoAD.setUserId("app_userID123456test");
        rewardVideoAD.loadAd();
        // The no-argument Handler uses the calling thread's Looper, so this must run on a thread
        // that has one, such as the main thread. After 1000 ms the ad is shown only if the flag is
        // true, and the flag is cleared either way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sjmVideoAdsLoaded) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  展示视频广告成功");
                    rewardVideoAD.showAD(activity);
                }
                sjmVideoAdsLoaded = false;
            }
        }, 1000);
    }

    public void loadTopOnVideoAds(Activity activity) {
        if (activity == null) return;
        FlowPathLogUtils.INSTANCE.i("广告流程_测试", "开始加载topOn视频广告");
        // Auto-loading starts with the application object rather than the activity, so the
        // activity serves only the null check; both callbacks only log, and playback happens later
        // in showVideoAds.
        ATRewardVideoAutoAd.init(application.application,
                new String[]{ConterDatas.VIDEO_ADS_ID},
                new ATRewardVideoAutoLoadListener() {
                    @Override
                    public void onRewardVideoAutoLoaded(String placementId) {
                        FlowPathLogUtils.INSTANCE.i("广告流程_测试", "开始加载topOn广告視頻加載完成");
                    }

                    @Override
                    public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
                        FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn广告視頻加載失敗！" + placementId);
                    }
                });
    }

    public boolean showVideoAds(Activity activity, ATRewardVideoAutoEventListener listener) {
        // The scenario is entered before the readiness check, so this call happens even when false
        // is returned.
        ATRewardVideoAd.entryAdScenario(ConterDatas.VIDEO_ADS_ID, ConterDatas.SCENARIO_ID);
        // Returns true only after show is called, and the "lookAds" analytics event is sent only
        // then; on false no ad plays, so the caller must handle that case.
        if (ATRewardVideoAutoAd.isAdReady(ConterDatas.VIDEO_ADS_ID)) {
            MobclickAgent.onEvent(activity, "lookAds");
            FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn广告視頻开始展示！");
            ATRewardVideoAutoAd.show(activity, ConterDatas.VIDEO_ADS_ID, listener);
            return true;
        } else {
            FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn广告視頻展示失败！");
            return false;
        }
    }

    public void loadBannerAds(Activity activity, ViewGroup container) {
        if (ConterDatas.isTopOnAds) {
            loadTopBannerAds(activity, container);
        } else {
            loadJMSBannerAds(activity, container);
        }
    }

    public SjmBannerAd bannerAd;

    public void loadJMSBannerAds(Activity activity, ViewGroup container) {
        FlowPathLogUtils.INSTANCE.i("广告流程_测试", "开始加载猫眼 " + " JMSBANNER广告");
        bannerAd = new SjmBannerAd(activity, ConterDatas.SJM_ADS_BANNER_ID, new SjmBannerAdListener() {
            @Override
            public void onSjmAdLoaded() {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  加载BANNER广告成功");
            }

            @Override
            public void onSjmAdShow() {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  展示BANNER广告成功");
            }

            @Override
            public void onSjmAdClicked() {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  加载BANNER广告成功并被点击");
            }

            @Override
            public void onSjmAdClosed() {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  BANNER广告被主动关闭");
                // Closing or an error hides the whole container, including anything else placed in
                // it.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onSjmAdError(SjmAdError sjmAdError) {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  加载BANNER广告失败" + sjmAdError.getErrorMsg());
                container.setVisibility(View.GONE);
            }
        });

        // The container is set before loadAD, so it is already attached to the banner when loading
        // starts.
        bannerAd.setBannerContainer(container);
        bannerAd.loadAD();

    }

    public void loadTopBannerAds(Activity activity, ViewGroup container) {
        FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn加载BANNER广告！");

        // Each call builds and adds a new banner view, so calling again on the same container adds
        // another view beside the earlier ones.
        ATBannerView view = new ATBannerView(activity);

        view.setPlacementId(ConterDatas.BANNER_ADS_ID);

        int width = container.getWidth();
        int height = container.getHeight();

        // FrameLayout params make the banner fill the container's width and take only the height
        // its content needs.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        container.addView(view);

        // The listener is attached before loadAd so load results reach it; failure, close and
        // failed auto-refresh hide the container, while a successful refresh leaves visibility
        // unchanged.
        view.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn加载BANNER成功");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn加载BANNER广告失败 ： " + adError.toString());

                container.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn BANNER 被点击");

            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn BANNER 展示成功");

            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn BANNER 被手动关闭");

                container.setVisibility(View.GONE);

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn BANNER 自动刷新");

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn BANNER 自动刷新失败");

                container.setVisibility(View.GONE);
            }
        });

        view.loadAd();

    }
}
