package com.galvebex.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.answer.R;
import com.daldetix.answer.databinding.ActivityRecordBinding;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.utils.ConterDatas;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.UUID;

/** Job 16: the balance records, a page of 20 at a time, filtered by type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real fonts measure the drop-down's rows
public class RecordActivityTest extends ServerTestBase {

    private ActivityRecordBinding vb;

    private static JsonObject post(String path, String body) {
        return post(path, body, ConterDatas.USN);
    }

    /**
     * A new WeChat user with 27 records, newest first: one exchange (-30), 25 videos (+10 each)
     * and the newcomer's red envelope (+30).
     */
    @Before
    public void userWithRecords() throws IOException {
        ConterDatas.USN = "";
        JsonObject me = post("/user/wechat-login", "{\"code\":\"" + UUID.randomUUID() + "\"}");
        ConterDatas.USN = me.get("usn").getAsString();
        ConterDatas.USER_ID = me.get("userId").getAsInt();
        for (int i = 0; i < 25; i++) {
            String sn = post("/ad/apply", "{\"scenario\":\"task\"}").get("resourceSn").getAsString();
            post("/ad/complete", "{\"resourceSn\":\"" + sn + "\"}");
        }
        post("/mall/exchange", "{\"goodsId\":\"1\"}");
        vb = Robolectric.buildActivity(RecordActivity.class).setup().get().vb;
        waitUntil(() -> vb.recordList.getAdapter().getItemCount() > 0);
    }

    private String row(int position, int id) {
        RecyclerView list = vb.recordList;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its last row, as a fling to the end does. */
    private void scrollToEnd() {
        vb.recordList.smoothScrollToPosition(vb.recordList.getAdapter().getItemCount() - 1);
    }

    @Test
    public void showsTotalsAndLoadsTheNextPageAtTheEnd() {
        assertEquals("250", vb.haveGold.getText().toString());
        assertEquals("280", vb.numGold.getText().toString());
        assertEquals("30", vb.usedGold.getText().toString());
        assertEquals(20, vb.recordList.getAdapter().getItemCount());
        assertEquals("兑换", row(0, R.id.goldType));
        assertEquals("-30", row(0, R.id.record));

        scrollToEnd();
        waitUntil(() -> vb.recordList.getAdapter().getItemCount() == 27);
        assertEquals("新人红包", row(26, R.id.goldType));
        assertEquals("30", row(26, R.id.record));
    }

    /** Past the last page the rows stay as they are and the user is told there are no more. */
    @Test
    public void stopsAfterTheLastPage() {
        scrollToEnd();
        waitUntil(() -> vb.recordList.getAdapter().getItemCount() == 27);
        scrollToEnd();
        waitUntil(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(27, vb.recordList.getAdapter().getItemCount());
    }

    /**
     * Picking a type shows only its records; a type with none empties the list. Every type's name
     * shows whole in the drop-down.
     */
    @Test
    public void filtersByType() {
        assertEquals("全部", vb.types.getText().toString());
        vb.types.performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(8, popup.getListView().getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < popup.getListView().getChildCount(); i++) {
            TextView type = (TextView) popup.getListView().getChildAt(i);
            assertEquals(type.getText() + " is cut off", 0, type.getLayout().getEllipsisCount(0));
        }
        popup.performItemClick(1);
        assertEquals("新人红包", vb.types.getText().toString());
        waitUntil(() -> vb.recordList.getAdapter().getItemCount() == 1);
        assertEquals("新人红包", row(0, R.id.goldType));

        vb.types.performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2);
        waitUntil(() -> vb.recordList.getAdapter().getItemCount() == 0);
        assertEquals("没有多数据！", ShadowToast.getTextOfLatestToast());
    }
}
