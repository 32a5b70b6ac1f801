package com.galvebex.hdd.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.daldetix.answer.databinding.ActivitySigninBinding;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.UUID;

/** Job 12: the week's sign-in screen, and making up a missed day. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends ServerTestBase {

    /** A Wednesday at the server: Monday and Tuesday of its week can be made up. */
    private static final Clock WEDNESDAY = Clock.fixed(
            LocalDate.of(2025, 6, 11).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());

    @Before
    public void logIn() throws Exception {
        JsonObject result = post("/user/wechat-login", "{\"code\":\"" + UUID.randomUUID() + "\"}", "");
        ConterDatas.USER_ID = result.get("userId").getAsInt();
        ConterDatas.USN = result.get("usn").getAsString();
    }

    @After
    public void realClock() {
        server.setClock(Clock.systemDefaultZone());
    }

    private static ActivitySigninBinding open() {
        ActivitySigninBinding vb = Robolectric.buildActivity(SignInActivity.class).setup().get().vb;
        waitUntil(() -> "周日".contentEquals(vb.sundayDay.getText()));
        return vb;
    }

    /** Today's slot signs in and then shows as signed; tapping it again says so. The banner is shown. */
    @Test
    public void signsInToday() {
        server.setClock(Clock.systemDefaultZone());
        ActivitySigninBinding vb = open();
        assertEquals("周一", vb.oneDay.getText().toString());
        assertEquals("+10", vb.oneGold.getText().toString());
        assertEquals("+30", vb.sundayGold.getText().toString());
        assertEquals(1, vb.ads.getChildCount());
        assertEquals(View.VISIBLE, vb.ads.getVisibility());

        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        View[] signIn = {vb.oneSignin, vb.twoSignin, vb.threeSignin, vb.fourSignin, vb.fiveSignin, vb.sixSignin, vb.sundaySignin};
        View[] over = {vb.oneOver, vb.twoOver, vb.threeOver, vb.fourOver, vb.fiveOver, vb.sixOver, vb.sundayOver};
        View[] day = {vb.oneDay, vb.twoDay, vb.threeDay, vb.fourDay, vb.fiveDay, vb.sixDay, vb.sundayDay};
        assertEquals(View.GONE, over[today].getVisibility());
        signIn[today].performClick();
        waitUntil(() -> over[today].getVisibility() == View.VISIBLE);
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());

        // A finger on the day's label reaches the signed day's cover, not the sign-in again.
        tap(day[today]);
        waitUntil(() -> !"签到成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已经签到过了！", ShadowToast.getTextOfLatestToast());
    }

    /** Touches the screen at the middle of the view: the topmost view there takes the tap. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** On a Wednesday only Monday and Tuesday are offered; making up Monday pays its reward. */
    @Test
    public void makesUpAMissedDay() throws Exception {
        server.setClock(WEDNESDAY);
        ActivitySigninBinding vb = open();
        assertEquals(View.VISIBLE, vb.oneMask.getVisibility());
        assertEquals(View.VISIBLE, vb.twoMask.getVisibility());
        assertEquals(View.GONE, vb.threeMask.getVisibility());
        assertEquals(View.GONE, vb.fourMask.getVisibility());

        // The week comes back once without its days: the slots keep theirs, and the next answer shows.
        answerNext(ConterDatas.GET_USER_SIGN, "{\"code\":10000,\"result\":{}}");
        vb.oneMask.performClick();
        waitUntil(() -> UserInfo.getUserYB() == 40);
        finishRequests();
        vb.twoMask.performClick();
        waitUntil(() -> vb.oneOver.getVisibility() == View.VISIBLE && vb.twoOver.getVisibility() == View.VISIBLE);
        assertEquals("补签成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, vb.oneMask.getVisibility());
    }

    /** A day shown as missed that has since left the week is refused with the server's reason. */
    @Test
    public void refusesADayNoLongerCompensable() {
        server.setClock(WEDNESDAY);
        ActivitySigninBinding vb = open();
        server.setClock(Clock.offset(WEDNESDAY, Duration.ofDays(7)));

        vb.oneMask.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该日期不可补签", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, vb.oneOver.getVisibility());
    }
}
