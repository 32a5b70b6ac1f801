/*
 * Robolectric tests of the answer tab in MainActivity, run against the test server. Each test logs
 * in a new tourist, so streaks and points start from nothing. The tests read the server's current
 * question through post("/question/get") to know which option on screen is right. The
 * Choreographer is paused and time only moves through later(), which lets a test place each step
 * of a result, video or countdown exactly. await() waits on screen state in between. Static
 * switches (ConterDatas.isTopOnAds, the server's latest version) are set inside try blocks and
 * restored in finally, so later tests see the defaults.
 */
package com.galvebex.hdd.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldetix.answer.R;
import com.daldetix.answer.databinding.FragmentAnswerBinding;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.activity.WbeActivity;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Jobs 8, 9 and 10: the answer tab, its rules of streaks, revival and videos, its links and version check. */
@RunWith(RobolectricTestRunner.class)
public class AnswerFragmentTest extends ServerTestBase {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private FragmentAnswerBinding vb;

    @Before
    public void logIn() throws Exception {
        // The barrage never stops animating: frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Every media source reports a 60000 ms length and a preparation delay of 0, so videos and
        // sounds are ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Because each test starts from a new tourist, the asserts below can read the points
        // display as that test's own rewards alone.
        loginTourist();
    }

    /** A screen left open would go on answering, in its timers, for the next test's user. */
    @After
    public void close() {
        // The controller is still null when a test fails before open(). The pause, stop and
        // destroy calls follow the activity lifecycle in order.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the main screen on the answer tab and waits for the first question. */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // answerFragment returns null until the fragment is attached, so the wait covers both
        // attaching and the first question arriving.
        await(() -> answerFragment(activity) != null && answerFragment(activity).vb.problem.length() > 0);
        vb = answerFragment(activity).vb;
        // The other tabs load too, and the mall's answer starts a refresh of the points: all of it
        // settles before a test answers, or the refresh could land on the answer's own points.
        // Each round moves a frame, since a pending layout holds answers back until the next one.
        do {
            // Each round finishes the pending requests, then moves one 16 ms frame. The loop ends
            // only when no request is left.
            finishRequests();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        } while (requestsPending());
    }

    @Test
    public void rightAnswerScoresAndBringsTheNextQuestion() throws Exception {
        open();
        // The test relies on this call returning the same question the screen shows.
        JsonObject question = post("/question/get", "{}");
        assertEquals(question.get("content").getAsString(), vb.problem.getText().toString());
        // The second option's text must be one of the question's supportContent choices.
        assertTrue(question.get("supportContent").getAsString().contains(vb.reply2.getText()));
        int reward = question.get("rewardJfNum").getAsInt();

        clickOption(true);

        // With a reward of 5, for example, the points read "5" and the popup reads "+5", because
        // the tourist started at zero.
        assertEquals(reward + "", vb.integral.getText().toString());
        assertEquals("+" + reward, vb.context.getText().toString());
        assertEquals(View.VISIBLE, vb.speciesDialog.getVisibility());
        await(() -> vb.problemNum.getText().toString().equals("第2题"));
        assertEquals("连续答对 X 1", vb.continuousProblemNum.getText().toString());
        assertEquals("已答对 X 1", vb.newOkProblemNum.getText().toString());
    }

    @Test
    public void everyThirdRightAnswerPlaysAVideoBeforeTheNextQuestion() throws Exception {
        open();
        int points = 0;
        // n runs from 2 to 4: three right answers, each followed by a wait for question n. The
        // rewards are added up along the way.
        for (int n = 2; n <= 4; n++) {
            points += post("/question/get", "{}").get("rewardJfNum").getAsInt();
            clickOption(true);
            String next = "第" + n + "题";
            await(() -> vb.problemNum.getText().toString().equals(next));
        }
        // Whichever option the server holds right must show its left icon before the fourth
        // answer.
        boolean firstIsRight = vb.reply1.getText().toString().equals(post("/question/get", "{}").get("answer").getAsString());
        assertEquals(View.VISIBLE, (firstIsRight ? vb.reply1LeftIcon : vb.reply2LeftIcon).getVisibility());
        points += post("/question/get", "{}").get("rewardJfNum").getAsInt();

        clickOption(true);
        finishRequests();
        // One second after the result show, the question has not moved on: the video is still
        // playing.
        later(1000);
        assertEquals("第4题", vb.problemNum.getText().toString());
        later(2000);
        // Worked example: four rewards of 5 add up to 20, so with the video's 20 the expected
        // total is 40.
        int expected = points + 20;
        await(() -> vb.problemNum.getText().toString().equals("第5题"));
        await(() -> vb.integral.getText().toString().equals(expected + ""));
        assertEquals("+20", vb.context.getText().toString());
    }

