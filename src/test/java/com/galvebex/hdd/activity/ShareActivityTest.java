/*
 * Runs one long journey through the invite screen against the local server. It sets up a user and
 * a friend who bound that user's promotion code, then reaches the invite screen through the main
 * screen's task tab. It checks the income totals, the friend list and the ticker, the copy and
 * share buttons, and both income lists (one fed a faked answer). Frames are paused, so waits go
 * through await, which moves the clock a frame each round. The main screen is paused while the
 * invite screen is open and resumed once it finishes, so that the tab it asked for can be checked.
 */
package com.galvebex.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.daldetix.answer.R;
import com.daldetix.answer.databinding.ActivityAgentBinding;
import com.daldetix.answer.databinding.ActivityShareBinding;
import com.galvebex.hdd.MainActivity;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.activity.fragment.TaskFragment;
import com.galvebex.hdd.utils.ConterDatas;
import com.galvebex.hdd.utils.UserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 13: the invite screen, its income lists, and its way back to the exchange tab. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest extends ServerTestBase {

    /**
     * Each call makes a new WeChat user, because the random code is unknown to the server; the usn
     * is empty since the caller is not logged in.
     */
    private static JsonObject wechatUser() throws Exception {
        return post("/user/wechat-login", "{\"code\":\"" + UUID.randomUUID() + "\"}", "");
    }

    /**
     * One method covers the whole journey, since each step starts from the screen state the step
     * before it left.
     */
    @Test
    public void showsIncomeAndFriendsAndLeadsToExchange() throws Exception {
        JsonObject me = wechatUser();
        ConterDatas.USN = me.get("usn").getAsString();
        ConterDatas.USER_ID = me.get("userId").getAsInt();
        ConterDatas.isPlayMusic = false;
        // The answer tab's barrage never stops animating: frames run only when the clock is moved.
        ShadowChoreographer.setPaused(true);
        // The user's own promotion code is read from the server and stored where the app reads it.
        String code = post("/user/get-info", "{}", ConterDatas.USN).get("promotionCode").getAsString();
        UserInfo.setUserPromotionCode(code);
        String friend = wechatUser().get("usn").getAsString();
        // The friend binds that code, so the user gains one invited friend.
        post("/user/bind-referrer", "{\"promotionCode\":\"" + code + "\"}", friend);
        // The friend's name is kept so it can be found in the agent list later.
        String friendName = post("/user/get-info", "{}", friend).get("nickName").getAsString();

        // The task tab's invite button opens the screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Uses await because frames are paused; the fragments appear only as the clock moves.
        await(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TaskFragment));
        tab(main.get(), R.id.task).performClick();
        // The invite button lives in the task tab's fragment, found by type among those the main
        // screen holds.
        main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TaskFragment)
                .map(f -> (TaskFragment) f).findFirst().get().vb.goShare.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Pauses the main screen, as the new screen covering it would.
        main.pause();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        ActivityShareBinding vb = share.vb;
        // A thread-safe list, since the ticker may change the text from any thread while the test
        // reads the list.
        List<Thread> tickers = new CopyOnWriteArrayList<>();
        vb.lunbo.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { tickers.add(Thread.currentThread()); }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { }
        });
        // 80 is the newcomer's 30 plus the 50 for the invited friend, and the other two totals
        // show that 50.
        await(() -> "80".contentEquals(vb.nowGold.getText()));
        assertEquals("50", vb.numGold.getText().toString());
        assertEquals("50", vb.dayGold.getText().toString());
        assertEquals(1, vb.friendList.getAdapter().getItemCount());
        assertEquals(code, vb.num.getText().toString());
        await(() -> vb.lunbo.getText().toString().endsWith("邀请好友获得50元宝"));
        // The ticker's own thread hands each line to the main thread, the only one that may touch views.
        assertTrue(tickers.stream().allMatch(thread -> thread == Looper.getMainLooper().getThread()));

        vb.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip must hold the same promotion code the screen shows.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        await(() -> "复制成功！".equals(ShadowToast.getTextOfLatestToast()));

        // No WeChat on this device: the request reaches the SDK, which turns it down.
        vb.share.performClick();
        // The share button's outcome is seen only in the log under the FLOW tag.
        assertTrue(ShadowLog.getLogsForTag("FLOW").stream().anyMatch(log -> log.msg.equals("分享到微信 : false")));

        vb.agentGoldNext.performClick();
        // Opens the agent income screen with the intent the invite screen started.
        ActivityAgentBinding agent = Robolectric.buildActivity(AgentActivity.class, shadowOf(share).getNextStartedActivity()).setup().get().vb;
        assertEquals("代理收益", agent.topText.getText().toString());
        // The adapter is set once the server's answer has arrived.
        await(() -> agent.agentList.getAdapter() != null);
        // The activity's list gets no layout pass here, so it is measured and laid out by hand;
        // without a layout, findViewHolderForAdapterPosition returns no holder.
        agent.agentList.measure(0, 0);
        agent.agentList.layout(0, 0, 1000, 1000);
        TextView name = agent.agentList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type);
        assertEquals(friendName, name.getText().toString());

        // An answer that leaves the list out shows an empty one.
        answerNext(ConterDatas.USER_INVITE_RECORD, "{\"code\":10000,\"result\":{}}");
        // The faked answer applies to this click's request only.
        vb.mFriendGoldNext.performClick();
        ActivityAgentBinding friends = Robolectric.buildActivity(AgentActivity.class, shadowOf(share).getNextStartedActivity()).setup().get().vb;
        await(() -> friends.agentList.getAdapter() != null);
        // With the list missing from the answer, the adapter must still be set, with zero rows.
        assertEquals(0, friends.agentList.getAdapter().getItemCount());

        // Exchange finishes the invite screen.
        vb.exchange.performClick();
        assertTrue(share.isFinishing());
        // Resuming the main screen lets it act on the exchange request.
        main.resume();
        // The exchange tab sits at position 2 in the bar.
        assertEquals(2, main.get().vb.tabViews.getCheckPosition());
    }
}
