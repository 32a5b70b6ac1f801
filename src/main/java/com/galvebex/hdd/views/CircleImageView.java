/*
 * Every change that can alter the picture, size or padding ends in setup(), which recomputes the
 * square ring area, the picture area and both radii, refreshes the paints and builds a
 * BitmapShader whose matrix centre-crops the bitmap. initBitmap first turns the current drawable
 * into a bitmap, rasterising drawables that are not bitmaps. onDraw only paints up to three
 * circles from this cached state: fill, picture, then ring. Nothing is drawn correctly until a
 * size is known, which onSizeChanged supplies.
 */
package com.galvebex.hdd.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daldetix.answer.R;

/**
 * ImageView that shows its picture centre-cropped into a circle, with an optional ring around it.
 * civ_fill_color paints the circle behind the picture (seen through transparent pixels or while
 * there is no picture). With civ_border_overlay the picture reaches under the ring; otherwise it
 * stops at the ring's inner edge.
 */
public class CircleImageView extends ImageView {
    /**
     * Square the picture circle fills; it equals borderRect when the picture overlays the ring or
     * there is no ring.
     */
    private final RectF drawableRect = new RectF();
    /**
     * Largest square centred in the padded content area; the ring's stroke is centred on a circle
     * inside it.
     */
    private final RectF borderRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    /**
     * Being final and set only after ImageView's constructor returns, this is null while that
     * constructor runs, which initBitmap and setup use as their guard.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private int fillColor = Color.TRANSPARENT;
    private boolean borderOverlay = false;

    /**
     * The current drawable as a bitmap, or null when there is none; rebuilt on each image setter.
     */
    private Bitmap bitmap;
    private float drawableRadius;
    private float borderRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);
        fillColor = a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT);
        a.recycle();

        // The ring is a stroke centred on borderRadius, so half its width lies outside that
        // circle.
        borderPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        // Only ImageView's own state; the circle uses the matrix from updateShaderMatrix, and
        // super.onDraw is never called.
        setScaleType(ScaleType.CENTER_CROP);
        initBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fillColor != Color.TRANSPARENT) {
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, fillPaint);
        }
        if (bitmap != null) {
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, bitmapPaint);
        }
        if (borderWidth > 0) {
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint);
        }
    }

    /**
     * Width and height are 0 when the constructor runs setup, so the real geometry is first
     * computed here.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        setup();
    }

    /**
     * Each image setter re-reads the drawable so the shader shows the new picture.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        initBitmap();
    }

    private void initBitmap() {
        // Called from the super constructor (through setImageDrawable) before the fields exist.
        if (bitmapPaint == null) {
            return;
        }
        bitmap = getBitmapFromDrawable(getDrawable());
        setup();
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colours and other drawables without a size are drawn into a small bitmap, the rest at
        // their own size.
        int width = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicWidth();
        int height = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicHeight();
        // Drawables without a size report -1, and createBitmap rejects zero or negative sizes,
        // hence the 2x2 fallback.
        if (width <= 0 || height <= 0) {
            width = 2;
            height = 2;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The bounds must match the new bitmap, or the drawable draws wherever its old bounds
        // were.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return result;
    }

    private void setup() {
        if (bitmapPaint == null) {
            return;
        }
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 200x120 view with padding 10 all round gives 180x100 available, side 100,
        // left 10 + 40 = 50 and top 10, centring the square.
        int side = Math.min(availableWidth, availableHeight);
        float left = getPaddingLeft() + (availableWidth - side) / 2f;
        float top = getPaddingTop() + (availableHeight - side) / 2f;

        borderRect.set(left, top, left + side, top + side);
        // With side 100 and borderWidth 10, the radius is 45 and the stroke covers radii 40 to 50,
        // its outer edge touching the square.
        borderRadius = Math.min((borderRect.width() - borderWidth) / 2f, (borderRect.height() - borderWidth) / 2f);

        drawableRect.set(borderRect);
        if (!borderOverlay && borderWidth > 0) {
            // Insetting by one pixel less than the ring width makes the picture reach one pixel
            // under it: for side 100 and border 10 the square becomes 82 wide, radius 41, against
            // the ring's inner edge at 40.
            drawableRect.inset(borderWidth - 1f, borderWidth - 1f);
        }
        drawableRadius = Math.min(drawableRect.width() / 2f, drawableRect.height() / 2f);

        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        fillPaint.setColor(fillColor);

        if (bitmap == null) {
            bitmapPaint.setShader(null);
        } else {
            // CLAMP stretches edge pixels beyond the bitmap; after the crop scale the bitmap
            // covers the square, so this only shows at the edges left by rounding.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            updateShaderMatrix(shader);
            bitmapPaint.setShader(shader);
        }
        invalidate();
    }

    /** Centre-crops the bitmap onto the picture's circle. */
    private void updateShaderMatrix(BitmapShader shader) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scale;
        float dx = 0;
        float dy = 0;
        // Compares aspect ratios without dividing: true when the bitmap is wider than the square,
        // so height sets the scale and the excess width is split. A 400x200 bitmap into 100x100
        // gives scale 0.5, scaled width 200 and dx -50.
        if (bitmapWidth * drawableRect.height() > drawableRect.width() * bitmapHeight) {
            scale = drawableRect.height() / bitmapHeight;
            dx = (drawableRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = drawableRect.width() / bitmapWidth;
            dy = (drawableRect.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.set(null);
        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels and shifted to the square's corner, since the shader
        // works in the view's canvas coordinates.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawableRect.left, (int) (dy + 0.5f) + drawableRect.top);
        shader.setLocalMatrix(shaderMatrix);
    }
}
