/*
 * Shared animation helpers reached through a lazily created singleton: endless attention effects
 * on single views, XML-loaded pulse and enter/exit animations, and a flight that moves an image
 * from a start point to a target view. For a flight, doAnim adds a transparent full-window overlay
 * to the activity's decor view, setAnim places a 90 dp image in it and runs a rotate, scale and
 * translate set, and the end listener removes the overlay. Flights share a running counter, the
 * isClean flag and the latest overlay; when the counter drops to zero a handler message clears
 * that overlay. Enter and exit animations report completion through one shared listener.
 */
package com.galvebex.hdd.anim;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daldetix.answer.R;
import com.galvebex.hdd.views.SeekAttentionView;

public class AnimUtils {
    public static AnimUtils animUtils;
    /**
     * Holds only the animator most recently started by flickerText; each call replaces the
     * reference.
     */
    private static ObjectAnimator animator;

    /**
     * Created on first call; every caller then shares its state, including the in/out listener and
     * the flight counters.
     */
    public static AnimUtils getInstance() {
        if (animUtils == null) {
            animUtils = new AnimUtils();
        }
        return animUtils;
    }

    public void viewShaking(View view) {
        ObjectAnimator animator = SeekAttentionView.tada(view);
        // The shake runs until the view's animator is cancelled; the animator is not kept here.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    /**
     * Same pattern as viewShaking with the side-to-side effect; the endless animator is not kept,
     * so only cancelling it on the view stops it.
     */
    public void viewSloshing(View view) {
        ObjectAnimator animator = SeekAttentionView.nope(view);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    public void flickerText(View view) {
        animator = flicker(view);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }

    /**
     * Scales both axes together over 600 ms: 1.0 at the start, down to 0.9 at 30% (180 ms) and
     * held to 40%, then up to 1.3 at 50% (300 ms) and held there; callers choose the repeat count.
     */
    public ObjectAnimator flicker(View target) {
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0, 1.0f),
                        Keyframe.ofFloat(0.3f, 0.9f), Keyframe.ofFloat(0.4f, 0.9f),
                        Keyframe.ofFloat(0.5f, 1.3f), Keyframe.ofFloat(0.6f, 1.3f),
                        Keyframe.ofFloat(0.7f, 1.3f), Keyframe.ofFloat(0.8f, 1.3f),
                        Keyframe.ofFloat(0.9f, 1.3f), Keyframe.ofFloat(1f, 1.3f), Keyframe.ofFloat(1.2f, 1.3f),
                        Keyframe.ofFloat(1f, 1.3f)),

                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0, 1.0f),
                        Keyframe.ofFloat(0.3f, 0.9f), Keyframe.ofFloat(0.4f, 0.9f),
                        Keyframe.ofFloat(0.5f, 1.3f), Keyframe.ofFloat(0.6f, 1.3f),
                        Keyframe.ofFloat(0.7f, 1.3f), Keyframe.ofFloat(0.8f, 1.3f),
                        Keyframe.ofFloat(0.9f, 1.3f), Keyframe.ofFloat(1f, 1.3f), Keyframe.ofFloat(1.2f, 1.3f),
                        Keyframe.ofFloat(1f, 1.3f)

                )).setDuration(600);
    }

    /**
     * 放大缩小动画
     */
    public void bigAndSmall(View view, Context context) {
        // Plays the answer_big_smill_anim resource once on the view; nothing is notified when it
        // ends.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.answer_big_smill_anim));
    }

    /**
     * Duration in milliseconds shared by the scale, rotate and translate parts of every flight.
     */
    private int animationDuration = 1000;
    /**
     * Latest overlay created by doAnim; the handler and onLowMemory clear only this one.
     */
    private FrameLayout animationViewGroup;
    /**
     * Counts flights that have started and not yet ended; onAnimationStart raises it and
     * onAnimationEnd lowers it.
     */
    private int runningAnimations = 0;
    /**
     * Set when the last running flight ends and reset once the handler has emptied the latest
     * overlay; doAnim checks it to decide whether to empty the new overlay first.
     */
    private boolean isClean = false;

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that creates the
     * singleton; both message 0 and the overlay-removal runnables run there.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // Any exception here, for example when no overlay has been created yet, is
                        // swallowed so isClean is still reset.
                        animationViewGroup.removeAllViews();
                    } catch (Exception e) {
                    }
                    isClean = false;
                    break;
            }

        }
    };

    /**
     * 图片从起始坐标飞向目标view的动画
     *
     * @param activity
     * @param context  上下文
     * @param startLocation 起始坐标 {x, y}
     */
    public void doAnim(Activity activity, Context context, View view, Drawable drawable, int[] startLocation) {
        // Each call adds a new full-window overlay to the decor view, removed again when its
        // flight ends; only the latest one is remembered for later clearing.
        FrameLayout rootView = createAnimLayout(activity, context);
        animationViewGroup = rootView;

        // Usual path with no clean-up pending; otherwise the fresh overlay is emptied before the
        // image is added, and the finally block sets isClean to true whether or not setAnim threw.
        if (!isClean) {
            setAnim(drawable, startLocation, context, view);
        } else {
            try {
                rootView.removeAllViews();
                isClean = false;
                setAnim(drawable, startLocation, context, view);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isClean = true;
            }
        }
    }


    public FrameLayout createAnimLayout(Activity activity, Context context) {
        // Attaching to the decor view lets the overlay cover the whole window, above the
        // activity's content.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;

    }


    /**
     * The start point becomes the left/top margins of a 90 dp square, so startLocation is the
     * image's top-left corner within the overlay.
     */
    public View addViewToAnimLayout(final ViewGroup vg, final View view, int[] startLocation, Context context) {
        int x = startLocation[0];
        int y = startLocation[1];

        vg.addView(view);
        // Fixed 90 dp square, converted to pixels for the current screen density.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dip2px(context, 90), dip2px(context, 90));
        lp.leftMargin = x;
        lp.topMargin = y;
        // The padding is 5 raw pixels, not converted from dp.
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(lp);

        return view;

    }

    // dp和像素转换
    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: at density 3.0, 90 dp gives 270.5, truncated to
        // 270; at 1.5 it gives 135.5, truncated to 135.
        return (int) (dipValue * scale + 0.5f);
    }


    public void setAnim(Drawable drawable, int[] startLocation, Context context, View targetView) {
        // Shrinks from 80% to 50% around a pivot at 10% of the image's width and height, near its
        // top-left corner.
        Animation mScaleAnimation = new ScaleAnimation(0.8f, 0.5f, 0.8f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF,
                0.1f);
        mScaleAnimation.setDuration(animationDuration);
        mScaleAnimation.setFillAfter(true);// 动画执行完后是否停留在执行完的状态


        final ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        final View view = addViewToAnimLayout(animationViewGroup, imageView,
                startLocation, context);
        view.setAlpha(0.6f);

        int[] endLocation = new int[2];

        targetView.getLocationInWindow(endLocation);

        // Translation is the offset from the start point to the target's window position: a start
        // of {100, 800} and a target at {40, 60} move the image by (-60, -740), so startLocation
        // must be in window coordinates too.
        int endX = endLocation[0] - startLocation[0];
        int endY = endLocation[1] - startLocation[1];

        TranslateAnimation mTranslateAnimationX = new TranslateAnimation(0, endX, 0, endY);
        // One full turn around the image's centre during the same 1000 ms.
        RotateAnimation ra = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(animationDuration);

        //设置动画执行的时间
        mTranslateAnimationX.setDuration(animationDuration);

        // true makes the three parts share the set's interpolator; fillAfter keeps the image at
        // the target until the end listener removes it.
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
        mAnimationSet.addAnimation(ra);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mTranslateAnimationX);

        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                runningAnimations++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }


            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes every child of the overlay, not only this image, and then the overlay
                // itself once the window has finished drawing.
                if (view.getParent() != null) {
                    final ViewGroup layer = (ViewGroup) view.getParent();
                    layer.removeAllViews();
                    myHandler.post(() -> ((ViewGroup) layer.getParent()).removeView(layer));
                }
                // Decremented after removal; when no flights remain, message 0 also empties the
                // latest overlay.
                runningAnimations--;
                if (runningAnimations == 0) {
                    isClean = true;
                    myHandler.sendEmptyMessage(0);
                }
            }
        });

        // The flight starts only here; runningAnimations is raised when onAnimationStart fires,
        // not when the set is built.
        view.startAnimation(mAnimationSet);

    }

    /**
     * 进入
     */
    public void setEnterAnimation(View view) {
        // Slides the view in from the right; inOutListener is read when the animation ends, so a
        // listener set while it runs is still called.
        Animation anim = AnimationUtils.loadAnimation(
                view.getContext(), R.anim.answer_in_from_right);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (inOutListener != null) {
                    inOutListener.inOver();
                }
            }
        });
        view.startAnimation(anim);
    }

    /**
     * 退出
     */
    public void setExitAnimation(View view) {
        // Slides the view out to the right and calls outOver on the shared listener when it
        // finishes.
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.answer_out_to_right);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (inOutListener != null) {
                    inOutListener.outOver();
                }
            }
        });
        view.startAnimation(anim);
    }

    /**
     * One listener is shared by every enter and exit animation, since all callers use the same
     * singleton.
     */
    public interface InOrOutAnimListener {
        void inOver();

        void outOver();
    }

    public InOrOutAnimListener inOutListener;

    public void setInOutListener(InOrOutAnimListener inOutListener) {
        this.inOutListener = inOutListener;
    }

    /**
     * Lets callers test whether a listener is registered before setting one.
     */
    public boolean inOutListenerIsNull() {
        return inOutListener == null;
    }

    /**
     * Empties the latest overlay; if no flight has run yet the group is null and the resulting
     * exception is caught and printed, and isClean ends false either way.
     */
    public void onLowMemory() {
        isClean = true;
        try {
            animationViewGroup.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isClean = false;
    }
}
