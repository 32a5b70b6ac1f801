package com.galvebex.hdd.views;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import com.galvebex.hdd.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer tab's background video, sized to its slot. */
@RunWith(RobolectricTestRunner.class)
public class CenterCropVideoViewTest extends ServerTestBase {

    /** A 16:9 video keeps inside a 1900x1000 slot; a slot of open height measures without a crash. */
    @Test
    public void wideVideoKeepsInsideItsSlot() {
        CenterCropVideoView view = new CenterCropVideoView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getVideoWidth() {
                return 1920;
            }

            @Override
            public int getVideoHeight() {
                return 1080;
            }
        };
        view.measure(MeasureSpec.makeMeasureSpec(1900, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        assertEquals(1777, view.getMeasuredWidth());
        assertEquals(1000, view.getMeasuredHeight());

        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
}
