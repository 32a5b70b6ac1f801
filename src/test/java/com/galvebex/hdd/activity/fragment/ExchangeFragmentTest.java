/*
 * Robolectric tests of the exchange tab in MainActivity, run against the test server. Each test
 * logs in a new WeChat or tourist user at the server, puts its usn and id into ConterDatas, and
 * opens the main screen. It then switches to the exchange tab and waits for the four goods.
 * Buttons are pressed on goods laid out by good(). Results are read from toasts, dialogs and the
 * list. The balance is checked on the server through post("/asset/get") to show a refusal changed
 * nothing.
 */
package com.galvebex.hdd.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.answer.R;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.activity.LogonActivity;
import com.galvebex.hdd.activity.RecordActivity;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** Job 15: the exchange tab, and the rules of exchanging. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeFragmentTest extends ServerTestBase {

    private MainActivity main;
    private ExchangeFragment exchange;

    /** Logs a new user in at the server and stores it as the login screen does. */
    private static void logIn(boolean tourist) {
        // A tourist login and a WeChat login with a fresh random code both go out with an empty
        // usn. The usn they return is used for the calls after them.
        JsonObject me = tourist ? post("/user/tourist-login", "{}", "")
                : post("/user/wechat-login", "{\"code\":\"" + UUID.randomUUID() + "\"}", "");
        ConterDatas.USN = me.get("usn").getAsString();
        ConterDatas.USER_ID = me.get("userId").getAsInt();
        JsonObject info = post("/user/get-info", "{}", ConterDatas.USN);
        UserInfo.setUserName(info.get("nickName").getAsString());
        UserInfo.setUserTourist(info.get("tourist").getAsBoolean());
    }

    private void openExchangeTab() {
        ConterDatas.isPlayMusic = false;
        // The answer tab's barrage never stops animating: frames run only when the clock is moved.
        ShadowChoreographer.setPaused(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab button is clicked only after the fragment exists, so the lookup below finds it.
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExchangeFragment));
        tab(main, R.id.exchange).performClick();
        exchange = (ExchangeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExchangeFragment).findFirst().get();
        // The tab counts as open once the adapter holds four goods.
        await(() -> exchange.vb.goldList.getAdapter().getItemCount() == 4);
    }

    private View good(int position) {
        RecyclerView list = exchange.vb.goldList;
        // The list is measured and laid out at 1000 by 3000 px on each call, so the view holder
        // reflects the adapter's current state. Without a layout, findViewHolderForAdapterPosition
        // returns null. The height must fit position 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The newcomer's 30 ingots buy the 0.3 yuan good once: success dialog, then balance and limit refreshed. */
    @Test
    public void exchangesAGood() {
        logIn(false);
        openExchangeTab();
        // The new WeChat user's 30 ingots show as the balance. The first good costs exactly 30 and
        // may be exchanged once.
        assertEquals("30", exchange.vb.tvUserContent.getText().toString());
        assertEquals("到账用户 ： " + UserInfo.getUserName(), exchange.vb.userName.getText().toString());
        assertEquals("0.3元", text(good(0), R.id.money));
        assertEquals("30元宝", text(good(0), R.id.gold));
        assertEquals("剩余1次", text(good(0), R.id.exchangeNUm));

        good(0).findViewById(R.id.exchange).performClick();
        // contentEquals compares with the CharSequence the view holds, without turning it into a
        // String first.
        await(() -> "0".contentEquals(exchange.vb.tvUserContent.getText()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's text is read from its content view.
        assertEquals("兑换申请已提交", text(dialog.findViewById(android.R.id.content), R.id.context));
        // With its one exchange used, the good reads sold out after the refresh.
        await(() -> "已兑完".equals(text(good(0), R.id.exchangeNUm)));

        // Exchanged up to its limit, the good is disabled.
        good(0).findViewById(R.id.exchange).performClick();
        await(() -> "不可以兑换了!".equals(ShadowToast.getTextOfLatestToast()));

        exchange.vb.record.performClick();
        assertEquals(RecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A sold-out good is refused on the spot; one dearer than the balance is refused by the server. */
    @Test
    public void refusesASoldOutGoodAndAShortBalance() {
        logIn(false);
        openExchangeTab();
        // Good 3 already reads sold out on opening, so the toast comes without any exchange.
        assertEquals("已兑完", text(good(3), R.id.exchangeNUm));
        good(3).findViewById(R.id.exchange).performClick();
        await(() -> "不可以兑换了!".equals(ShadowToast.getTextOfLatestToast()));

        good(1).findViewById(R.id.exchange).performClick();
        await(() -> "兑换失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        // The server still reports 30 ingots and good 1 still has 3 exchanges left, so the refused
        // exchange spent nothing.
        assertEquals("30", post("/asset/get", "{}", ConterDatas.USN).get("yb").getAsString());
        assertEquals("剩余3次", text(good(1), R.id.exchangeNUm));
    }

    /** A mall answer without its goods list leaves the shelf empty. */
    @Test
    public void showsNoGoodsWhenTheMallListsNone() throws Exception {
        logIn(false);
        openExchangeTab();
        // The next mall answer has code 10000 and a yuanbao field but no goods list. Calling
        // yuanbaoMall directly reloads the tab with it.
        answerNext(ConterDatas.USER_YUAN_BAO_MALL, "{\"code\":10000,\"result\":{\"yuanbao\":\"30\"}}");
        exchange.yuanbaoMall();
        await(() -> exchange.vb.goldList.getAdapter().getItemCount() == 0);
        // The balance still comes from the yuanbao field even though the shelf is empty.
        assertEquals("30", exchange.vb.tvUserContent.getText().toString());
    }

    /** A tourist is asked to log in with WeChat instead, and going on leads to the login screen. */
    @Test
    public void asksATouristToLogIn() {
        logIn(true);
        openExchangeTab();
        // A tourist has no name to show, so the label reads that the user is not logged in.
        assertEquals("您还未登陆！", exchange.vb.userName.getText().toString());

        good(0).findViewById(R.id.exchange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还未登陆需要进行微信登陆后才能进行体现", text(dialog.findViewById(android.R.id.content), R.id.context));
        // Going on from the dialog starts the login screen and finishes the main screen. The
        // balance on the server stays at 30.
        dialog.findViewById(R.id.rateContext).performClick();
        assertEquals(LogonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("30", post("/asset/get", "{}", ConterDatas.USN).get("yb").getAsString());
    }
}
