/*
 * Runs a task screen that fetches the user's task list from the server, pulls the "friend" task
 * into the header views and lists the remaining tasks in a RecyclerView. Tapping a row's reward
 * button plays a rewarded video through one of two ad paths, picked by ConterDatas.isTopOnAds.
 * When the ad closes after a reward callback, the fragment reports completion to the server, adds
 * the returned reward to the stored balances, shows an overlay with fly-in coin animations and
 * refreshes the list. The taps and ad callbacks share isShowingAds and haveAdsGold, and all
 * delayed UI work goes through mHandler, which is cleared in onDestroy.
 */
package com.galvebex.hdd.activity.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.bumptech.glide.Glide;
import com.daldetix.answer.R;
import com.daldetix.answer.databinding.FragmentTaskBinding;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmRewardVideoAdListener;
import com.galvebex.hdd.BaseFragment;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.activity.ShareActivity;
import com.galvebex.hdd.activity.WbeActivity;
import com.galvebex.hdd.anim.AnimUtils;
import com.galvebex.hdd.bean.AdsAndGetGoldBean;
import com.galvebex.hdd.bean.TaskBean;
import com.galvebex.hdd.utils.AdsManager;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.DialogUtils;
import com.galvebex.hdd.utils.FlowPathLogUtils;
import com.galvebex.hdd.utils.HttpDatasUtils;
import com.galvebex.hdd.utils.JsonUtil;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.utils.http.BaseHttpUtil;
import com.galvebex.hdd.utils.http.HttpStringCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Task screen fragment whose view binding comes from FragmentTaskBinding and is reached through
 * vb.
 */
public class TaskFragment extends BaseFragment<FragmentTaskBinding> {
    /**
     * Each successful fetch replaces this list wholesale, and the adapter reads it directly, so
     * row count and contents always follow the latest response.
     */
    private List<TaskBean.ResultBean.TaskListBean> tasks = new ArrayList<>();
    /**
     * A new adapter is created on every fetch rather than notified of changes.
     */
    private TaskAdapter adapter;
    /**
     * Count of disabled tasks, pushed to MainActivity as a badge by changeNotice.
     */
    private int notice = 0;

    /**
     * Stays empty until a response with a "friend" task arrives; the recharge button passes
     * whatever value it holds at tap time.
     */
    private String jumpUrl = "";

    /**
     * Guards against a second tap starting another ad while one is loading or playing; set before
     * any ad call and cleared by the ad callbacks, the 3-second timer or a show that fails at once.
     */
    private boolean isShowingAds = false;
    /**
     * Bound to the main looper so that runnables posted from network callbacks or the animation
     * thread can touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by the reward and play-end callbacks and consumed once on close; a close without it
     * grants nothing and finishes no task.
     */
    private boolean haveAdsGold = false;

    @Override
    protected FragmentTaskBinding getViews() {
        return FragmentTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The fetch starts at once; 7 of 10 stays on the header bar until a "friend" task in the
        // response replaces max and progress.
        getTaskPage();

        vb.progress2.setMax(10);
        vb.progress2.setProgress(7);

        // Appending "" turns the number into text, because TextView.setText(int) would treat a
        // bare int as a string resource id.
        vb.integral.setText(UserInfo.getUserJF() + "");
        vb.gold.setText(UserInfo.getUserYB() + "");
    }

