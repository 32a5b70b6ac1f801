/*
 * Shows a queue of inflated item views as horizontally scrolling comments. startPlay waits for a
 * known size and posts the first show message. The handler then shows one queued view per message
 * in round-robin order and reschedules itself after a delay based on queue length. showDanmuBean
 * places each view on a row, scrolls it right to left for 10 seconds, then removes it and frees
 * the row. setShow pauses or resumes the cycle, and clicking an item toggles a like reported
 * through the listener.
 */
package com.galvebex.hdd.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.daldetix.answer.R;
import com.galvebex.hdd.bean.DanmuBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DanmuView extends FrameLayout {
    private final String TAG = "DanmuBeanView";
    private int mWidth;
    private int mHeight;
    private List<View> mViews = new ArrayList<>();
    private static final long DEFAULT_QUERY_DURATION = 5000L;
    private static final long DEFAULT_ANIM_DURATION = 10000L;

    /**
     * Top margins of rows held by views still scrolling, stored as Integer values that match each
     * view's tag.
     */
    private Set existMarginValues = new HashSet();
    /**
     * Position in mViews of the next view to show, wrapping to 0 after the last.
     */
    private int nowIndex = 0;
    private int mTopGravity = Gravity.CENTER_VERTICAL;

    private boolean IS_SHOW = true;

    private final int TIP_SHOW_DANMU = 256;
    private final int TIP_HIDE_DANMU = 257;

    private OnClickListener mListener;
    private RequestManager mGlide;
    /**
     * 是否固定只有一条顶部弹幕
     */
    private boolean TopDirectionFixed;


    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIP_SHOW_DANMU) {
                // Dropping other pending show messages keeps a single chain, so repeated startPlay
                // or setShow calls do not start parallel cycles.
                removeMessages(msg.what);
                if (IS_SHOW && (mViews.size() > 0)){
                    View view = mViews.get(nowIndex);
                    if (view != null) {
                        showDanmuBean(view);
                    }
                    nowIndex++;
                    if (nowIndex == mViews.size()){
                        nowIndex = 0;
                    }
                    sendEmptyMessageDelayed(TIP_SHOW_DANMU, getDuration());
                }
            } else if (msg.what == TIP_HIDE_DANMU){
                removeMessages(msg.what);
                // Resuming after a hide starts again from the first queued view.
                nowIndex = 0;
            }
        }
    };

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setTopGravity(int mTopGravity) {
        this.mTopGravity = mTopGravity;
    }

    /**
     * Sets the Glide manager that item inflation uses, so this overload must run before
     * add(DanmuBean).
     */
    public void add(List<DanmuBean> list, RequestManager glide) {
        mGlide = glide;
        // Replaces the queue, restarts it from the first item and frees all claimed rows. Views
        // already scrolling keep running.
        mViews = new ArrayList<>();
        nowIndex = 0;
        existMarginValues = new HashSet();
        for (int i = 0; i < list.size(); i++) {
            addDanmuBeanToQueue(list.get(i));
        }
    }

    public void add(DanmuBean bean) {
        addDanmuBeanToQueue(bean);
    }

    public DanmuView(Context context) {
        this(context, null);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Delay before the next item is shown. Each view comes back after size times this delay, e.g.
     * 3 x 10000 ms = 30 s, which is longer than the 10 s scroll. From seven items up, 5 s each
     * gives at least 35 s.
     */
    private long getDuration() {
        if (mViews != null) {
            if (mViews.size() == 1)
                return 18300;
            if (mViews.size() == 2)
                return 15000;
            if (mViews.size() == 3)
                return 10000;
            if (mViews.size() == 4)
                return 7000;
            if (mViews.size() == 5)
                return 6000;
            if (mViews.size() == 6)
                return 5500;

        }
        return DEFAULT_QUERY_DURATION;
    }

    private void addDanmuBeanToQueue(DanmuBean bean) {
        if (bean == null)
            return;
        final View view = View.inflate(getContext(), R.layout.view_danmu, null);

        ((TextView) view.findViewById(R.id.tv_user_content)).setText(bean.getUserContent());

        ((TextView) view.findViewById(R.id.tv_user_location)).setText(bean.getUserLocation().isEmpty() ? "广东省" : bean.getUserLocation());

        final TextView userLike = view.findViewById(R.id.tv_user_like);
        if (bean.getUserLike().equals("认同")){
            userLike.setText(bean.getUserLike());
        } else {
            userLike.setText("x" + bean.getUserLike());
        }

        CircleImageView headerView = view.findViewById(R.id.iv_user_icon);
        LoadImage(mGlide, bean.getHeaderUrl(), headerView);

        // Toggles a like, where isFirst means not yet liked. The first click reports 1 and shows
        // the stored count plus one, or x1 if the label had no count. The next click reports -1
        // and restores the stored count or the bare label. mListener must be set before any click.
        view.setOnClickListener(v -> {
            if (bean.isFirst()) {
                mListener.onItemClick(bean.getId(), 1);
                if (!userLike.getText().equals("认同")){
                    userLike.setText("x" + (Integer.parseInt(bean.getUserLike()) + 1));
                } else {
                    userLike.setText("x1");
                }
                bean.setFirst(false);
            } else {
                mListener.onItemClick(bean.getId(), -1);
                if (!userLike.getText().equals("x1")) {
                    userLike.setText("x" + bean.getUserLike());
                } else {
                    userLike.setText("认同");
                }
                bean.setFirst(true);
            }
        });

        // Unconstrained measuring fixes the item's size once, and showDanmuBean uses it for the
        // layout params, the scroll distance and the row height.
        view.measure(0, 0);
        mViews.add(view);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void startPlay(boolean topDirection) {
        TopDirectionFixed = topDirection;

        // A size of 0 means unknown, so startPlay waits for one layout pass and takes the content
        // size inside the padding before starting.
        if (mWidth == 0 || mHeight == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mWidth == 0)
                        mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    if (mHeight == 0)
                        mHeight = getHeight() - getPaddingTop() - getPaddingBottom();

                    if (mViews.size() > 0) {
                        handler.sendEmptyMessage(TIP_SHOW_DANMU);
                    }
                }
            });
        } else {
            if (mViews.size() > 0) {
                handler.sendEmptyMessage(TIP_SHOW_DANMU);
            }
        }
    }

    private void showDanmuBean(final View view) {
        Log.d(TAG, "mWidth:" + mWidth + " mHeight:" + mHeight);

        final FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
        // The item starts fully off the right edge, and the animator moves leftMargin from mWidth
        // to minus the item's width, so it ends fully off the left edge.
        Params.leftMargin = mWidth;

        // Fixed mode puts every item on the one row given by mTopGravity and leaves topMargin at
        // 0. Otherwise each item gets a random free row.
        if (TopDirectionFixed) {
            Params.gravity = mTopGravity | Gravity.LEFT;
        } else {
            Params.gravity = Gravity.LEFT | Gravity.TOP;
            Params.topMargin = getRandomTopMargin(view);
        }

        view.setLayoutParams(Params);
        // The tag holds the row so that the end listener frees the same value.
        view.setTag(Params.topMargin);

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(mWidth, -view.getMeasuredWidth());
        valueAnimator.addUpdateListener((ValueAnimator animation) -> {
            Params.leftMargin = (int) animation.getAnimatedValue();
            view.setLayoutParams(Params);
        });
        addView(view);
        valueAnimator.setDuration(DEFAULT_ANIM_DURATION);
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.clearAnimation();
                existMarginValues.remove(view.getTag());
                removeView(view);
                animation.cancel();
            }
        });
    }

    /**
     * Splits the height into rows one item high, at least one, and returns a row's top margin,
     * with row 0 moved down to 10. Example: height 300 and item height 80 give 3 rows 100 apart,
     * so the margins are 10, 100 or 200. The clamp branch is taken only when the item is taller
     * than the view, e.g. 60 - 80 - 10 = -30.
     */
    private int getRandomTopMargin(View view) {
        int linesCount = mHeight / view.getMeasuredHeight();
        if (linesCount <= 1) {
            linesCount = 1;
        }
        int lineIndex;
        int marginValue;
        Log.d(TAG, "linesCount:" + linesCount);
        // Retries random rows until it finds one not currently in use. Once every row is in use,
        // the last row picked is shared.
        do {
            lineIndex = (int) (Math.random() * linesCount);
            marginValue = (lineIndex * (mHeight / linesCount) > mHeight - view.getMeasuredHeight()) ? (mHeight - view.getMeasuredHeight() - 10) : (lineIndex * (mHeight / linesCount));
            marginValue = (marginValue == 0) ? 10 : marginValue;
        } while (existMarginValues.contains(marginValue) && existMarginValues.size() < linesCount);
        existMarginValues.add(marginValue);
        Log.d(TAG, "marginValue:" + marginValue);
        return marginValue;
    }

    /**
     * Hiding stops scheduling and resets to the first item, while views already on screen finish
     * their scroll. Showing restarts the cycle at once.
     */
    public void setShow(boolean isShow){
        this.IS_SHOW = isShow;
        if (!isShow) {
            handler.removeMessages(TIP_SHOW_DANMU);
            handler.removeMessages(TIP_HIDE_DANMU);
            handler.sendEmptyMessage(TIP_HIDE_DANMU);
        } else {
            handler.removeMessages(TIP_HIDE_DANMU);
            handler.removeMessages(TIP_SHOW_DANMU);
            handler.sendEmptyMessage(TIP_SHOW_DANMU);
        }
    }

    public boolean hasViews(){
        return mViews != null && mViews.size() > 0;
    }

    /**
     * Drops every pending message, stopping the cycle without resetting nowIndex or IS_SHOW.
     */
    public void removeHandler(){
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnClickListener {
        void onItemClick(long id, int like);
    }


    public void LoadImage(RequestManager mGlide, String imageUrl, ImageView view) {
        // The fan drawable stands in both while loading and when loading fails.
        mGlide.load(imageUrl).placeholder(R.drawable.fan).error(R.drawable.fan).into(view);
    }
}
