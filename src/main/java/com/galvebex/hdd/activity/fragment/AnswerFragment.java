/*
 * Drives a two-choice quiz screen: it fetches a question, submits the tapped choice, plays a
 * background clip for the outcome, and on a right answer either flies coins or offers a rewarded
 * video, while a wrong answer opens a dialog that offers a video to keep the streak. Every network
 * reply arrives through an HttpStringCallBack and writes into UserInfo, which both stores the
 * counts and feeds the labels, and acquiringAssets later overwrites locally added points with the
 * server's values. The canContinueAnswer flag serialises the cycle: questionAnswering clears it,
 * and it is set again when a question loads, when a request fails or is rejected, or when an ad
 * callback runs. Two Timers tick in the background for a reward countdown and an idle hand hint,
 * and they touch views only through posts to mHandler. runAnim, cleared on sign-out, switches off
 * later animation, video and hint work.
 */
package com.galvebex.hdd.activity.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitmapUtils;
import com.daldetix.answer.R;
import com.daldetix.answer.databinding.FragmentAnswerBinding;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmRewardVideoAdListener;
import com.galvebex.hdd.BaseFragment;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.activity.LogonActivity;
import com.galvebex.hdd.activity.ShareActivity;
import com.galvebex.hdd.activity.SignInActivity;
import com.galvebex.hdd.activity.WbeActivity;
import com.galvebex.hdd.anim.AnimUtils;
import com.galvebex.hdd.bean.AdsAndGetGoldBean;
import com.galvebex.hdd.bean.AppUpBean;
import com.galvebex.hdd.bean.DanmuBean;
import com.galvebex.hdd.bean.GetProblemBean;
import com.galvebex.hdd.bean.GetUserAssetsBean;
import com.galvebex.hdd.bean.LogOffBean;
import com.galvebex.hdd.bean.QuestionAnsweringBean;
import com.galvebex.hdd.bean.ReBootBean;
import com.galvebex.hdd.bean.UserResourcesBean;
import com.galvebex.hdd.utils.AdsManager;
import com.galvebex.hdd.utils.GetAppInfoUtils;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.FlowPathLogUtils;
import com.galvebex.hdd.utils.HttpDatasUtils;
import com.galvebex.hdd.utils.JsonUtil;
import com.galvebex.hdd.utils.TypefaceHelper;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.utils.http.BaseHttpUtil;
import com.galvebex.hdd.utils.http.HttpStringCallBack;
import com.galvebex.hdd.views.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A fragment whose layout comes from FragmentAnswerBinding through BaseFragment; getViews,
 * initViews and initDatas are the overrides that build it, load the first data and wire the
 * controls.
 */
public class AnswerFragment extends BaseFragment<FragmentAnswerBinding> {

    /**
     * Bound to the main looper, so work posted from the Timer threads, the coin thread or the
     * video setup thread runs on the UI thread; onDestroy drops every pending post with
     * removeCallbacksAndMessages(null).
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs the reward countdown task. startTimeOut cancels it and assigns a new Timer before
     * scheduling, because a cancelled java.util.Timer throws IllegalStateException on any further
     * schedule.
     */
    private Timer timer = new Timer();
    /**
     * Runs the idle hand-hint task, which getProblem schedules once; it is cancelled only in
     * onDestroy.
     */
    private Timer problemTimer = new Timer();
    /**
     * The question on screen. getProblem sends its id with each request, so it must not be null
     * there; it is replaced only by a successful fetch.
     */
    private GetProblemBean.ResultBean problemBean;
    /**
     * timeOut and timeOut1 count from 5 down to 0 for the two extra-reward labels; problemTimes
     * counts idle seconds before the hand hint appears.
     */
    private int timeOut = 0, timeOut1 = 0, problemTimes = 12;
    /**
     * runAnim turns false in finishApp and stops later animation, video and hint work.
     * canContinueAnswer gates answer submission. adShowing is set while a rewarded video is
     * loading or showing.
     */
    private boolean haveTimeOutAnim = false, newTimeOut = true, newHand = true, runAnim = true, canContinueAnswer = true,
    adShowing = false;

    /**
     * continuousCorrect and inTotal mirror the server's streak and right-answer totals after each
     * fetch. correctAnswerId is the index of the choice equal to the answer, and checked records
     * which button was tapped, 1 or 2.
     */
    private int continuousCorrect = 0, inTotal = 0, correctAnswerId = 0, checked = 1;
    /**
     * Set when a rewarded video reports a reward or reaches its end; the close callback reads and
     * clears it to decide whether overAdsAndGetGold is called.
     */
    private boolean haveAdsGold = false;
    /**
     * Created on first use by playGoldMusic and reused for every later coin sound; onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The local version name, set in loadUserInfo; getNeedVersion sends it and compares it with
     * the server's version.
     */
    private String version;
    /**
     * Danmu entries built by getUserResources; each loadBarrage call passes the whole list
     * gathered so far to the danmu view.
     */
    private List<DanmuBean> mDanmuBeans = new ArrayList<>();

    @Override
    protected FragmentAnswerBinding getViews() {
        return FragmentAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Order matters here: loadUserInfo sets version before getNeedVersion sends it, and
        // initVideoUri only starts a thread, so the clip setup runs later on the main thread.
        initVideoUri();
        initAds();
        initTextStyle();
        loadUserInfo();
        getProblem();
        acquiringAssets();
        startViewAnims();
        getUserResources();
        getNeedVersion();
        // Tourist accounts cannot invite; INVISIBLE hides the entry but keeps its space in the
        // layout.
        if (UserInfo.getUserTourist()) {
            vb.invite.setVisibility(View.INVISIBLE);
        }

    }

    private void initAds() {
        // Ads are preloaded here only when the first SDK is selected and the host activity is
        // alive and not finishing; the other SDK loads at show time in showWatchAds.
        if (getActivity() == null) {
            return;
        }
        if (!ConterDatas.isTopOnAds) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  开始加载topOn广告");
        AdsManager.getInstance().loadTopOnVideoAds(getActivity());
    }

    private void loadUserInfo() {
        version= GetAppInfoUtils.getInstance().getVerName(getContext());
        Glide.with(vb.suerIcon).load(UserInfo.getUserHead()).into(vb.suerIcon);
        // Counters start from the stored values so the labels are filled before getProblem brings
        // the server's numbers.
        continuousCorrect = UserInfo.getContinuousCorrect();
        inTotal = UserInfo.getInTotal();
        vb.continuousProblemNum.setText("连续答对 X " + continuousCorrect);
        vb.newOkProblemNum.setText("已答对 X " + inTotal);
        vb.name.setText(UserInfo.getUserName());
        // Concatenating with an empty string turns the numbers into text; setText with a bare int
        // would be read as a string resource id.
        vb.integral.setText(UserInfo.getUserJF() + "");
        vb.gold.setText(UserInfo.getUserYB() + "");
    }

