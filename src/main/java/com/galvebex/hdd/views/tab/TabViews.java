/*
 * Builds a three-tab bottom navigation around a swipeable pager of fragments. Callers construct
 * the view, then must call initViews with a fragment manager and fragment list before any other
 * method, because the pager, tab icons and notice badge are only looked up from the inflated
 * layout there. Tab taps, page swipes and setChangeCheck all route through select, which, for
 * positions 0 to 2, highlights the one icon that matches the pager's current page. The middle tab
 * is chosen at start-up by simulating a click on it.
 */
package com.galvebex.hdd.views.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldetix.answer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部切换View
 */
public class TabViews extends LinearLayout {
    /**
     * Pages shown by the adapter, one per position. initViews replaces it with the caller's own
     * list reference, so getCount and getItem read that list directly.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private Context context;
    private FragmentManager fragmentManager;
    private RelativeLayout containerView;
    private ViewPage viewPage;

    private ImageView task, answer, exchange;
    private TextView notice;
    private PageAdapter pageAdapter;

    /**
     * Delegates with null attributes so that creation from code and from XML both store the
     * context.
     */
    public TabViews(Context context) {
        this(context, null);
    }

    public TabViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 是否允许滑动
     */
    public void setCanScroll(boolean isCanScroll) {
        // viewPage is null until initViews runs, so this must not be called earlier.
        viewPage.setCanScroll(isCanScroll);
    }

    /**
     * Must run once after construction. It overwrites the constructor's context, then inflates the
     * layout and attaches it to this view.
     */
    public void initViews(Context context, FragmentManager fragmentManager, List<Fragment> fragments) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with a null root drops the root element's layout_ attributes, so addView below
        // attaches it with default LinearLayout parameters.
        containerView = (RelativeLayout) View.inflate(context, R.layout.container_layout, null);
        task = containerView.findViewById(R.id.task);
        answer = containerView.findViewById(R.id.answer);
        exchange = containerView.findViewById(R.id.exchange);
        notice = containerView.findViewById(R.id.notice);
        viewPage = containerView.findViewById(R.id.viewPager);
        addView(containerView);

        // The adapter and listeners have to exist before the simulated click. Otherwise
        // performClick would reach no listener and the icons would stay unhighlighted.
        setAdapter();
        setOnClick();

        // performClick runs the answer listener synchronously: the pager moves to page 1 and that
        // icon is highlighted.
        answer.performClick();
    }

    /**
     * Zero hides the badge but keeps its space (INVISIBLE, not GONE). Any other value, negatives
     * included, is shown as text; for example, 5 shows "5".
     */
    public void setNotice(int count) {
        if (count == 0) {
            notice.setVisibility(INVISIBLE);
        } else {
            notice.setVisibility(VISIBLE);
            notice.setText("" + count);
        }
    }

    /**
     * Expects 0, 1 or 2, since select changes nothing for other indexes. select is called directly
     * because ViewPager skips onPageSelected when the requested page is already current.
     */
    public void setChangeCheck(int changeCheck) {
        viewPage.setCurrentItem(changeCheck);
        viewPage.getChildAt(changeCheck).isSelected();
        select(changeCheck);
    }

    /**
     * Each icon maps to a fixed page: task to 0, answer to 1, exchange to 2. When the page
     * actually changes, select runs twice (once from the page listener, once here), which is
     * harmless because it only sets state.
     */
    private void setOnClick() {
        task.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    viewPage.setCurrentItem(0);
                    viewPage.getChildAt(0).isSelected();
                    select(0);
                } catch (Exception e) {

                }
            }
        });

        answer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    viewPage.setCurrentItem(1);
                    viewPage.getChildAt(1).isSelected();
                    select(1);
                } catch (Exception e) {
                }
            }
        });

        exchange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPage.setCurrentItem(2);
                viewPage.getChildAt(2).isSelected();
                select(2);
            }
        });
    }

    private void setAdapter() {
        pageAdapter = new PageAdapter(fragmentManager);
        viewPage.setAdapter(pageAdapter);
        // Every page within 10 positions of the current one stays created. With a three-page list,
        // all fragments are therefore instantiated up front and not torn down while swiping.
        viewPage.setOffscreenPageLimit(10);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the icons in step when the user swipes instead of tapping.
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int getCheckPosition() {
        return viewPage.getCurrentItem();
    }

    /**
     * Gives the chosen icon the checked background and selected state and clears both on the other
     * two. Any position other than 0, 1 or 2 matches no case and leaves the icons as they are.
     */
    private void select(int position) {
        switch (position) {
            case 0:
                task.setBackgroundResource(R.drawable.tab_home_checked);
                answer.setBackground(null);
                exchange.setBackground(null);
                task.setSelected(true);
                answer.setSelected(false);
                exchange.setSelected(false);
                break;
            case 1:
                answer.setBackgroundResource(R.drawable.tab_home_checked);
                task.setBackground(null);
                exchange.setBackground(null);
                task.setSelected(false);
                answer.setSelected(true);
                exchange.setSelected(false);
                break;
            case 2:
                exchange.setBackgroundResource(R.drawable.tab_home_checked);
                task.setBackground(null);
                answer.setBackground(null);
                task.setSelected(false);
                answer.setSelected(false);
                exchange.setSelected(true);
                break;
        }
    }

    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            // With this behavior only the current page's fragment is resumed; the other attached
            // fragments stay capped at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the caller's own instance. FragmentPagerAdapter calls getItem only when the
            // manager holds no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
