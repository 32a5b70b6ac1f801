/*
 * A VideoView that sizes itself to the playing video's aspect ratio within the space its parent
 * offers. The overridden setOnPreparedListener records the video's pixel size once the player is
 * prepared, and onMeasure reads those values. Until then they are zero and the view measures to
 * the size the parent offers.
 */
package com.galvebex.hdd.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 中心裁剪的视频控件
 */
public class CenterCropVideoView extends VideoView {

    /**
     * Stays zero unless setOnPreparedListener has been called, even with null, because only its
     * wrapper records the size.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private float mVideoAspectRatio;

    public CenterCropVideoView(Context context) {
        super(context);
    }

    public CenterCropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterCropVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int initialWidth = getDefaultSize(0, widthMeasureSpec);
        int initialHeight = getDefaultSize(0, heightMeasureSpec);

        final int videoWidth = this.getVideoWidth();
        final int videoHeight = this.getVideoHeight();

        if (videoWidth > 0 && videoHeight > 0) {
            mVideoAspectRatio = videoWidth / (float) videoHeight;

            // Keeps the full width when the video is wider than the box and the full height
            // otherwise. Example: a 1080x1920 box and a 1920x1080 video give ratio 1.78 > 0.56, so
            // the height becomes 1080 / 1.78 = 607.
            if (mVideoAspectRatio > initialWidth / (float) initialHeight) {
                initialHeight = (int) (initialWidth / mVideoAspectRatio);
            } else {
                initialWidth = (int) (initialHeight * mVideoAspectRatio);
            }
        }

        setMeasuredDimension(initialWidth, initialHeight);
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(
                new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        CenterCropVideoView.this.mVideoWidth = mediaPlayer.getVideoWidth();
                        CenterCropVideoView.this.mVideoHeight = mediaPlayer.getVideoHeight();
                        if (listener != null) {
                            listener.onPrepared(mediaPlayer);
                        }
                    }
                });
    }
}