    @Test
    public void closingTheErrorDialogGivesUpTheStreak() throws Exception {
        open();
        // One right answer makes the streak 1, then a wrong answer opens the error dialog.
        clickOption(true);
        await(() -> vb.problemNum.getText().toString().equals("第2题"));
        clickOption(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.close_).performClick();

        // Closing the dialog resets the streak to 0 at once, and question 3 does not bring it
        // back. The count of right answers stays at 1.
        assertEquals("连续答对 X 0", vb.continuousProblemNum.getText().toString());
        await(() -> vb.problemNum.getText().toString().equals("第3题"));
        assertEquals("连续答对 X 0", vb.continuousProblemNum.getText().toString());
        assertEquals("已答对 X 1", vb.newOkProblemNum.getText().toString());
    }

    @Test
    public void watchingAVideoAfterAWrongAnswerRevivesTheStreak() throws Exception {
        open();
        int reward = post("/question/get", "{}").get("rewardJfNum").getAsInt();
        clickOption(true);
        await(() -> vb.problemNum.getText().toString().equals("第2题"));
        clickOption(false);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Tapping the dialog's icon plays the revival video. Three seconds covers the video before
        // the checks.
        dialog.findViewById(R.id.icon).performClick();
        finishRequests(); // the ad ticket is applied for while the video plays
        later(3000);

        assertFalse(dialog.isShowing());
        await(() -> vb.problemNum.getText().toString().equals("第3题"));
        assertEquals("连续答对 X 1", vb.continuousProblemNum.getText().toString());
        // The revival adds 20 to the first answer's reward: a reward of 5 gives "25".
        await(() -> vb.integral.getText().toString().equals(reward + 20 + ""));
    }

    @Test
    public void bonusHintPlaysAVideoAndAddsItsReward() throws Exception {
        open();
        int reward = post("/question/get", "{}").get("rewardJfNum").getAsInt();
        clickOption(true);
        await(() -> vb.timeOutHint.getVisibility() == View.VISIBLE);
        // Waiting until the text differs from its first value makes sure the countdown is running
        // before the hint is tapped.
        await(() -> !vb.times.getText().toString().equals("额外奖励5秒后消失"));

        vb.timeOutHint.performClick();
        finishRequests();
        later(3000);

        await(() -> vb.integral.getText().toString().equals(reward + 20 + ""));
        assertEquals("+20", vb.context.getText().toString());
    }

    @Test
    public void theOtherAdServiceAlsoPaysTheBonus() throws Exception {
        // Setting isTopOnAds to false sends the videos through the other ad service. The flag is
        // static, so finally restores it for the other tests.
        ConterDatas.isTopOnAds = false;
        try {
            open();
            int reward = post("/question/get", "{}").get("rewardJfNum").getAsInt();
            clickOption(true);
            await(() -> vb.timeOutHint.getVisibility() == View.VISIBLE);

            vb.timeOutHint.performClick();
            finishRequests();
            // Five seconds is given here, longer than the three used with the default service.
            later(5000);

            await(() -> vb.integral.getText().toString().equals(reward + 20 + ""));
        } finally {
            ConterDatas.isTopOnAds = true;
        }
    }

    @Test
    public void theOtherAdServiceBringsTheNextQuestionOnceItsVideoCloses() throws Exception {
        ConterDatas.isTopOnAds = false;
        try {
            // Answering three questions right at the server before the screen opens makes the
            // screen open on question 4, as the later assert on "第4题" shows.
            for (int i = 0; i < 3; i++) {
                JsonObject question = post("/question/get", "{}");
                // questionId is inserted through its JsonElement text, so it keeps the JSON form
                // the server sent.
                post("/question/answer", "{\"questionId\":" + question.get("questionId") + ",\"answer\":\"" + question.get("answer").getAsString() + "\"}");
            }
            open();
            // This fourth right answer starts the video. The next question is expected only after
            // the video closes.
            clickOption(true);
            for (int i = 0; i < 7; i++) {
                later(500); // in steps, so that what the video posts runs in its time
            }
            finishRequests();
            later(100);
            // After 3.5 s of steps plus 100 ms, the screen still shows question 4; 500 ms more
            // lets question 5 arrive.
            assertEquals("第4题", vb.problemNum.getText().toString());
            later(500);
            await(() -> vb.problemNum.getText().toString().equals("第5题"));
        } finally {
            ConterDatas.isTopOnAds = true;
        }
    }

    @Test
    public void bonusHintCountsDownOnceASecondEachTime() throws Exception {
        open();
        clickOption(true);
        await(() -> vb.timeOutHint.getVisibility() == View.VISIBLE);
        await(() -> vb.problemNum.getText().toString().equals("第2题"));
        // The second right answer is held back, the clock creeping, until the first hint slides out.
        String answer = post("/question/get", "{}").get("answer").getAsString();
        (vb.reply1.getText().toString().equals(answer) ? vb.reply1 : vb.reply2).performClick();
        // The hint's current animation is kept so that the loop below can spot when the slide-out
        // replaces it.
        Animation in = vb.timeOutHint.getAnimation();
        waitUntil(() -> {
            // Moving the clock 1 ms at a time stops the loop as soon as the animation changes.
            later(1);
            return vb.timeOutHint.getAnimation() != in;
        });
        // 125 frames of 16 ms move the clock 2 s.
        for (int i = 0; i < 125; i++) {
            later(16); // frame by frame: the hint slides out, the answer counts and the hint slides in again
        }
        await(() -> vb.timeOutHint.getVisibility() == View.VISIBLE && !vb.times.getText().toString().endsWith("0秒后消失"));
        // This is wall-clock time, not the test clock. Counting down from 5 at one tick a second
        // takes about 5 s. Two timers running at once would reach 0 in about half that, under the
        // 3000 ms bound.
        long start = System.currentTimeMillis();
        await(() -> vb.times.getText().toString().endsWith("0秒后消失"));
        assertTrue(System.currentTimeMillis() - start > 3000);
    }