    private void initTextStyle() {
        // F2 is used for the question number only, F1 for the question, both choices and the two
        // counter labels.
        vb.problemNum.setTypeface(TypefaceHelper.INSTANCE.getF2(getActivity()));
        vb.problem.setTypeface(TypefaceHelper.INSTANCE.getF1(getActivity()));
        vb.reply1.setTypeface(TypefaceHelper.INSTANCE.getF1(getActivity()));
        vb.reply2.setTypeface(TypefaceHelper.INSTANCE.getF1(getActivity()));
        vb.continuousProblemNum.setTypeface(TypefaceHelper.INSTANCE.getF1(getActivity()));
        vb.newOkProblemNum.setTypeface(TypefaceHelper.INSTANCE.getF1(getActivity()));
        FlowPathLogUtils.INSTANCE.i("答题流程", "初始化相关字体完成！");
    }

    private void startViewAnims() {
        // Skipped once finishApp has cleared runAnim.
        if (!runAnim) {
            return;
        }
        AnimUtils.getInstance().viewShaking(vb.signIn);
        AnimUtils.getInstance().viewSloshing(vb.topRemind);
        FlowPathLogUtils.INSTANCE.i("答题流程", "开启相关动画！");
    }

    private void initVideoUri() {
        // The thread only calls videoStartUri, which posts the real work to mHandler, so the
        // VideoView is still touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                videoStartUri(0);
            }
        }).start();
    }

    /**
     * type picks the raw clip: 0 the default, 1 after a right answer, 3 after a wrong one, 2 the
     * b_amazing clip. Any other value sets no new URI but still reattaches both listeners.
     */
    private void videoStartUri(int type) {
        if (!runAnim) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 0:
                        vb.videoBg.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.b_default));
                        break;
                    case 1:
                        vb.videoBg.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.b_correct));
                        break;
                    case 2:
                        vb.videoBg.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.b_amazing));
                        break;
                    case 3:
                        vb.videoBg.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.b_error));
                        break;
                }
                // Playback starts once the clip is prepared, and the cover image stays over it for
                // another 600 ms before it is hidden.
                vb.videoBg.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        vb.videoBg.start();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                vb.imageVideo.setVisibility(View.INVISIBLE);
                            }
                        }, 600);
                    }
                });
                // Whichever clip ends, the default clip is loaded and started, so an outcome clip
                // plays once and the default then repeats through this same listener.
                vb.videoBg.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        vb.videoBg.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.b_default));
                        vb.videoBg.start();
                    }
                });
                FlowPathLogUtils.INSTANCE.i("答题流程", "设置背景视频完成！");
            }
        });
    }

    @Override
    protected void initDatas() {
        // Both choice buttons follow one path: drop the tap while answering is closed or no
        // question exists, record the button in checked, mark it as selected, and submit its text.
        vb.reply1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlowPathLogUtils.INSTANCE.i("canContinueAnswer", "答题按钮" + canContinueAnswer);
                if (!canContinueAnswer) {
                    return;
                }
                if (problemBean == null) {
                    return;
                }
                // questionAnswering reads checked to decide which rate icon shows the tick or
                // cross.
                checked = 1;
                vb.reply1.setBackgroundResource(R.drawable.selected_bg);
                vb.reply1.setTextColor(Color.WHITE);
                // The answer is sent as the button's displayed text, not as an index.
                questionAnswering(problemBean.getQuestionId(), vb.reply1.getText().toString());
            }
        });
        vb.reply2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlowPathLogUtils.INSTANCE.i("canContinueAnswer", "答题按钮" + canContinueAnswer);
                if (!canContinueAnswer) {
                    return;
                }
                if (problemBean == null) {
                    return;
                }
                checked = 2;
                vb.reply2.setBackgroundResource(R.drawable.selected_bg);
                vb.reply2.setTextColor(Color.WHITE);
                questionAnswering(problemBean.getQuestionId(), vb.reply2.getText().toString());
            }
        });
        vb.signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SignInActivity.class));
            }
        });
        vb.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ShareActivity.class));
            }
        });
        vb.shoppingMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon and phone-credit URLs are stored by getUserResources; until it
                // succeeds these buttons open whatever UserInfo already held.
                startWb(UserInfo.getCoupon());
            }
        });
        vb.timeOutHint1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWb(UserInfo.getHuaFei());
            }
        });
        vb.timeOutHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the countdown hint offers a video on the next-question path, not the
                // revival path.
                showWatchAds(false);
            }
        });
        vb.suerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserInfoDialog();
            }
        });
        // The cast assumes the host is MainActivity; any other host would throw ClassCastException
        // on this tap.
        vb.topLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) (getActivity())).setCheck(2);
            }
        });
    }

    /**
     * Posts the local version and compares the server's version with it. Equal versions show the
     * newcomer red envelope dialog with an empty click handler; different versions show the update
     * dialog, logged and nothing more on any other reply or on failure.
     */
    private void getNeedVersion() {
        FlowPathLogUtils.INSTANCE.i("版本判断流程", "开始请求网络版本号");
        new BaseHttpUtil().doPost(ConterDatas.UP_APP, ConterDatas.getUpApp(version), new HttpStringCallBack() {
            @Override
            public void onSuccess(String dataString) {
                AppUpBean bean = JsonUtil.parseJsonToBean(dataString, AppUpBean.class);
                // The check needs a reply of code 10000, a result and a non-null local version; a
                // null version, for example, skips straight to the log line.
                if (bean != null && bean.getCode() == 10000 && version != null && bean.getResult() != null) {
                    if (version.equals(bean.getResult().getVersion())) {
                        FlowPathLogUtils.INSTANCE.i("版本判断流程", "版本号一致 进入下一个流程");
                        DialogUtils.getInstance().showNewcomerRedEnvelopeDialog(getActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }, null);
                    } else {
                        DialogUtils.getInstance().showUpDialog(getActivity(), bean.getResult().getVersion(), bean.getResult().getVersionDesc(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // android.intent.action.VIEW is Intent.ACTION_VIEW, so the
                                // server's download URL goes to whatever app handles that link.
                                startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse(bean.getResult().getDownloadUrl())));
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bean.getResult().isForce()) {
                                    FlowPathLogUtils.INSTANCE.i("版本判断流程", "版本号不一致 强制更新，退出软件！");
                                }
                            }
                        });
                        FlowPathLogUtils.INSTANCE.i("版本判断流程", "版本号不一致 需要升级，后续进入主页需要弹窗");
                    }
                } else {
                    FlowPathLogUtils.INSTANCE.i("版本判断流程", "请求失败！！！进入后续流程");
                }
            }

            @Override
            public void onFailure(int code, String dataString) {
                FlowPathLogUtils.INSTANCE.i("版本判断流程", "请求失败！！！进入后续流程");
            }
        });
    }

    /**
     * isRight means the server judged the answer right. The reward is added to the locally
     * stored JF at once, and acquiringAssets later replaces it with the server value. startTimeOut
     * runs on both the ad path and the coin path.
     */
    private void answerChangeViews(boolean isRight) {
        if (isRight) {
            FlowPathLogUtils.INSTANCE.i("答题流程", "回答正确！！");
            // problemBean is still the answered question here, because getProblem replaces it only
            // after a later fetch succeeds.
            UserInfo.setUserJF(UserInfo.getUserJF() + problemBean.getRewardJfNum());
            vb.integral.setText(UserInfo.getUserJF() + "");
            vb.gold.setText(UserInfo.getUserYB() + "");
            vb.context.setText("+" + problemBean.getRewardJfNum());
            // A visible left icon marks a question where a video is offered, which getProblem sets
            // on every third right answer, so the reward then comes through the ad path rather
            // than the coin flight.
            if (vb.reply1LeftIcon.getVisibility() == View.VISIBLE || vb.reply2LeftIcon.getVisibility() == View.VISIBLE) {
                // 看视频
                showWatchAds(false);
            } else {
                // 无广告
                goldCoinRisingAnimation(5, vb.integralGold, vb.icon);
                showNextProblem();
                dismissSpeciesDialog();
            }
            startTimeOut();
        } else {
            showSpeciesErrorDialog();
        }
    }

    /**
     * The wrong-answer dialog cannot be dismissed with the back key: the close icon and the text
     * link end the streak and decline revival, while the ad icon offers revival by video.
     * canContinueAnswer stays false until one of those paths loads a question or an ad callback
     * reopens it.
     */
    private void showSpeciesErrorDialog() {
        FlowPathLogUtils.INSTANCE.i("答题流程", "答题错误弹窗展示！！");
        Dialog speciesErrorDialog = new Dialog(getActivity());
        speciesErrorDialog.setContentView(R.layout.dialog_species_error);
        speciesErrorDialog.getWindow().setBackgroundDrawableResource(R.color.main_t);
        ImageView showads_icon = speciesErrorDialog.findViewById(R.id.icon);
        TextView close_ = speciesErrorDialog.findViewById(R.id.close_);
        ImageView close = speciesErrorDialog.findViewById(R.id.close);
        speciesErrorDialog.setCancelable(false);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speciesErrorDialog.dismiss();
                // Only the local streak is zeroed; inTotal is redrawn unchanged, and the next
                // getProblem replaces both with server values.
                continuousCorrect = 0;
                vb.continuousProblemNum.setText("连续答对 X " + continuousCorrect);
                vb.newOkProblemNum.setText("已答对 X " + inTotal);
                // 不复活
                resurrection(false);
            }
        });
        close_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speciesErrorDialog.dismiss();
                // The text link reuses the close icon's handler through performClick, so both
                // paths reset the streak and call resurrection(false).
                close.performClick();
            }
        });
        showads_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speciesErrorDialog.dismiss();
                // Passing true selects the revival branch in the close callbacks of both SDKs.
                showWatchAds(true);
            }
        });
        speciesErrorDialog.show();
    }

    /**
     * showResurrection is true when the ad comes from the wrong-answer dialog. On close with a
     * reward, the run is revived and the reward claimed. Without a reward, revival is declined.
     * When false, the next question loads, and the reward is claimed too if earned. adShowing
     * blocks a second request while one is loading or showing.
     */
    private void showWatchAds(boolean showResurrection) {
        if (adShowing) {
            return;
        }
        // Called for each request that passes the adShowing guard, on both SDK paths, before the
        // guard is set.
        HttpDatasUtils.getInstance().getResourceId("question");
        adShowing = true;
        if (ConterDatas.isTopOnAds) {
            FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  开始showAds");
            boolean showAdsSuc = AdsManager.getInstance().showVideoAds(getActivity(), new ATRewardVideoAutoEventListener() {
                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
                    // new Handler() binds to the calling thread's Looper, so this callback has to
                    // arrive on a thread that has one. adShowing is cleared one second after
                    // playback starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adShowing = false;
                        }
                    }, 1000);
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频开始播放");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
                    // Reaching the end counts as earning the reward, the same as onReward.
                    adShowing = false;
                    haveAdsGold = true;
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频播放到结尾");
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
                    adShowing = false;
                    // A failed play reopens answering but loads nothing, so the current question
                    // stays on screen.
                    canContinueAnswer = true;
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频广告展示失败 ：" + adError.getCode() + "------" + adError.getFullErrorInfo());
                    // getActivity() is read when the callback runs, and the toast is posted to the
                    // UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.getInstance().showToast("视频加载失败！");
                        }
                    });
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频广告被主动关闭");
                    adShowing = false;
                    // Four outcomes on close: reward with revival, reward with the next question,
                    // revival declined, or the next question alone. Only rewarded closes call
                    // overAdsAndGetGold, and haveAdsGold is cleared first so a later close cannot
                    // claim the same reward.
                    if (haveAdsGold) {
                        haveAdsGold = false;
                        if (showResurrection) {
                            resurrection(true);
                            // 获取奖励
                            overAdsAndGetGold();
                        } else {
                            showNextProblem();
                            // 获取奖励
                            overAdsAndGetGold();
                        }
                    } else {
                        if (showResurrection) {
                            // 不复活
                            resurrection(false);
                        } else {
                            showNextProblem();
                        }
                    }
                    // Answering reopens after every close, rewarded or not.
                    canContinueAnswer = true;
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频广告被点击");
                }

                @Override
                public void onReward(ATAdInfo aTAdInfo) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频广告渲染成功");
                    adShowing = false;
                    // onReward sets the same flag as the play-end callback; either one is enough
                    // for the close callback to claim the reward.
                    haveAdsGold = true;
                }
            });
            // A false return releases the guard and moves to the next question without a reward;
            // canContinueAnswer is left to getProblem's callbacks, which set it on success and on
            // failure.
            if (!showAdsSuc) {
                adShowing = false;
                showNextProblem();
            }
        } else {
            // This SDK loads and shows in one call. adShowing is cleared in onSjmAdLoaded and set
            // again in onSjmAdShow, and the 3 s fallback below reads that final state.
            AdsManager.getInstance().loadJMSVideoAds(getActivity(), new SjmRewardVideoAdListener() {
                @Override
                public void onSjmAdTradeId(String tradeId, String adSource, boolean success) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  onSjmAdTradeId" + tradeId + "-----" + adSource + "-----" + success);
                }

                @Override
                public void onSjmAdLoaded(String adId) {
                    adShowing = false;
                    // sjmVideoAdsLoaded lives in AdsManager; it is set here and cleared again on a
                    // show error.
                    AdsManager.getInstance().sjmVideoAdsLoaded = true;
                    Log.e("TMD", "B");
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  loaded  " + adId);
                }

                @Override
                public void onSjmAdVideoCached() {
                    Log.i("sjmAdTradeId", "A");
                    Log.e("TMD", "C");
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告缓存cached ");
                }

                @Override
                public void onSjmAdShow() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告开始展示 ");
                    adShowing = true;
                    // Answering reopens one second after the ad shows, before the close callback
                    // runs; new Handler() here binds to the callback thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canContinueAnswer = true;
                        }
                    }, 1000);
                }

                @Override
                public void onSjmAdShowError(SjmAdError sjmAdError) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告加载失败" + sjmAdError.getErrorCode() + "------" + sjmAdError.getErrorMsg());
                    adShowing = false;
                    canContinueAnswer = true;
                    AdsManager.getInstance().sjmVideoAdsLoaded = false;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.getInstance().showToast("视频加载失败！");
                        }
                    });
                }

                @Override
                public void onSjmAdClick() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告开始被点击！");
                }

                @Override
                public void onSjmAdVideoComplete() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告播放并获得奖励！");
                    // Completion counts as earning the reward, like onSjmAdReward.
                    canContinueAnswer = true;
                    adShowing = false;
                    haveAdsGold = true;
                    Log.e("TMD", "G");
                }

                @Override
                public void onSjmAdExpose() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  onSjmAdExpose！");
                }

                @Override
                public void onSjmAdReward(String adId, String userId) {
                    haveAdsGold = true;
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  onSjmAdReward！" + adId + "-----" + userId);
                }

                @Override
                public void onSjmAdClose() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  广告被主动关闭！");
                    canContinueAnswer = true;
                    adShowing = false;
                    // Same four outcomes as the first SDK's close callback, with the same clearing
                    // of haveAdsGold before the claim.
                    if (haveAdsGold) {
                        haveAdsGold = false;
                        if (showResurrection) {
                            resurrection(true);
                            // 获取奖励
                            overAdsAndGetGold();
                        } else {
                            showNextProblem();
                            // 获取奖励
                            overAdsAndGetGold();
                        }
                    } else {
                        if (showResurrection) {
                            // 不复活
                            resurrection(false);
                        } else {
                            showNextProblem();
                        }
                    }
                    canContinueAnswer = true;
                    FlowPathLogUtils.INSTANCE.i("canContinueAnswer", "视频关闭  004" + canContinueAnswer);
                }

                @Override
                public void onSjmAdError(SjmAdError sjmAdError) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  广告被主动关闭！" + sjmAdError.getErrorCode() + "------" + sjmAdError.getErrorMsg());
                    // After this error the guard is down, so when the 3 s fallback runs it finds
                    // adShowing false and also loads the next question and shows a second toast.
                    adShowing = false;
                    canContinueAnswer = true;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.getInstance().showToast("视频加载失败！");
                        }
                    });
                }
            });
            // This fallback always fires 3 s after the request. If onSjmAdShow has not set
            // adShowing by then, it loads the next question and shows the failure toast, as the
            // close callback will not; either way it releases the guard.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!adShowing) {
                        showNextProblem();
                        DialogUtils.getInstance().showToast("视频加载失败！");
                    }
                    adShowing = false;
                }
            }, 3000);
        }
    }

    private void showNextProblem() {
        //获取下一个题目
        getProblem();
    }

    /**
     * Starts a 5 s countdown of the extra-reward labels after a right answer. It returns while a
     * countdown is between 4 and 1, so a new right answer then does not restart it; at 5 or 0 it
     * starts over.
     */
    private void startTimeOut() {
        if (!runAnim) {
            return;
        }
        if (timeOut > 0 && timeOut < 5) {
            return;
        }
        timeOut = 5;
        timeOut1 = 5;
        haveTimeOutAnim = true;
        // On a streak that is a non-zero multiple of 5 the hint is left as it is; otherwise it is
        // hidden and its enter animation played. Example: continuousCorrect 10 skips both steps, 7
        // runs them.
        if (continuousCorrect == 0 || continuousCorrect % 5 != 0) {
            vb.timeOutHint.setVisibility(View.GONE);
            AnimUtils.getInstance().setEnterAnimation(vb.timeOutHint);
        }
        // The listener is replaced on every call; inOver starts the ticking task and outOver hides
        // the hint and lets the next inOver schedule a new task.
        AnimUtils.getInstance().setInOutListener(new AnimUtils.InOrOutAnimListener() {
            @Override
            public void inOver() {
                vb.timeOutHint.setVisibility(View.VISIBLE);
                if (!newTimeOut) {
                    return;
                }
                // The task ticks once a second on the Timer thread, while counters and labels
                // change only in posts to the main thread. newTimeOut turns false on the first
                // tick so inOver does not schedule another task until outOver sets it back; that
                // task then gets a new timer in place of the old one, so only one counts down.
                // From 5 the labels read 4, 3, 2, 1, 0, and the exit animation plays once on the
                // following tick.
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        newTimeOut = false;
                        Log.e("timeOut  1", timeOut + "");
                        // haveTimeOutAnim makes the exit animation play only once per countdown.
                        // After that, the task keeps ticking and returns early while timeOut stays
                        // at 0, until a new countdown reuses it or a new task replaces it.
                        if (timeOut <= 0 && haveTimeOutAnim) {
                            haveTimeOutAnim = false;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (vb.timeOutHint.getVisibility() == View.VISIBLE) {
                                        AnimUtils.getInstance().setExitAnimation(vb.timeOutHint);
                                    }
                                }
                            });
                        } else {
                            if (timeOut <= 0) {
                                return;
                            }
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    --timeOut;
                                    if (timeOut <= 0) {
                                        timeOut = 0;
                                    }
                                    --timeOut1;
                                    if (timeOut1 <= 0) {
                                        timeOut1 = 0;
                                    }
                                    vb.times1.setText("额外奖励" + timeOut1 + "秒后消失");
                                    vb.times.setText("额外奖励" + timeOut + "秒后消失");
                                }
                            });
                        }
                    }
                }, 0, 1000);
            }

            @Override
            public void outOver() {
                newTimeOut = true;
                vb.timeOutHint.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the reward panel 1.5 s later and sets its icon back to the points image, which
     * adsChangeViews may have swapped for the ingot.
     */
    public void dismissSpeciesDialog() {
        if (!runAnim) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                vb.speciesDialog.setVisibility(View.GONE);
                Glide.with(getContext()).load(R.drawable.points_icon).into(vb.icon);
            }
        }, 1500);
    }

    /**
     * Called once per source position by getUserResources, so each call passes the whole list
     * gathered so far; the click handler set below does nothing.
     */
    private void loadBarrage() {
        vb.layoutDanmu.add(mDanmuBeans, Glide.with(this));
        //弹幕开始加载
        vb.layoutDanmu.setShow(true);
        vb.layoutDanmu.startPlay(false);
        //弹幕点击事件
        vb.layoutDanmu.setOnClickListener((s, i) -> {

        });
        vb.layoutDanmu.setVisibility(View.VISIBLE);
    }

    /**
     * hide true stops the danmu view, removes its children and hides it; false only resumes and
     * shows it, keeping whatever items it holds.
     */
    private void closeBarrage(boolean hide) {
        if (hide) {
            vb.layoutDanmu.setShow(false);
            if (vb.layoutDanmu.getChildCount() > 0) {
                vb.layoutDanmu.removeAllViews();
            }
            vb.layoutDanmu.setVisibility(View.GONE);
        } else {
            vb.layoutDanmu.setShow(true);
            vb.layoutDanmu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the reward panel, then a worker thread posts count coin flights 100 ms apart, each
     * from startView's window position with its drawable to tagView, with the coin sound 400 ms
     * after each start if sound is on. With count 5 the flights go out at about 0, 100, 200, 300
     * and 400 ms.
     */
    private void goldCoinRisingAnimation(int count, View tagView, ImageView startView) {
        if (!runAnim) {
            return;
        }
        vb.speciesDialog.setVisibility(View.VISIBLE);
        FlowPathLogUtils.INSTANCE.i("答题流程", "开启金币动画！");
        new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                while (i < count) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A coin posted after the screen has gone has nowhere to fly.
                            if (getActivity() == null) {
                                return;
                            }
                            // 播放音效
                            boolean sound = UserInfo.getSound();
                            int[] start_location = new int[2];
                            startView.getLocationInWindow(start_location);
                            Drawable drawable = startView.getDrawable();
                            AnimUtils.getInstance().doAnim(getActivity(), getContext(), tagView, drawable, start_location);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (sound) {
                                        playGoldMusic();
                                    }
                                }
                            }, 400);
                        }
                    });
                    // The sleep spaces the posts; an interrupt ends the thread by throwing a
                    // RuntimeException.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    i++;
                }
            }
        }).start();
    }

    /**
     * Builds the profile dialog with its links, exit and account removal, invite-code copy, music
     * and sound switches, QR image and share action. Any exception while building it is swallowed,
     * and then the dialog does not appear.
     */
    private void showUserInfoDialog() {
        try {
            FlowPathLogUtils.INSTANCE.i("答题流程", "显示用户信息弹窗！");
            Dialog userInfoDialog = new Dialog(getActivity());
            userInfoDialog.setContentView(R.layout.dialog_user_info);
            userInfoDialog.getWindow().setBackgroundDrawableResource(R.color.main_t);
            TextView filingsInfo = userInfoDialog.findViewById(R.id.filingsInfo);
            filingsInfo.setOnClickListener(new View.OnClickListener() {//备案号 链接
                @Override
                public void onClick(View v) {
                    try {
                        // startActivity throws ActivityNotFoundException when no app can open the
                        // link; the empty catch drops it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://beian.miit.gov.cn/"));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });
            TextView userAgreement = userInfoDialog.findViewById(R.id.user);
            userAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWb(UserInfo.getGAR());
                }
            });
            TextView privacyPolicy = userInfoDialog.findViewById(R.id.price);
            privacyPolicy.setOnClickListener(new View.OnClickListener() {//隐私政策 链接
                @Override
                public void onClick(View v) {
                    startWb(UserInfo.getYSZC());
                }
            });
            TextView exit = userInfoDialog.findViewById(R.id.exit);
            exit.setOnClickListener(new View.OnClickListener() {//退出应用
                @Override
                public void onClick(View v) {
                    // Exit and account removal both post to the server and sign out at once,
                    // without waiting for the reply.
                    exitApp();
                }
            });
            TextView cancelAccount = userInfoDialog.findViewById(R.id.dismss);
            cancelAccount.setOnClickListener(new View.OnClickListener() {//注销账户
                @Override
                public void onClick(View v) {
                    logOff();
                }
            });
            TextView copy = userInfoDialog.findViewById(R.id.copy);
            copy.setOnClickListener(new View.OnClickListener() {//复制邀请码
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The promotion code goes to the clipboard as plain text with the label
                    // "text".
                    cmb.setPrimaryClip(ClipData.newPlainText("text", UserInfo.getUserPromotionCode()));
                    DialogUtils.getInstance().showToast("复制成功！");
                }
            });
            TextView userName = userInfoDialog.findViewById(R.id.name);
            userName.setText(UserInfo.getUserName());
            TextView inviteCode = userInfoDialog.findViewById(R.id.num);
            inviteCode.setText("邀请码 ：" + UserInfo.getUserPromotionCode());
            Switch music = userInfoDialog.findViewById(R.id.music);
            music.setChecked(UserInfo.getMusic());
            music.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//背景音乐
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The music switch updates both the in-memory flag in ConterDatas and the
                    // stored setting; the sound switch below only stores its value.
                    ConterDatas.isPlayMusic = isChecked;
                    UserInfo.setMusic(isChecked);
                }
            });
            ImageView erweima = userInfoDialog.findViewById(R.id.erweima);
            try {
                // A stored Base64 QR image is used when it decodes; if the decode gives null, a QR
                // code is generated from the promotion code with create2DCode. Any exception here
                // leaves the image empty and the dialog still opens.
                Bitmap qrBitmap = Base64ToBitmap(UserInfo.getUserQr());
                if (qrBitmap == null) {
                    try {
                        Glide.with(getContext()).load(BitmapUtils.create2DCode(UserInfo.getUserPromotionCode())).into(erweima);
                    } catch (WriterException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Glide.with(getContext()).load(qrBitmap).into(erweima);
                }
            } catch (Exception e) {

            }
            Switch sound = userInfoDialog.findViewById(R.id.sound);
            sound.setChecked(UserInfo.getSound());
            sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//游戏音效
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UserInfo.setSound(isChecked);
                }
            });
            TextView getUserShare = userInfoDialog.findViewById(R.id.getUserShare);
            getUserShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //分享给朋友
                    try {
                        // The fully qualified name selects the app's own BitmapUtils, not the one
                        // imported from com.google.zxing.common.
                        com.galvebex.hdd.utils.BitmapUtils.INSTANCE.shareToWeChat(getActivity());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            CircleImageView icon = userInfoDialog.findViewById(R.id.icon);
            Glide.with(getContext()).load(UserInfo.getUserHead()).into(icon);
            ImageView close = userInfoDialog.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userInfoDialog.dismiss();
                }
            });
            userInfoDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Clears runAnim first so later animation, video and hint calls return early, wipes the listed
     * user fields, then opens the logon screen and finishes the host activity. Fields not listed
     * here, such as YB, the promotion code and the sound setting, stay in UserInfo.
     */
    private void finishApp() {
        runAnim = false;
        UserInfo.setUserUsn("");
        UserInfo.setCoupon("");
        UserInfo.setGAR("");
        UserInfo.setHuafei("");
        UserInfo.setYSZC("");
        UserInfo.setMusic(false);
        UserInfo.setPId(0);
        UserInfo.setUserHead("");
        UserInfo.setUserJF(0);
        UserInfo.setUserInvited(false);
        UserInfo.setUserNewUser(false);
        UserInfo.setUserID("");
        UserInfo.setUserName("");
        startActivity(new Intent(getContext(), LogonActivity.class));
        getActivity().finish();
    }

    /**
     * Opens the in-app web page with the url extra; a null or empty url is passed along as is, and
     * a failure to start is ignored.
     */
    private void startWb(String url) {
        try {
            Intent intent = new Intent(getContext(), WbeActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Both ConterDatas flags are one-shot: each is cleared as it is read, so every setting
            // of a flag causes one cover image or one asset refresh.
            if (ConterDatas.needLoadVideo) {
                ConterDatas.needLoadVideo = false;
                vb.imageVideo.setVisibility(View.VISIBLE);
            }
            // Balance labels and the default clip are refreshed on every resume; exceptions
            // anywhere in this block are ignored.
            vb.integral.setText(UserInfo.getUserJF() + "");
            vb.gold.setText(UserInfo.getUserYB() + "");
            videoStartUri(0);
            if (ConterDatas.needChangeDatas) {
                ConterDatas.needChangeDatas = false;
                acquiringAssets();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and hint tasks and the posts that would still play the coin sound,
        // then frees the player.
        timer.cancel();
        problemTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        try {
            // AnimUtils frees animation resources only while runAnim holds; exceptions from it are
            // ignored.
            if (!runAnim) {
                return;
            }
            FlowPathLogUtils.INSTANCE.i("答题流程", "释放多余动画资源！");
            AnimUtils.getInstance().onLowMemory();
        } catch (Exception e) {
        }
        super.onLowMemory();
    }

    /**
     * Hides the hand hint and both rate icons, then posts problemBean's id to fetch a question. On
     * a code 10000 reply it resets both buttons, stores the question and its id, splits the
     * choices, finds the correct index, copies the server's counters, fills the labels and reopens
     * answering.
     */
    public void getProblem() {
        showHandHint(false);
        vb.reply1RateIcon.setVisibility(View.INVISIBLE);
        vb.reply2RateIcon.setVisibility(View.INVISIBLE);
        // On the first call no question exists yet, so a placeholder carrying the stored PId is
        // sent and the reply replaces it.
        if (problemBean == null) {
            problemBean = new GetProblemBean.ResultBean();
            problemBean.setQuestionId(UserInfo.getPId());
        }
        new BaseHttpUtil().doPost(ConterDatas.GET_PROBLEM, ConterDatas.getProblemIdJsonStr(problemBean.getQuestionId()), new HttpStringCallBack() {
            @Override
            public void onSuccess(String dataString) {
                vb.reply1.setBackgroundResource(R.drawable.icon_default);
                vb.reply1.setTextColor(getContext().getResources().getColor(R.color.check_color));
                vb.reply2.setBackgroundResource(R.drawable.icon_default);
                vb.reply2.setTextColor(getContext().getResources().getColor(R.color.check_color));
                FlowPathLogUtils.INSTANCE.i("答题流程", "获取题目完成！");
                GetProblemBean bean = JsonUtil.parseJsonToBean(dataString, GetProblemBean.class);
                if (bean != null) {
                    if (bean.getCode() == 10000) {
                        problemBean = bean.getResult();
                        // The new id is stored, so after a restart the placeholder above sends it
                        // again.
                        UserInfo.setPId(problemBean.getQuestionId());
                        // supportContent is an array-like string; brackets and quotes are removed
                        // and the rest split on commas. Example: ["Yes","No"] becomes Yes,No and
                        // the list [Yes, No]; a choice that itself contains a comma would be split
                        // in two.
                        String answerStrs = bean.getResult().getSupportContent().replace("[", "").replace("]", "").replace("\"", "");
                        List<String> list = Arrays.asList(answerStrs.split(","));
                        // correctAnswerId takes the last index whose text equals the answer; if
                        // none matches it keeps the previous question's value.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(bean.getResult().getAnswer())) {
                                correctAnswerId = i;
                            }
                        }
                        // Only entries 0 and 1 are shown, so the list must have at least two
                        // entries or get(1) throws.
                        vb.reply1.setText(list.get(0));
                        // The counters are taken from the server on every fetch, replacing local
                        // changes such as the streak reset in the error dialog.
                        UserInfo.setContinuousCorrect(bean.getResult().getContinuousRightNum());
                        UserInfo.setInTotal(bean.getResult().getAnsweredRightNum());
                        continuousCorrect = UserInfo.getContinuousCorrect();
                        inTotal = UserInfo.getInTotal();
                        // The video-offer icon appears on the correct choice only when inTotal is
                        // a non-zero multiple of 3. Example: inTotal 6 with correctAnswerId 1
                        // shows reply2's icon; inTotal 7 hides both.
                        if (inTotal == 0 || inTotal % 3 != 0) {
                            vb.reply1LeftIcon.setVisibility(View.INVISIBLE);
                            vb.reply2LeftIcon.setVisibility(View.INVISIBLE);
                        } else {
                            if (correctAnswerId == 0) {
                                vb.reply1LeftIcon.setVisibility(View.VISIBLE);
                                vb.reply2LeftIcon.setVisibility(View.INVISIBLE);
                            } else {
                                vb.reply1LeftIcon.setVisibility(View.INVISIBLE);
                                vb.reply2LeftIcon.setVisibility(View.VISIBLE);
                            }
                        }
                        vb.continuousProblemNum.setText("连续答对 X " + continuousCorrect);
                        vb.newOkProblemNum.setText("已答对 X " + inTotal);
                        vb.reply2.setText(list.get(1));
                        vb.problemNum.setText("第" + bean.getResult().getQuestionNum() + "题");
                        vb.problem.setText(bean.getResult().getContent());
                        canContinueAnswer = true;
                        FlowPathLogUtils.INSTANCE.i("canContinueAnswer", "获取问题成功 006" + canContinueAnswer);
                        // The idle countdown restarts at 12 for each question. The hint task is
                        // scheduled only once, because newHand turns false on its first tick, and
                        // it then runs every second for the life of problemTimer. From 12 it
                        // reaches 0 after about 12 s, and from the 13th tick the hand is shown
                        // again every second until showHandHint(false) pushes the counter far up.
                        problemTimes = 12;
                        if (!newHand) {
                            return;
                        }
                        problemTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                newHand = false;
                                if (problemTimes <= 0) {
                                    showHandHint(true);
                                } else {
                                    --problemTimes;
                                }
                            }
                        }, 0, 1000);
                    }
                }
            }

            @Override
            public void onFailure(int code, String dataString) {
                // On failure answering reopens but problemBean and the buttons keep the old
                // question, so the next tap submits that question again.
                canContinueAnswer = true;
                FlowPathLogUtils.INSTANCE.i("canContinueAnswer", "获取问题失败 007" + canContinueAnswer);
                FlowPathLogUtils.INSTANCE.i("答题流程", "获取题目失败！");
                DialogUtils.getInstance().showToast("获取问题失败，请稍后再试！");
            }
        });
    }

    /**
     * The parameter means show (true) or hide (false). Showing
     * puts the zoom animation on the hand over correctAnswerId. Work is posted to the main thread
     * because the hint task calls this from the Timer thread.
     */
    private void showHandHint(boolean show) {
        if (!runAnim) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    // correctAnswerId 0 picks hand1 over reply1; any other index picks hand2.
                    if (correctAnswerId == 0) {
                        startHandZoomAnim(vb.hand1);
                        vb.hand1.setVisibility(View.VISIBLE);
                    } else {
                        startHandZoomAnim(vb.hand2);
                        vb.hand2.setVisibility(View.VISIBLE);
                    }
                } else {
                    stopHandZoomAnim(null);
                    // A very large count keeps the running hint task decrementing instead of
                    // calling showHandHint(true) until getProblem resets it to 12.
                    problemTimes = 1008611;
                    vb.hand1.setVisibility(View.INVISIBLE);
                    vb.hand2.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Returns after sign-out or when the activity is gone or finishing. Both hands are cleared
     * before the new animation starts, so only one hand animates, and fillAfter keeps its last
     * frame after it ends; exceptions are printed.
     */
    private void startHandZoomAnim(View iv) {
        try {

            if (!runAnim) {
                return;
            }
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            vb.hand1.clearAnimation();
            vb.hand2.clearAnimation();
            Animation zoomInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.answer_scale_animation);
            zoomInAnimation.setFillAfter(true);
            iv.startAnimation(zoomInAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopHandZoomAnim(View iv) {
        if (!runAnim) {
            return;
        }
        // Clears both hands, in the same way startHandZoomAnim does before it starts one.
        vb.hand1.clearAnimation();
        vb.hand2.clearAnimation();
    }

    /**
     * Fetches YB and JF and overwrites the stored values and both labels; it runs from initViews
     * and from onResume when ConterDatas.needChangeDatas is set.
     */
    public void acquiringAssets() {
        new BaseHttpUtil().doPost(ConterDatas.GET_ASSET, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String dataString) {
                GetUserAssetsBean bean = JsonUtil.parseJsonToBean(dataString, GetUserAssetsBean.class);
                if (bean != null) {
                    if (bean.getCode() == 10000) {
                        FlowPathLogUtils.INSTANCE.i("答题流程", "获取资产成功！");
                        UserInfo.setUserYB(bean.getResult().getYb());
                        UserInfo.setUserJF(bean.getResult().getJf());
                        vb.integral.setText(UserInfo.getUserJF() + "");
                        vb.gold.setText(UserInfo.getUserYB() + "");
                    }
                }
            }

            @Override
            public void onFailure(int code, String dataString) {
                FlowPathLogUtils.INSTANCE.i("答题流程", "获取资产失败，请稍后再试！");
                DialogUtils.getInstance().showToast("获取资产失败，请稍后再试！");
            }
        });
    }

    public void questionAnswering(int questionId, String answer) {
        // The buttons check canContinueAnswer too, but this public entry checks again and clears
        // it at once, so any second call before the reply is dropped.
        if (!canContinueAnswer) {
            return;
        }
        canContinueAnswer = false;
        FlowPathLogUtils.INSTANCE.i("canContinueAnswer", "查询答题 010" + canContinueAnswer);
        // The hint is hidden and its counter pushed far up while the answer is judged.
        showHandHint(false);
        FlowPathLogUtils.INSTANCE.i("答题流程", "获取答题结果！");
        new BaseHttpUtil().doPost(ConterDatas.USER_QUESTION_ANSWERING, ConterDatas.getQuestionAnsweringJsonStr(questionId, answer), new HttpStringCallBack() {
            @Override
            public void onSuccess(String dataString) {
                QuestionAnsweringBean bean = JsonUtil.parseJsonToBean(dataString, QuestionAnsweringBean.class);
                if (bean != null) {
                    if (bean.getCode() == 10000) {
                        if (bean.getResult().isRight()) {
                            FlowPathLogUtils.INSTANCE.i("答题流程", "答对了！");
                            // checked picks the button that gets the tick; a value other than 1 or
                            // 2 shows no icon.
                            if (checked == 1) {
                                Glide.with(getContext()).load(R.drawable.icon_correct).into(vb.reply1RateIcon);
                                vb.reply1RateIcon.setVisibility(View.VISIBLE);
                            } else if (checked == 2) {
                                Glide.with(getContext()).load(R.drawable.icon_correct).into(vb.reply2RateIcon);
                                vb.reply2RateIcon.setVisibility(View.VISIBLE);
                            }
                            videoStartUri(1);
                            // answerChangeViews runs 1.5 s after the tick and the outcome clip
                            // appear, so both are on screen before the reward or the error dialog.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    answerChangeViews(true);
                                }
                            }, 1500);
                        } else {
                            FlowPathLogUtils.INSTANCE.i("答题流程", "答错了！");
                            if (checked == 1) {
                                Glide.with(getContext()).load(R.drawable.mistake).into(vb.reply1RateIcon);
                                vb.reply1RateIcon.setVisibility(View.VISIBLE);
                            } else if (checked == 2) {
                                Glide.with(getContext()).load(R.drawable.mistake).into(vb.reply2RateIcon);
                                vb.reply2RateIcon.setVisibility(View.VISIBLE);
                            }
                            videoStartUri(3);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    answerChangeViews(false);
                                }
                            }, 1500);
                        }
                    } else {
                        // A reply with another code skips judgement, reopens answering and loads
                        // another question.
                        canContinueAnswer = true;
                        showNextProblem();
                        FlowPathLogUtils.INSTANCE.i("canContinueAnswer", "获取答题结果 008" + canContinueAnswer);
                    }

                } else {
                    canContinueAnswer = true;
                    showNextProblem();
                    FlowPathLogUtils.INSTANCE.i("canContinueAnswer", "获取答题结果 008" + canContinueAnswer);
                }
            }

            @Override
            public void onFailure(int code, String dataString) {
                FlowPathLogUtils.INSTANCE.i("答题流程", "获取问题失败，请稍后再试！！");
                DialogUtils.getInstance().showToast("获取问题失败，请稍后再试！");
                // A network failure keeps the same question on screen and reopens answering, so
                // the choice can be tapped again.
                canContinueAnswer = true;
                FlowPathLogUtils.INSTANCE.i("canContinueAnswer", "获取答题结果失败 009" + canContinueAnswer);
            }
        });
    }

    /**
     * Walks every source position and each of its items by type: paomadeng items become danmu
     * entries with the position's logo, while youhuiquan and huafeichongzhi items store their jump
     * URLs through setCoupon and setHuafei. A missing result or position list ends the walk before
     * anything is stored.
     */
    private void getUserResources() {
        FlowPathLogUtils.INSTANCE.i("答题流程", "获取弹幕相关资源");
        new BaseHttpUtil().doPost(ConterDatas.GET_RESOURCES, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String dataString) {

                UserResourcesBean bean = JsonUtil.parseJsonToBean(dataString, UserResourcesBean.class);
                if (bean != null) {
                    if (bean.getCode() == 10000) {
                        if (bean.getResult() == null) {
                            return;
                        }
                        if (bean.getResult().getSourcePositionList() == null) {

                            return;
                        }
                        for (int i = 0; i < bean.getResult().getSourcePositionList().size(); i++) {
                            for (int i1 = 0; i1 < bean.getResult().getSourcePositionList().get(i).getSourceSupportList().size(); i1++) {
                                if (bean.getResult().getSourcePositionList().get(i).getSourceSupportList().get(i1).getType().equals("paomadeng")) {

                                    // Arrays.asList is fixed-size but supports set, so each piece
                                    // is edited in place. Only the opening bracket is removed:
                                    // "[a,b]" yields "a" and "b]".
                                    List<String> danmuStrs = Arrays.asList(bean.getResult().getSourcePositionList().get(i).getSourceSupportList().get(i1).getContent().split(","));
                                    for (int i2 = 0; i2 < danmuStrs.size(); i2++) {
                                        danmuStrs.set(i2, danmuStrs.get(i2).replace("[", ""));
                                    }
                                    for (int i2 = 0; i2 < danmuStrs.size(); i2++) {
                                        DanmuBean danmuBean = new DanmuBean();
                                        danmuBean.setHeaderUrl(bean.getResult().getSourcePositionList().get(i).getLogo());
                                        // Every entry of one position shares id i, the position
                                        // index, and the same fixed like, location and user
                                        // values.
                                        danmuBean.setId(i);
                                        danmuBean.setFirst(true);
                                        danmuBean.setUserLike("11");
                                        danmuBean.setUserLocation("haha");
                                        danmuBean.setUserId("2");
                                        danmuBean.setUserContent(danmuStrs.get(i2));
                                        mDanmuBeans.add(danmuBean);
                                    }
                                } else if (bean.getResult().getSourcePositionList().get(i).getSourceSupportList().get(i1).getType().equals("youhuiquan")) {
                                    UserInfo.setCoupon(bean.getResult().getSourcePositionList().get(i).getSourceSupportList().get(i1).getJumpUrl());
                                    FlowPathLogUtils.INSTANCE.i("获取优惠券路径", bean.getResult().getSourcePositionList().get(i).getSourceSupportList().get(i1).getJumpUrl());

                                } else if (bean.getResult().getSourcePositionList().get(i).getSourceSupportList().get(i1).getType().equals("huafeichongzhi")) {
                                    UserInfo.setHuafei(bean.getResult().getSourcePositionList().get(i).getSourceSupportList().get(i1).getJumpUrl());
                                    FlowPathLogUtils.INSTANCE.i("获取话费路径", bean.getResult().getSourcePositionList().get(i).getSourceSupportList().get(i1).getJumpUrl());
                                }
                            }
                            // Runs once per position, after that position's items have been read,
                            // whether or not any of them was a danmu item.
                            loadBarrage();
                            FlowPathLogUtils.INSTANCE.i("答题流程", "获取弹幕相关资源成功");
                        }

                    }
                }
            }

            @Override
            public void onFailure(int code, String dataString) {
                FlowPathLogUtils.INSTANCE.i("答题流程", "获取弹幕相关资源失败");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the balance labels when the fragment becomes visible to the user, for example
        // in a pager.
        if (isVisibleToUser) {
            vb.integral.setText(UserInfo.getUserJF() + "");
            vb.gold.setText(UserInfo.getUserYB() + "");
        }
    }

    private void playGoldMusic() {
        // MediaPlayer.create returns an already prepared player, so it can start at once at volume
        // 0.1; later calls start the same player again.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.gold);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.1f, 0.1f);
            mediaPlayer.start();
        } else {
            mediaPlayer.start();
        }
    }

    /**
     * Claims a video reward and is called only from the rewarded close branches in showWatchAds. A
     * rewardType of jf adds rewardJfNum to the stored points; any other type adds reward to YB.
     * The amount and type go to changeGold for display.
     */
    public void overAdsAndGetGold() {
        new BaseHttpUtil().doPost(ConterDatas.GET_RESOURCE_COMPLETE, ConterDatas.getAdsOverIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String dataString) {
                AdsAndGetGoldBean bean = JsonUtil.parseJsonToBean(dataString, AdsAndGetGoldBean.class);
                if (bean != null) {
                    if (bean.getCode() == 10000) {
                        if (bean.getResult().getRewardType().equals("jf")) {   //积分金币
                            UserInfo.setUserJF(UserInfo.getUserJF() + bean.getResult().getRewardJfNum());
                            changeGold(bean.getResult().getRewardJfNum(), bean.getResult().getRewardType());
                        } else {
                            UserInfo.setUserYB(UserInfo.getUserYB() + bean.getResult().getReward());
                            changeGold(bean.getResult().getReward(), bean.getResult().getRewardType());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String dataString) {
                DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
            }
        });
    }

    private void changeGold(int gold, String type) {
        // The 700 ms delay runs adsChangeViews on the main thread through mHandler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adsChangeViews(gold, type);
            }
        }, 700);
    }

    /**
     * jf rewards fly to the points badge with the points icon; any other type flies to the red
     * envelope icon with the ingot image, which dismissSpeciesDialog later swaps back.
     */
    private void adsChangeViews(int gold, String type) {
        FlowPathLogUtils.INSTANCE.i("广告流程", "广告观看结束，获得奖励！！");
        vb.integral.setText(UserInfo.getUserJF() + "");
        vb.gold.setText(UserInfo.getUserYB() + "");
        vb.context.setText("+" + gold);
        if (type.equals("jf")) {
            Glide.with(getContext()).load(R.drawable.points_icon).into(vb.icon);
            goldCoinRisingAnimation(5, vb.integralGold, vb.icon);
        } else {
            Glide.with(getContext()).load(R.drawable.ingot).into(vb.icon);
            goldCoinRisingAnimation(5, vb.redEnvelopeIcon, vb.icon);
        }
        vb.speciesDialog.setVisibility(View.VISIBLE);
        dismissSpeciesDialog();
    }

    /**
     * Drops everything up to the first comma, so a prefix such as data:image/png;base64, is
     * removed, then decodes the rest. Returns null when the decode throws or BitmapFactory cannot
     * read the bytes; a null input makes indexOf throw before the try.
     */
    public Bitmap Base64ToBitmap(String imageString) {// 将Base64字符串解码为Bitmap对象

        // 将图片的data:image/jpg;base64,这段没用的数据去掉
        if (imageString.indexOf(",") != -1) {
            imageString = imageString.substring(imageString.indexOf(",") + 1);
        }
        try {
            byte[] b = Base64.decode(imageString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void exitApp() {
        // Reports the exit to the server and signs out at once; finishApp runs before the reply
        // arrives, and a successful reply's code is read without further effect.
        new BaseHttpUtil().doPost(ConterDatas.EXIT_OFF, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String dataString) {
                LogOffBean bean = JsonUtil.parseJsonToBean(dataString, LogOffBean.class);
                if (bean != null) {
                    bean.getCode();
                }
            }

            @Override
            public void onFailure(int code, String dataString) {
                DialogUtils.getInstance().showToast("同步信息失败，请稍后再试！");
            }
        });
        finishApp();
    }

    private void logOff() {
        // Same shape as exitApp but posts to LOG_OFF; sign-out does not wait for the server's
        // answer.
        new BaseHttpUtil().doPost(ConterDatas.LOG_OFF, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String dataString) {
                LogOffBean bean = JsonUtil.parseJsonToBean(dataString, LogOffBean.class);
                if (bean != null) {
                    bean.getCode();
                }
            }

            @Override
            public void onFailure(int code, String dataString) {
                DialogUtils.getInstance().showToast("同步信息失败，请稍后再试！");
            }
        });
        finishApp();
    }

    /**
     * Sends whether the user revives. Success, rejection and failure all load the next question,
     * and getProblem's callbacks then reopen answering.
     */
    private void resurrection(boolean resurrection) {
        // 复活
        new BaseHttpUtil().doPost(ConterDatas.QUESTION_REBOOT, ConterDatas.getUserRebootStr(resurrection), new HttpStringCallBack() {
            @Override
            public void onSuccess(String dataString) {
                ReBootBean bean = JsonUtil.parseJsonToBean(dataString, ReBootBean.class);
                if (bean != null && bean.getCode() == 10000) {
                    showNextProblem();
                } else {
                    showNextProblem();
                }
            }

            @Override
            public void onFailure(int code, String dataString) {
                showNextProblem();
            }
        });
    }
}
