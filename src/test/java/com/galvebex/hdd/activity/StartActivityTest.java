/*
 * Robolectric tests of the launcher screen, each built with setup() against the test server. They
 * check the consent dialog, the two-step refusal, what happens when the agreement and privacy
 * addresses are refused, and skipping the notice for a user already stored. The tests talk to the
 * app only through the dialogs, the started intents and the static state in UserInfo and
 * ConterDatas. The last test builds the launcher twice, so the consent given in its first start is
 * what its second start reads.
 */
package com.galvebex.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.daldetix.answer.R;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the launcher's privacy consent, then the login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends ServerTestBase {

    /**
     * Reads the text of a view found by id in the dialog; the cast assumes that id is a TextView
     * in the dialog's layout.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Agreeing opens the login screen and fetches the two addresses its links open. */
    @Test
    public void agreeOpensLogin() {
        // setup() takes the launcher through create, start and resume, so the consent dialog is
        // already showing when getLatestDialog is read.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议和隐私政策", text(dialog, R.id.tv_hint));
        assertTrue(text(dialog, R.id.tv_content).contains("请点击同意开始使用我们的服务"));

        dialog.findViewById(R.id.tv_consent).performClick();

        assertEquals(LogonActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The two addresses may arrive after the click returns, so the test waits for both to be
        // non-empty before checking the agreement address.
        waitUntil(() -> !UserInfo.getGAR().isEmpty() && !UserInfo.getYSZC().isEmpty());
        assertTrue(UserInfo.getGAR().endsWith("/page/agreement"));
    }

    /** The first refusal shows the second notice; refusing that one too closes the app. */
    @Test
    public void twoRefusalsQuit() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_refuse).performClick();

        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        assertTrue(text(second, R.id.tv_content).startsWith("我们需要依据《用户协议》"));
        assertEquals("同意并继续", text(second, R.id.tv_consent));
        assertEquals("不同意并退出", text(second, R.id.tv_refuse));
        assertFalse(activity.isFinishing());

        second.findViewById(R.id.tv_refuse).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Refused agreement and privacy addresses leave both links unset, and the start goes on. */
    @Test
    public void refusedAddressesLeaveLinksUnset() throws Exception {
        // The body carries code 20002 instead of the 10000 that the exchange tests use for a good
        // mall answer, and the asserts below expect both addresses to stay empty.
        String refused = "{\"code\":20002,\"message\":\"请求格式错误\"}";
        answerNext(ConterDatas.USER_GAR, refused);
        answerNext(ConterDatas.USER_YSZC, refused);
        Robolectric.buildActivity(StartActivity.class).setup();
        finishRequests();
        waitUntil(() -> true);
        assertEquals("", UserInfo.getGAR());
        assertEquals("", UserInfo.getYSZC());
        // Failed address fetches do not keep the consent dialog from showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Once agreed, a stored user goes straight to the main screen without the notice. */
    @Test
    public void storedUserGoesToMain() {
        Robolectric.buildActivity(StartActivity.class).setup();
        // Consenting during the first start stores the agreement that the second start reads.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_consent).performClick();
        UserInfo.setUserID("1234567");
        UserInfo.setUserUsn("usn-1234567");
        // Clearing the dialog record means the null check below passes only if the second start
        // shows no dialog at all.
        ShadowDialog.reset();

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored id string "1234567" comes back as the int 1234567 in ConterDatas, and the usn
        // comes back unchanged.
        assertEquals(1234567, ConterDatas.USER_ID);
        assertEquals("usn-1234567", ConterDatas.USN);
    }
}
