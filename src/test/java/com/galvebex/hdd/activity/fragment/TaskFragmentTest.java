/*
 * Robolectric tests that drive the task tab of MainActivity against a live server reached through
 * the base class's post helper. Before each test, logIn signs in a new WeChat user and copies its
 * session into the static ConterDatas fields, which later requests and the app both read. Server
 * state is set up first, because openTaskTab builds the activity, switches to the task tab and
 * reads the three task rows only when it opens. row then lays the list out so that a row can be
 * fetched by position. Static switches that a test changes (ConterDatas.isTopOnAds,
 * AdsManager.ads) are put back in finally blocks, since they outlive the test.
 */
package com.galvebex.hdd.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.daldetix.answer.R;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.activity.ShareActivity;
import com.galvebex.hdd.activity.WbeActivity;
import com.galvebex.hdd.utils.AdsManager;
import com.galvebex.hdd.utils.ConterDatas;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

/** Job 14: the task tab. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest extends ServerTestBase {

    /**
     * Kept so that a test can drive this activity through pause, stop and destroy; each call to
     * openTaskTab replaces it along with main and tasks.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private TaskFragment tasks;

    /**
     * A random UUID is sent as the login code, so each run presents a code not used before; the
     * join bonus of 30 that the balance checks count on comes from this login.
     */
    @Before
    public void logIn() {
        // The answer tab's barrage never stops animating: frames run only when the clock is moved.
        ShadowChoreographer.setPaused(true);
        JsonObject me = post("/user/wechat-login", "{\"code\":\"" + UUID.randomUUID() + "\"}", "");
        // Later post calls pass this USN as their last argument, so it must be set before any of
        // them.
        ConterDatas.USN = me.get("usn").getAsString();
        ConterDatas.USER_ID = me.get("userId").getAsInt();
        ConterDatas.isPlayMusic = false;
    }

    private void openTaskTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The fragment must be attached before the tab is tapped and looked up, because
        // findFirst().get() below throws NoSuchElementException when no TaskFragment is present.
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TaskFragment));
        tab(main, R.id.task).performClick();
        tasks = (TaskFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskFragment).findFirst().get();
        // The tests index exactly three rows: the video task at 0, a task shown as 0/10 at 1, and
        // one shown as 0/3 at 2.
        await(() -> tasks.vb.taskList.getAdapter() != null && tasks.vb.taskList.getAdapter().getItemCount() == 3);
    }

    private View row(int position) {
        RecyclerView list = tasks.vb.taskList;
        // Without an explicit measure and layout, the RecyclerView binds no holders under
        // Robolectric. findViewHolderForAdapterPosition would then return null, and .itemView
        // would throw; a 1000x3000 exact size leaves room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String progress(View row) {
        // The m_p label holds a row's progress as done/needed, for example "5/5".
        return ((TextView) row.findViewById(R.id.m_p)).getText().toString();
    }

    /** Five videos fill the video task; its video is watched, the reward and the task paid, then it is claimed. */
    @Test
    public void claimsAFullTaskThroughAVideo() {
        // Each apply/complete pair for the "task" scenario counts as one watched video at the
        // server, so five pairs fill the video task before the tab reads it.
        for (int i = 0; i < 5; i++) {
            String sn = post("/ad/apply", "{\"scenario\":\"task\"}", ConterDatas.USN).get("resourceSn").getAsString();
            post("/ad/complete", "{\"resourceSn\":\"" + sn + "\"}", ConterDatas.USN);
        }
        openTaskTab();
        assertEquals("观看5次视频", ((TextView) row(0).findViewById(R.id.needNum)).getText().toString());
        assertEquals("5/5", progress(row(0)));
        assertEquals("0/10", progress(row(1)));
        assertEquals("0/3", progress(row(2)));
        // Tapping the button of a full video task still plays a video first; the dialog's "+10" is
        // that video's reward, and the task's 50 comes on top.
        row(0).findViewById(R.id.getGold).performClick();
        await(() -> tasks.vb.speciesDialog.getVisibility() == View.VISIBLE);
        assertEquals("+10", tasks.vb.context.getText().toString());
        // 30 for joining, 50 for five videos, 10 for this one and 50 for the task.
        await(() -> "140".equals(post("/asset/get", "{}", ConterDatas.USN).get("yb").getAsString()));

        // A second activity reloads the rows from the server, and the task is now claimed, so the
        // tap shows the already-claimed message in a dialog instead of playing a video.
        openTaskTab();
        row(0).findViewById(R.id.getGold).performClick();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.context);
        assertEquals("已经领取过了呀！", text.getText().toString());
    }

    /** An unfinished video task still plays a video (here from the second ad service): its reward, no claim. */
    @Test
    public void watchesAVideoForAnUnfinishedVideoTask() {
        // With this flag false, the video comes from the second ad service; the finally block
        // restores it, because the static value would otherwise leak into later tests.
        ConterDatas.isTopOnAds = false;
        try {
            openTaskTab();
            assertEquals("0/5", progress(row(0)));
            row(0).findViewById(R.id.getGold).performClick();
            await(() -> tasks.vb.speciesDialog.getVisibility() == View.VISIBLE);
            assertEquals("+10", tasks.vb.context.getText().toString());
            await(() -> "1/5".equals(progress(row(0))));
            // 40 = 30 for joining + 10 for the video; the task itself pays nothing because it
            // stands at 1/5.
            assertEquals("40", post("/asset/get", "{}", ConterDatas.USN).get("yb").getAsString());
        } finally {
            ConterDatas.isTopOnAds = true;
        }
    }

    /** A tap that finds no video ready is told so and frees the next tap; leaving just after its reward is safe. */
    @Test
    public void aVideoThatCannotShowFreesTheNextTapAndLeavingAfterARewardIsSafe() {
        openTaskTab();
        // The instance from getInstance is written back to AdsManager.ads in the finally block, so
        // the stub below affects only the first tap.
        AdsManager ads = AdsManager.getInstance();
        // The stub's showVideoAds always returns false, which stands for no video being ready.
        AdsManager.ads = new AdsManager() {
            @Override
            public boolean showVideoAds(Activity activity, ATRewardVideoAutoEventListener listener) {
                return false;
            }
        };
        try {
            row(0).findViewById(R.id.getGold).performClick();
        } finally {
            AdsManager.ads = ads;
        }
        await(() -> "视频加载失败！".equals(ShadowToast.getTextOfLatestToast()));
        // This second tap uses the real manager; if it shows the reward and reaches 1/5, the
        // failed tap did not leave the button locked.
        row(0).findViewById(R.id.getGold).performClick();
        await(() -> tasks.vb.speciesDialog.getVisibility() == View.VISIBLE);
        await(() -> "1/5".equals(progress(row(0))));

        // The activity is destroyed right after the reward. The main looper then runs 2 s of
        // pending delayed work, and the test passes only if none of it throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    /** The friend task heads the tab; an unfinished task leads to answering; share and recharge open their screens. */
    @Test
    public void headerAndButtonsLeadOn() {
        // A second new user binds this user's promotion code as its referrer, which is what raises
        // the friend task in the header to 1/3.
        String code = post("/user/get-info", "{}", ConterDatas.USN).get("promotionCode").getAsString();
        String friend = post("/user/wechat-login", "{\"code\":\"" + UUID.randomUUID() + "\"}", "").get("usn").getAsString();
        post("/user/bind-referrer", "{\"promotionCode\":\"" + code + "\"}", friend);
        openTaskTab();
        assertEquals("邀请好友赚元宝", tasks.vb.topTitle.getText().toString());
        assertEquals("1/3", tasks.vb.homeMp.getText().toString());
        assertEquals(1, tasks.vb.progress2.getProgress());
        assertEquals("去充值", tasks.vb.recharge.getText().toString());

        // Tapping the unfinished second task moves the tab bar's checked position from 0 to 1, the
        // move to answering that the test's doc comment names.
        assertEquals(0, main.vb.tabViews.getCheckPosition());
        row(1).findViewById(R.id.getGold).performClick();
        assertEquals(1, main.vb.tabViews.getCheckPosition());

        tasks.vb.goShare.performClick();
        // getNextStartedActivity hands out started intents in order, so the share intent must be
        // read before the recharge tap adds the next one.
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tasks.vb.recharge.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WbeActivity.class.getName(), web.getComponent().getClassName());
        // The recharge address is built from the answer.server system property, so it follows
        // whichever server the run targets.
        assertEquals(System.getProperty("answer.server") + "/page/recharge", web.getStringExtra("url"));
    }
}
