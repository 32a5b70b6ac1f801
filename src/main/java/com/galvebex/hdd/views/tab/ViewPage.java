/*
 * A ViewPager whose swiping can be switched off. While the flag is false it neither intercepts nor
 * consumes touch events, so touches fall through to child views. Programmatic setCurrentItem still
 * pages.
 */
package com.galvebex.hdd.views.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义viewpage
 */
public class ViewPage extends ViewPager {
    private boolean isCanScroll = true;

    public ViewPage(Context context) {
        this(context, null);
    }

    public ViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以滑动
     */
    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the superclass never sees the gesture while scrolling is off.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
