package com.galvebex.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daldetix.answer.databinding.ActivitySigninBinding;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.utils.ConterDatas;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Job 12: the week's sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends ServerTestBase {

    /** A Wednesday: Monday and Tuesday of its week can be made up. */
    private static final Clock WEDNESDAY = Clock.fixed(
            LocalDate.of(2025, 6, 11).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());

    @Before
    public void logIn() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        JsonObject body = new JsonObject();
        body.addProperty("code", UUID.randomUUID().toString());
        Request request = new Request.Builder().url(System.getProperty("answer.server") + "/user/wechat-login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
            ConterDatas.USER_ID = result.get("userId").getAsInt();
            ConterDatas.SUN = result.get("usn").getAsString();
        }
    }

    @After
    public void realClock() {
        server.setClock(Clock.systemDefaultZone());
    }

    private static View[] slots(ActivitySigninBinding vb, String part) {
        switch (part) {
            case "signin":
                return new View[]{vb.oneSignin, vb.twoSignin, vb.threeSignin, vb.fourSignin, vb.fiveSignin, vb.sixSignin, vb.sundaySignin};
            case "mask":
                return new View[]{vb.oneMask, vb.twoMask, vb.threeMask, vb.fourMask, vb.fiveMask, vb.sixMask, vb.sundayMask};
            default:
                return new View[]{vb.oneOver, vb.twoOver, vb.threeOver, vb.fourOver, vb.fiveOver, vb.sixOver, vb.sundayOver};
        }
    }

    /** Today's slot signs in; then it shows signed, and a second tap says so. The banner is there. */
    @Test
    public void signsToday() {
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        ActivitySigninBinding vb = Robolectric.buildActivity(SignInActivity.class).setup().get().vb;
        waitUntil(() -> "周日".contentEquals(vb.sundayDay.getText()));
        assertEquals("周一", vb.oneDay.getText().toString());
        assertEquals("+10", vb.oneGold.getText().toString());
        assertEquals("+30", vb.sundayGold.getText().toString());
        assertEquals(1, vb.ads.getChildCount());

        slots(vb, "signin")[today].performClick();
        waitUntil(() -> slots(vb, "over")[today].getVisibility() == View.VISIBLE);
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());

        slots(vb, "over")[today].performClick();
        waitUntil(() -> "已经签到过了！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** On a Wednesday, Monday is offered for make-up; making it up turns it signed. */
    @Test
    public void makesUpAnEarlierDay() {
        server.setClock(WEDNESDAY);
        ActivitySigninBinding vb = Robolectric.buildActivity(SignInActivity.class).setup().get().vb;
        waitUntil(() -> vb.oneMask.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, vb.threeMask.getVisibility());
        assertEquals(View.GONE, vb.fourMask.getVisibility());

        vb.oneMask.performClick();
        waitUntil(() -> vb.oneOver.getVisibility() == View.VISIBLE);
        assertEquals("补签成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, vb.twoMask.getVisibility());
    }

    /** A day shown as compensable that has since left the week is refused with the server's reason. */
    @Test
    public void refusesADayNoLongerCompensable() {
        server.setClock(WEDNESDAY);
        ActivitySigninBinding vb = Robolectric.buildActivity(SignInActivity.class).setup().get().vb;
        waitUntil(() -> vb.oneMask.getVisibility() == View.VISIBLE);
        server.setClock(Clock.offset(WEDNESDAY, java.time.Duration.ofDays(7)));

        vb.oneMask.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该日期不可补签", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, vb.oneOver.getVisibility());
    }
}