    /**
     * Counts disabled tasks, e.g. 2 of 5 tasks disabled gives a badge of 2; the cast requires the
     * host activity to be MainActivity.
     */
    private void changeNotice() {
        notice = 0;
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).isDisabled())
                notice++;
        }
        ((MainActivity) getActivity()).setNotice(notice);
    }

    @Override
    protected void initDatas() {
        // Switches the host MainActivity to tab 2.
        vb.topLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).setCheck(2);
            }
        });

        vb.goShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ShareActivity.class));
            }
        });

        // Opens the web screen with the current jumpUrl; any exception while starting it shows a
        // retry toast instead of crashing.
        vb.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getContext(), WbeActivity.class);
                    intent.putExtra("url", jumpUrl);
                    startActivity(intent);
                } catch (Exception e) {
                    DialogUtils.getInstance().showToast("请稍后再试.....");
                }
            }
        });
    }


    /**
     * Refreshes the task list 800 ms after the reward, then plays numberOfTimes fly-in animations
     * from startView to tagView.
     */
    private void showGetGoldAnim(int numberOfTimes, View tagView, ImageView startView) {
        // Refetches after 800 ms so the list reflects the server state once the reward and
        // task-finish posts have had time to land.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTaskPage();
            }
        }, 800);

        // A background thread spaces the coin posts 100 ms apart without blocking the UI, e.g. 5
        // coins are posted at roughly 0, 100, 200, 300 and 400 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < numberOfTimes; i++) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A coin posted after the screen has gone has nowhere to fly.
                            if (getActivity() == null) {
                                return;
                            }
                            int[] location = new int[2];
                            // The start position is read when each coin runs, in window
                            // coordinates, so it tracks the icon's current layout.
                            startView.getLocationInWindow(location);
                            Drawable drawable = startView.getDrawable();

                            AnimUtils.getInstance().doAnim(getActivity(), getContext(), tagView, drawable, location);
                        }
                    });
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop by rethrowing on the background thread, so
                        // remaining coins are not posted.
                        throw new RuntimeException(e);
                    }
                }
            }
        }).start();

        // changeViews also calls dismissSpeciesDialog, so two hide runnables end up queued about 2
        // s out.
        dismissSpeciesDialog();
    }

    /**
     * After 2000 ms, hides the reward overlay and resets its icon to the points image, so the next
     * overlay starts from that image.
     */
    public void dismissSpeciesDialog() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                vb.speciesDialog.setVisibility(View.INVISIBLE);
                Glide.with(getContext()).load(R.drawable.points_icon).into(vb.icon);
            }
        },2000);
    }

    /**
     * A non-null task means a completed task is finished on the server after the reward; null
     * means the ad only earns the reward.
     */
    private void showADs(boolean isOverTask, TaskBean.ResultBean.TaskListBean task) {

        // Runs before the lock check, so taps that are turned away still make this call.
        HttpDatasUtils.getInstance().getResourceId("task");
        FlowPathLogUtils.INSTANCE.i("广告流程_测试", "task  showADs()");
        if (isShowingAds) {
            FlowPathLogUtils.INSTANCE.i("广告流程_测试", "task  广告正在展示 return");
            return;
        }

        // Taken before either ad path runs, so repeated taps return early until a callback, the
        // timer or a failed show clears it.
        isShowingAds = true;

        // The flag picks between the show-now path here and the load path in the else branch.
        if (ConterDatas.isTopOnAds) {
            FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  开始showAds");
            // The boolean tells whether an ad was actually shown; the listener only receives
            // callbacks in that case.
            boolean isShow = AdsManager.getInstance().showVideoAds(getActivity(), new ATRewardVideoAutoEventListener() {
                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频开始播放");
                    // The lock is released 1 s after playback starts, on a Handler bound to the
                    // calling thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShowingAds = false;
                        }
                    }, 1000);
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
                    // Both play-end and onReward mark the reward, so either callback alone is
                    // enough for the close to grant it.
                    haveAdsGold = true;
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频播放到结尾");
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
                    isShowingAds = false;
                    DialogUtils.getInstance().showToast("视频加载失败");
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频广告展示失败 ：" + adError.getCode() + "------" + adError.getFullErrorInfo());
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频广告被主动关闭");

                    // The flag is cleared before the server calls, so a repeated close callback
                    // cannot report the reward twice.
                    isShowingAds = false;
                    if (haveAdsGold) {
                        haveAdsGold = false;
                        FlowPathLogUtils.INSTANCE.i("广告流程", "视频广告展示结束！");
                        overAdsAndGetGold();
                        if (task != null)
                            overTask(task.getTaskId());
                    }

                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频广告被点击");
                }

                @Override
                public void onReward(ATAdInfo aTAdInfo) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "topOn  视频广告渲染成功");
                    haveAdsGold = true;
                }
            });

            // A false return means no ad was shown, so the lock is released and the user is told
            // here because no listener callback will follow.
            if (!isShow) {
                isShowingAds = false;
                DialogUtils.getInstance().showToast("视频加载失败！");
            }

        } else {
            // This path loads an ad rather than showing one; its callbacks both release and retake
            // the lock as the ad moves from loaded to shown.
            AdsManager.getInstance().loadJMSVideoAds(getActivity(), new SjmRewardVideoAdListener() {
                @Override
                public void onSjmAdTradeId(String tradeId, String adSource, boolean success) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  onSjmAdTradeId" + tradeId + "-----" + adSource + "-----" + success);
                }

                @Override
                public void onSjmAdLoaded(String adId) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  loaded  " + adId);
                    // Records in the shared AdsManager that an ad of this kind is loaded.
                    AdsManager.getInstance().sjmVideoAdsLoaded = true;

                    isShowingAds = false;
                }

                @Override
                public void onSjmAdVideoCached() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告缓存cached ");
                }

                @Override
                public void onSjmAdShow() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告开始展示 ");
                    // Retaking the lock here is what keeps the 3-second timer from showing its
                    // failure toast.
                    isShowingAds = true;
                }

                @Override
                public void onSjmAdShowError(SjmAdError sjmAdError) {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告加载失败" + sjmAdError.getErrorCode() + "------" + sjmAdError.getErrorMsg());
                    isShowingAds = false;
                    DialogUtils.getInstance().showToast("视频加载失败！");
                }

                @Override
                public void onSjmAdClick() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告开始被点击！");

                }

                @Override
                public void onSjmAdVideoComplete() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  视频广告播放并获得奖励！");
                    haveAdsGold = true;
                }

                @Override
                public void onSjmAdExpose() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  onSjmAdExpose！");
                }

                @Override
                public void onSjmAdReward(String adId, String userId) {
                    haveAdsGold = true;
                }

                @Override
                public void onSjmAdClose() {
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  广告被主动关闭！");

                    isShowingAds = false;
                    // Same grant-once rule as the other path: clear the flag, report completion,
                    // then finish the task if one was passed.
                    if (haveAdsGold) {
                        haveAdsGold = false;

                        overAdsAndGetGold();
                        if (task != null)
                            overTask(task.getTaskId());
                    }
                }


                @Override
                public void onSjmAdError(SjmAdError sjmAdError) {
                    isShowingAds = false;
                    DialogUtils.getInstance().showToast("视频加载失败！");
                    FlowPathLogUtils.INSTANCE.i("广告流程_测试", "猫眼  广告被主动关闭！" + sjmAdError.getErrorCode() + "------" + sjmAdError.getErrorMsg());
                }
            });

            // If the ad has not started showing within 3 seconds, report the failure and release the lock
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Trace: if onSjmAdLoaded cleared the lock at 500 ms and no show followed, the
                    // toast appears at 3000 ms; if onSjmAdShow set it at 1 s, no toast. The lock
                    // is cleared in both cases, so a tap after 3 s can start another ad even while
                    // one is playing.
                    if (!isShowingAds) {
                        DialogUtils.getInstance().showToast("视频加载失败,请稍后再试");
                    }
                    isShowingAds = false;
                }
            }, 3000);
        }
    }

    /**
     * Posts the user id and accepts the response only when it parses and its code is 10000;
     * anything else, or a network failure, shows the same toast.
     */
    public void getTaskPage() {
        new BaseHttpUtil().doPost(ConterDatas.USER_TASK_PAGE, ConterDatas.getUserIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String string) {
                TaskBean taskBean = JsonUtil.parseJsonToBean(string, TaskBean.class);
                if (taskBean != null && taskBean.getCode() == 10000) {
                    tasks = taskBean.getResult().getTaskList();

                    for (int i = 0; i < tasks.size(); i++) {
                        // The "friend" task fills the header and is removed from the list, so the
                        // adapter shows only the other tasks.
                        if (tasks.get(i).getType().equals("friend")) {
                            vb.topTitle.setText(tasks.get(i).getTitle());
                            vb.title2.setText(tasks.get(i).getSubtitle());
                            vb.content.setText(tasks.get(i).getContent());

                            vb.subContent.setText(tasks.get(i).getSubContent().getText());
                            vb.recharge.setText(tasks.get(i).getSubContent().getJumpUrlDesc());
                            jumpUrl = tasks.get(i).getSubContent().getJumpUrl();

                            // Max is set before progress because ProgressBar clamps progress to
                            // the current max, e.g. progress 15 would drop to 10 under the old max
                            // of 10 before the new max of 20 applied.
                            vb.progress2.setMax(tasks.get(i).getTotalProgress());
                            vb.homeMp.setText(tasks.get(i).getNowProgress() + "/" + tasks.get(i).getTotalProgress());
                            vb.progress2.setProgress(tasks.get(i).getNowProgress());

                            tasks.remove(i);
                        }
                    }

                    // Runs after the removal, so the "friend" task never counts toward the badge.
                    changeNotice();

                    // A fresh layout manager and adapter replace the old ones, rebinding every row
                    // from the new list.
                    vb.taskList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    adapter = new TaskAdapter();
                    vb.taskList.setAdapter(adapter);

                } else {
                    DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
                }
            }

            @Override
            public void onFailure(int failureCode, String failureString) {
                DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        vb.integral.setText(UserInfo.getUserJF() + "");
        vb.gold.setText(UserInfo.getUserYB() + "");

        try {
            getTaskPage();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        // Delayed overlay and refresh work must not run once the fragment has no context.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Posts the task id; success needs no handling here because the delayed getTaskPage after the
     * reward animation picks up the new state.
     */
    public void overTask(int taskId) {
        new BaseHttpUtil().doPost(ConterDatas.TASK_OVER, ConterDatas.getTaskIdJsonStr(taskId), new HttpStringCallBack() {
            @Override
            public void onSuccess(String string) {
            }

            @Override
            public void onFailure(int failureCode, String failureString) {
                DialogUtils.getInstance().showToast("领取失败 ！");
            }
        });
    }


    /**
     * Reports a finished ad; a rewardType of "jf" adds to the JF balance and any other value adds
     * to YB, e.g. reward 20 of "jf" on a balance of 100 stores 120.
     */
    public void overAdsAndGetGold() {
        new BaseHttpUtil().doPost(ConterDatas.GET_RESOURCE_COMPLETE, ConterDatas.getAdsOverIdJsonStr(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String string) {
                AdsAndGetGoldBean bean = JsonUtil.parseJsonToBean(string, AdsAndGetGoldBean.class);
                if (bean != null && bean.getCode() == 10000) {

                    if (bean.getResult().getRewardType().equals("jf")) {
                        UserInfo.setUserJF(UserInfo.getUserJF() + bean.getResult().getReward());
                    } else {
                        UserInfo.setUserYB(UserInfo.getUserYB() + bean.getResult().getReward());
                    }
                    // The view update runs 200 ms later on the main looper, after the stored
                    // balance has been written.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeViews(bean.getResult().getReward(), bean.getResult().getRewardType());
                        }
                    }, 200);
                }
            }

            @Override
            public void onFailure(int failureCode, String failureString) {
                DialogUtils.getInstance().showToast("获取商品失败，请稍后再试！");
            }
        });
    }

    /**
     * Shows the new balances and the "+n" overlay, chooses the icon and the fly-in target by type,
     * and plays 5 coins; together with showGetGoldAnim's 800 ms refresh, the list is fetched
     * twice.
     */
    private void changeViews(int nums, String type) {
        FlowPathLogUtils.INSTANCE.i("广告流程", "广告观看结束，获得奖励！！");

        vb.integral.setText(UserInfo.getUserJF() + "");
        vb.gold.setText(UserInfo.getUserYB() + "");

        vb.context.setText("+" + nums);
        if (type.equals("jf")) {
            Glide.with(getContext()).load(R.drawable.points_icon).into(vb.icon);
            showGetGoldAnim(5, vb.integralGold, vb.icon);
        } else {
            Glide.with(getContext()).load(R.drawable.ingot).into(vb.icon);
            showGetGoldAnim(5, vb.redEnvelopeIcon, vb.icon);
        }
        vb.speciesDialog.setVisibility(View.VISIBLE);
        dismissSpeciesDialog();

        try {
            getTaskPage();
        } catch (Exception e) {

        }
    }

    /**
     * Binds rows straight from the fragment's tasks field, so it has no list of its own.
     */
    class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

        @Override
        public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TaskViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_task, parent, false));
        }

        @Override
        public void onBindViewHolder(TaskViewHolder holder, int position) {
            // An empty list binds nothing.
            if (tasks != null && tasks.size() > 0) {
                holder.needNum.setText(tasks.get(position).getTitle());
                holder.subtitle.setText(tasks.get(position).getSubtitle());

                // Video tasks get the video icon and every other type gets a generic icon; the tag
                // text is the content in both cases.
                if (tasks.get(position).getType().equals("video")) {
                    holder.tag.setText(tasks.get(position).getContent());
                    Glide.with(getContext()).load(R.drawable.icon_video).into(holder.icon);
                } else {
                    holder.tag.setText(tasks.get(position).getContent());
                    Glide.with(getContext()).load(R.drawable.icon_2).into(holder.icon);
                }

                holder.progressBar.setMax(tasks.get(position).getTotalProgress());
                holder.progressBar.setProgress(tasks.get(position).getNowProgress());

                // Three button states: disabled shows the claimed image, full progress shows the
                // claimable image, and anything less shows the in-progress image.
                if (tasks.get(position).isDisabled()) {
                    holder.mp.setText(tasks.get(position).getNowProgress() + "/" + tasks.get(position).getNowProgress());
                    Glide.with(getContext()).load(R.drawable.icon_4).into(holder.getGold);
                } else {
                    if (tasks.get(position).getTotalProgress() == tasks.get(position).getNowProgress()) {
                        holder.mp.setText(tasks.get(position).getTotalProgress() + "/" + tasks.get(position).getTotalProgress());
                        Glide.with(getContext()).load(R.drawable.icon_1).into(holder.getGold);
                    } else {
                        holder.mp.setText(tasks.get(position).getNowProgress() + "/" + tasks.get(position).getTotalProgress());
                        Glide.with(getContext()).load(R.drawable.icon_3).into(holder.getGold);
                    }
                }

                // Video tasks play an ad even when incomplete, but only a complete one is passed
                // in for finishing; other incomplete tasks switch MainActivity to tab 1 instead of
                // playing an ad.
                holder.getGold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tasks.get(position).getType().equals("video")) {
                            if (tasks.get(position).isDisabled()) {
                                DialogUtils.getInstance().showGoldDialog(getActivity(), "已经领取过了呀！");
                            } else {
                                if (tasks.get(position).getTotalProgress() == tasks.get(position).getNowProgress()) {
                                    showADs(true, tasks.get(position));
                                } else
                                    showADs(false, null);
                            }
                        } else {
                            if (tasks.get(position).isDisabled()) {
                                DialogUtils.getInstance().showGoldDialog(getActivity(), "已经领取过了呀！");
                            } else {
                                if (tasks.get(position).getTotalProgress() == tasks.get(position).getNowProgress()) {
                                    // The row and overlay text change before the ad plays; the
                                    // overlay text is overwritten by changeViews if the reward
                                    // arrives.
                                    holder.mp.setText(tasks.get(position).getNowProgress() + "/" + tasks.get(position).getNowProgress());
                                    vb.context.setText("+" + tasks.get(position).getSubContent().getText());
                                    showADs(true, tasks.get(position));
                                } else {
                                    ((MainActivity) getActivity()).setCheck(1);
                                }
                            }
                        }
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }

        public void upDatas() {
            // Rebinds every row from the current tasks list.
            notifyDataSetChanged();
        }

        /**
         * Caches each row's view lookups once, so binding does no findViewById calls.
         */
        class TaskViewHolder extends RecyclerView.ViewHolder {
            private TextView subtitle, tag, needNum, mp;
            private ImageView getGold, icon;
            private ProgressBar progressBar;

            public TaskViewHolder(View itemView) {
                super(itemView);

                subtitle = itemView.findViewById(R.id.subtitle);
                tag = itemView.findViewById(R.id.tag);
                getGold = itemView.findViewById(R.id.getGold);
                icon = itemView.findViewById(R.id.icon);
                needNum = itemView.findViewById(R.id.needNum);
                progressBar = itemView.findViewById(R.id.progressBar);
                mp = itemView.findViewById(R.id.m_p);
            }
        }
    }
}
