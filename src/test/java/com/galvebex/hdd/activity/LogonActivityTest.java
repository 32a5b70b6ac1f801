/*
 * Drives the login screen against the local server. It sets the device's Android id before opening
 * the screen, so the tourist login is tied to a chosen device. It then follows each login to the
 * screen it starts, and checks what the app stored in UserInfo and ConterDatas. WeChat's replies
 * are played by building the WeChat callback activity and handing it an authorization response,
 * while the login screen waits for the result.
 */
package com.galvebex.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.daldetix.answer.R;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import server.AnswerServer;

/** Jobs 2 and 3: tourist and WeChat login, then binding or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LogonActivityTest extends ServerTestBase {

    /**
     * Assigned by open, so a test must call open before the after-step runs.
     */
    private ActivityController<LogonActivity> controller;

    /** The screen stays on EventBus until destroyed; later tests must not find it there. */
    @After
    public void destroy() {
        controller.destroy();
    }

    private LogonActivity open(String deviceId) {
        // The screen reads the device id from this secure setting, so the test chooses which
        // server-side tourist it logs in as.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);
        controller = Robolectric.buildActivity(LogonActivity.class).setup();
        LogonActivity activity = controller.get();
        // Waits until the screen has shown the tourist button, so the test starts from a finished
        // start-up.
        waitUntil(() -> activity.vb.tourist.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String nextScreen(LogonActivity activity) {
        Intent[] next = new Intent[1];
        // Polls Robolectric's queue of started activities while running the main looper; the login
        // answer arrives there, so the start happens later than the click.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Without the box ticked the dialog asks for it; its confirm ticks it; the tourist is stored. */
    @Test
    public void touristLoginGoesToBinding() {
        LogonActivity activity = open(UUID.randomUUID().toString());
        // The first click comes before the agreement box is ticked, so it must bring up the prompt
        // dialog instead of logging in.
        activity.vb.tourist.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请阅读并勾选用户协议和隐私声明!", ((TextView) dialog.findViewById(R.id.context)).getText().toString());
        assertFalse(activity.vb.loginCheckBox.isSelected());
        // Confirming the prompt ticks the box, and the second click then goes through.
        dialog.findViewById(R.id.rateContext).performClick();
        assertTrue(activity.vb.loginCheckBox.isSelected());

        activity.vb.tourist.performClick();

        assertEquals(BindActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
        // The id the app stored must be the one ConterDatas holds, showing that both were filled
        // from the same answer.
        assertEquals(String.valueOf(ConterDatas.USER_ID), UserInfo.getUserID());
        assertEquals(ConterDatas.USN, UserInfo.getUserUsn());
        assertTrue(UserInfo.getUserTourist());
        // The tourist's own promotion code comes back with the login and must be stored.
        assertFalse(UserInfo.getUserPromotionCode().isEmpty());
    }

    /** A tourist whose device already bound a referral code goes to the main screen. */
    @Test
    public void invitedTouristGoesToMain() throws Exception {
        String deviceId = UUID.randomUUID().toString();
        // Creates the tourist at the server first, with the device id the screen will report
        // later.
        JsonObject user = post("/user/tourist-login", "{\"deviceId\":\"" + deviceId + "\"}", "");
        JsonObject bound = envelope("/user/bind-referrer",
                "{\"promotionCode\":\"" + AnswerServer.SEED_PROMOTION_CODE + "\"}", user.get("usn").getAsString());
        // Checks the envelope's code here, so that a refused bind fails at this point rather than
        // as a wrong screen later.
        assertEquals(10000, bound.get("code").getAsInt());

        LogonActivity activity = open(deviceId);
        // Ticks the box directly, so that no prompt dialog appears.
        activity.vb.loginCheckBox.performClick();
        activity.vb.tourist.performClick();

        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        // The same userId as the pre-created tourist shows that the server matched the device
        // instead of making a new user.
        assertEquals(user.get("userId").getAsString(), UserInfo.getUserID());
        assertTrue(UserInfo.getUserInvited());
    }

    private static void wechatAnswers(int errCode, String code) {
        // Builds the WeChat callback activity and feeds it a response, as the WeChat app would
        // after the request.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        // The callback activity must close after each response.
        assertTrue(entry.isFinishing());
    }

    /** WeChat's cancel shows the failure toast; its code is exchanged at the server. */
    @Test
    public void wechatLoginGoesToBinding() {
        LogonActivity activity = open(UUID.randomUUID().toString());
        activity.vb.loginCheckBox.performClick();
        // Sends the login request that the callback answers below.
        activity.vb.login.performClick();

        // A cancel carries no code, so nothing can be exchanged at the server.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        waitUntil(() -> "微信登录失败！".equals(ShadowToast.getTextOfLatestToast()));

        // A random code makes the server create a new WeChat user, who therefore has no referrer
        // yet and is sent to binding.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, UUID.randomUUID().toString());
        assertEquals(BindActivity.class.getName(), nextScreen(activity));
        assertEquals(String.valueOf(ConterDatas.USER_ID), UserInfo.getUserID());
        assertFalse(UserInfo.getUserTourist());
    }
}
