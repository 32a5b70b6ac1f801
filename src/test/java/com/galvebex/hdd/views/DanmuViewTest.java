package com.galvebex.hdd.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daldetix.answer.R;
import com.galvebex.hdd.ServerTestBase;
import com.galvebex.hdd.bean.DanmuBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

/** The answer tab's barrage strip. */
@RunWith(RobolectricTestRunner.class)
public class DanmuViewTest extends ServerTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void settle() {
        // The barrage never stops launching: frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    private static List<DanmuBean> beans(int count, String text) {
        List<DanmuBean> beans = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            DanmuBean bean = new DanmuBean();
            bean.setId(i);
            bean.setFirst(true);
            bean.setUserLike("11");
            bean.setUserLocation("广东省");
            bean.setUserContent(text + i);
            beans.add(bean);
        }
        return beans;
    }

    /** Runs the task on the handler's thread and returns its result. */
    private static <T> T on(Handler handler, Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<>(task);
        handler.post(future);
        return future.get(10, TimeUnit.SECONDS);
    }

    /** A shorter list given during playback plays from its first item on the next launch. */
    @Test
    public void shorterListPlaysFromItsStart() {
        DanmuView view = new DanmuView(context);
        view.setWidth(1080);
        view.setHeight(300);
        view.add(beans(3, "旧"), Glide.with(context));
        view.startPlay(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        view.add(beans(1, "新"), Glide.with(context));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TextView last = view.getChildAt(view.getChildCount() - 1).findViewById(R.id.tv_user_content);
        assertEquals("新0", last.getText().toString());
    }

    /**
     * In a strip one item high, seven items launch every 5 s while each scrolls for 10 s: the
     * second launch shares the one row. The strip runs on its own thread, so a hang shows as a
     * timeout.
     */
    @Test
    public void fullStripSharesItsRow() throws Exception {
        HandlerThread thread = new HandlerThread("barrage");
        thread.setDaemon(true);
        thread.start();
        Handler barrage = new Handler(thread.getLooper());
        DanmuView view = on(barrage, () -> new DanmuView(context));
        view.setWidth(1080);
        view.setHeight(40);
        view.add(beans(7, "条"), Glide.with(context));
        view.startPlay(false);
        assertEquals(1, (int) on(barrage, view::getChildCount));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        try {
            assertEquals(2, (int) on(barrage, view::getChildCount));
        } finally {
            // Should the launch still be looking for a row, fresh rows let it end, and the run too.
            view.add(new ArrayList<>(), Glide.with(context));
            thread.quit();
        }
    }
}