    @Test
    public void barrageAndLinksComeFromTheServersResources() {
        open();
        // Barrage items are added as children of layoutDanmu. The first one must carry the
        // server's first text.
        await(() -> vb.layoutDanmu.getChildCount() > 0);
        TextView first = vb.layoutDanmu.getChildAt(0).findViewById(R.id.tv_user_content);
        assertEquals("答对10题领50元宝", first.getText().toString());

        vb.shoppingMall.performClick();
        // Each link opens WbeActivity with its server page in the "url" extra.
        Intent coupon = shadowOf(activity).getNextStartedActivity();
        assertEquals(WbeActivity.class.getName(), coupon.getComponent().getClassName());
        assertTrue(coupon.getStringExtra("url").endsWith("/page/coupon"));
        vb.timeOutHint1.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("/page/phone-bill"));
    }

    @Test
    public void versionCheckOffersTheUpdateElseTheNewcomerRedEnvelope() {
        open();
        // At the server's default version 1.0.0, the dialog that appears is the newcomer red
        // envelope, found by its R.id.look button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.look) != null);
        Dialog red = ShadowDialog.getLatestDialog();
        red.findViewById(R.id.look).performClick();
        assertFalse(red.isShowing());

        // The latest version is raised only for the second open. finally sets it back to 1.0.0
        // even if the wait fails.
        server.setLatestVersion("1.0.1");
        try {
            open();
            // open() builds a new MainActivity, so the version check runs again and shows the
            // update dialog, found by R.id.reatContext.
            await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.reatContext) != null);
        } finally {
            server.setLatestVersion("1.0.0");
        }
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1.0.1", ((TextView) update.findViewById(R.id.title)).getText().toString());
        ViewGroup lines = update.findViewById(R.id.content);
        // The last line in the update's content list must be the server's release note.
        assertEquals("修复已知问题，提升答题体验", ((TextView) lines.getChildAt(lines.getChildCount() - 1)).getText().toString());
        update.findViewById(R.id.reatContext).performClick();
        // Going on with the update starts an ACTION_VIEW intent for the download page and
        // dismisses the dialog.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/page/download"));
        assertFalse(update.isShowing());
    }

    /** Taps the option the server holds right (or the other one) and lets the 1.5 s result show pass. */
    private void clickOption(boolean right) throws Exception {
        String answer = post("/question/get", "{}").get("answer").getAsString();
        // Trace: if the answer matches reply2, first is false. With right false, first == right is
        // true and reply1, the wrong option, is tapped.
        boolean first = vb.reply1.getText().toString().equals(answer);
        (first == right ? vb.reply1 : vb.reply2).performClick();
        // A rate icon on either option shows that the result is up. The 1500 ms then covers the
        // result show.
        await(() -> vb.reply1RateIcon.getVisibility() == View.VISIBLE || vb.reply2RateIcon.getVisibility() == View.VISIBLE);
        later(1500);
    }

    private static AnswerFragment answerFragment(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnswerFragment) {
                return (AnswerFragment) f;
            }
        }
        // null means the tab is not attached yet, which the wait in open() relies on.
        return null;
    }

    /** Moves the clock on by millis, running what falls due (ads, delayed results, frames). */
    private static void later(long millis) {
        // idleFor runs every task due within the window, in time order, so delayed results, ad
        // callbacks and frames all fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs a new tourist in at the server and stores it the way the login screen does. */
    private static void loginTourist() throws Exception {
        // post sends ConterDatas.USN, so clearing it first makes the tourist login go out without
        // the previous test's user.
        ConterDatas.USN = "";
        JsonObject login = post("/user/tourist-login", "{}");
        ConterDatas.USER_ID = login.get("userId").getAsInt();
        ConterDatas.USN = login.get("usn").getAsString();
        // The int id goes into UserInfo as a string, as the login screen stores it.
        UserInfo.setUserID(ConterDatas.USER_ID + "");
        UserInfo.setUserUsn(ConterDatas.USN);
        JsonObject info = post("/user/get-info", "{}");
        UserInfo.setUserName(info.get("nickName").getAsString());
        UserInfo.setUserTourist(info.get("tourist").getAsBoolean());
    }

    /** Calls the server as the stored user; returns the answer's result. */
    private static JsonObject post(String path, String body) {
        // Uses the three-argument post with the stored usn as the user.
        return post(path, body, ConterDatas.USN);
    }
}
