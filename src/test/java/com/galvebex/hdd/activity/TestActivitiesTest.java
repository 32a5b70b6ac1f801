/*
 * Robolectric tests of the debug screens. TestActivity is checked through the log lines it writes
 * and through its own decrypt method. TestLogonActivity is driven end to end: its login button,
 * then a WeChat auth reply handed by hand to WXEntryActivity, then the server steps that follow.
 * Each step is read back from the screen's debug text. GetUserInfoActivity is only opened. The
 * logon test shares ConterDatas and UserInfo with the app and checks the user stored there against
 * the log.
 */
package com.galvebex.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.user.GetUserInfoActivity;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;
import com.galvebex.hdd.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;

/** Job 17: the debug screens. */
@RunWith(RobolectricTestRunner.class)
public class TestActivitiesTest extends ServerTestBase {

    /**
     * TestActivity logs the encryption of its sample and its attempt to decrypt a stored text;
     * its own decrypt gives the sample back from the logged encryption.
     */
    @Test
    public void testActivityLogsEncryptAndDecrypt() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The tag must match exactly, trailing spaces and colon included, and only one line may be
        // logged under it.
        List<ShadowLog.LogItem> encrypted = ShadowLog.getLogsForTag("jiami   : ");
        assertEquals(1, encrypted.size());
        // The logged encryption is 64 lowercase hex characters, which is 32 bytes.
        assertTrue(encrypted.get(0).msg.matches("[0-9a-f]{64}"));
        assertEquals(1, ShadowLog.getLogsForTag("jiemi   : ").size());
        // The two long arguments are passed as they stand. Decrypting the logged text with them
        // must give back the JSON sample exactly.
        assertEquals("{\"userId\":\"1000046\"}",
                activity.decrypt(encrypted.get(0).msg, 1746857975768813568L, 1000046L));
    }

    /** WeChat's code logs the user in at the server; each step lands in the debug text, which copies. */
    @Test
    public void testLogonShowsEachStepAndCopies() {
        ActivityController<TestLogonActivity> controller = Robolectric.buildActivity(TestLogonActivity.class).setup();
        TestLogonActivity activity = controller.get();
        activity.vb.login.performClick();

        // WXEntryActivity is built on its own, and onResp receives a hand-made SendAuth.Resp in
        // place of a reply from WeChat. A fresh random code each run keeps one run's login apart
        // from the next.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = UUID.randomUUID().toString();
        entry.onResp(resp);
        // The user-info step is the last line the test waits for, so all the earlier steps are
        // already in the text.
        waitUntil(() -> activity.vb.name.getText().toString().contains("获取用户信息 :"));

        String log = activity.vb.name.getText().toString();
        assertTrue(log.contains("获取微信code :" + resp.code));
        // The USER_ID line must show the id that the login just put into ConterDatas, and the
        // stored UserInfo id must match it.
        assertTrue(log.contains("USER_ID ： " + ConterDatas.USER_ID));
        assertTrue(log.contains("请求用户信息 :{\"userId\":" + ConterDatas.USER_ID));
        assertEquals(String.valueOf(ConterDatas.USER_ID), UserInfo.getUserID());
        assertFalse(UserInfo.getUserPromotionCode().isEmpty());

        activity.vb.name.performClick();
        // The toast text ends with a space, and equals needs that space.
        waitUntil(() -> "复制成功 ".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the whole debug text, not one step of it.
        assertEquals(activity.vb.name.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        controller.destroy();
    }

    /**
     * Checks only that the screen builds, that its root view is shown and that it does not finish
     * itself on opening.
     */
    @Test
    public void getUserInfoActivityOpens() {
        GetUserInfoActivity activity = Robolectric.buildActivity(GetUserInfoActivity.class).setup().get();
        assertTrue(activity.vb.getRoot().isShown());
        assertFalse(activity.isFinishing());
    }
}
