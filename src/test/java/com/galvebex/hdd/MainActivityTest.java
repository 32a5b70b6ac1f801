/*
 * Drives the main screen under Robolectric after a tourist login against the test server. It
 * covers tab switching and the back button, the exit dialog, the permission banner through grant
 * and denial, and background music following pause, resume and the settings switch. Each test
 * opens a fresh activity with open(), which waits until the answer tab has a question loaded.
 * close() tears the activity down unless the test already destroyed it.
 */
package com.galvebex.hdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.daldetix.answer.R;
import com.galvebex.hdd.activity.fragment.AnswerFragment;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Job 7: the main screen's tabs, permission banner, music and back button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    /**
     * The permissions granted in the banner test; once they are granted, the reopened screen shows
     * no banner and makes no new request.
     */
    private static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void logIn() throws Exception {
        // The answer tab's barrage never stops animating: frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Every media source is reported as a 60 000 ms clip with no preparation delay, so the
        // music player can prepare and start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The tourist account's userId and usn are copied into both ConterDatas and UserInfo, so
        // both holders carry the same account before any screen opens.
        JsonObject login = post("/user/tourist-login", "{}", "");
        ConterDatas.USER_ID = login.get("userId").getAsInt();
        ConterDatas.USN = login.get("usn").getAsString();
        UserInfo.setUserID(ConterDatas.USER_ID + "");
        UserInfo.setUserUsn(ConterDatas.USN);
    }

    /** Paused screens stop the music poller from touching their player in later tests. */
    @After
    public void close() {
        // An activity that a test has already destroyed is not pushed through pause, stop and
        // destroy a second time.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits for an AnswerFragment whose question text is non-empty, so every test starts from
        // a loaded answer tab.
        await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AnswerFragment && ((AnswerFragment) f).vb.problem.length() > 0));
    }

    @Test
    public void tabsAndBackButtonLeadToTheExitConfirmation() {
        open();
        TextView badge = activity.findViewById(R.id.notice);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // The answer tab is position 1, between task at 0 and exchange at 2.
        assertEquals(1, activity.vb.tabViews.getCheckPosition());
        assertTrue(tab(activity, R.id.answer).isSelected());

        tab(activity, R.id.task).performClick();
        assertEquals(0, activity.vb.tabViews.getCheckPosition());
        assertTrue(tab(activity, R.id.task).isSelected());
        // Back from another tab returns to the answer tab instead of leaving the screen.
        activity.onBackPressed();
        assertEquals(1, activity.vb.tabViews.getCheckPosition());
        tab(activity, R.id.exchange).performClick();
        assertEquals(2, activity.vb.tabViews.getCheckPosition());
        activity.onBackPressed();
        assertEquals(1, activity.vb.tabViews.getCheckPosition());

        // Back on the answer tab opens the exit confirmation dialog instead.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("确认要退出吗？", ((TextView) exit.findViewById(R.id.context)).getText().toString());
        // The left button closes the dialog and keeps the activity. The next back press opens a
        // new dialog, whose rateContext button finishes the activity.
        exit.findViewById(R.id.leftContext).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateContext).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerStaysUntilThePermissionsAreGranted() {
        open();
        assertEquals(View.VISIBLE, activity.vb.topText.getVisibility());
        // The banner's text names the storage permission the screen asks for.
        assertTrue(activity.vb.context.getText().toString().contains("《设备读写权限》"));

        // The grant is recorded on the shadow application first, so the permission check on
        // reopening sees these permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, activity.vb.topText.getVisibility());

        // Reopening checks that the grant lasts: the banner stays gone and no new permission
        // request is made.
        controller.pause().stop().destroy();
        open();
        assertEquals(View.GONE, activity.vb.topText.getVisibility());
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionsHideTheBannerWithAToast() {
        open();
        // Denial hides the banner too; the toast can appear later, so the test awaits it.
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        assertEquals(View.GONE, activity.vb.topText.getVisibility());
        await(() -> "被永久拒绝授权,请手动授予存储权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void musicFollowsTheScreenAndTheSwitch() {
        open();
        // The activity's private mediaPlayer field is read by reflection.
        MediaPlayer music = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(music.isPlaying());
        controller.pause();
        assertFalse(music.isPlaying());
        controller.resume();
        assertTrue(music.isPlaying());

        // Clicking suerIcon opens the settings dialog that holds the music switch.
        activity.findViewById(R.id.suerIcon).performClick();
        CompoundButton musicSwitch = ShadowDialog.getLatestDialog().findViewById(R.id.music);
        musicSwitch.performClick();
        // Switching off stores false in UserInfo. Playback stops asynchronously, hence the await,
        // and the later pause and resume must not restart it.
        assertFalse(UserInfo.getMusic());
        await(() -> !music.isPlaying());
        controller.pause();
        controller.resume();
        assertFalse(music.isPlaying());

        // A second click turns the music back on.
        musicSwitch.performClick();
        await(music::isPlaying);

        // Closing the screen ends its music poller.
        controller.pause().stop().destroy();
        // Passes once no live thread has a stack frame in a nested or anonymous class of
        // MainActivity, which is how the music poller is recognised.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> Arrays.stream(thread.getStackTrace())
                .anyMatch(frame -> frame.getClassName().startsWith(MainActivity.class.getName() + "$"))));
    }

    /**
     * Answers the latest permission request with the same result for every requested permission,
     * then hands it to the activity as the system would.
     */
    private void answerPermissionRequest(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
