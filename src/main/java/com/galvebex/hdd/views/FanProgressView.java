/*
 * Draws three fixed-position squares stacked down the view, each filled with the same green-to-red
 * diagonal gradient but a different tile mode, so REPEAT, CLAMP and MIRROR can be compared. One
 * Paint is built at construction, and onDraw swaps its shader before each square is drawn.
 */
package com.galvebex.hdd.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class FanProgressView extends View {
    private Paint fanPaint;

    public FanProgressView(Context context) {
        this(context, null);
    }

    public FanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        fanPaint = new Paint();
        fanPaint.setAntiAlias(true);
        fanPaint.setStrokeWidth(5);
        // Alpha 200 of 255 is applied on top of the shader colors, so every square draws slightly
        // see-through.
        fanPaint.setAlpha(200);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient spans only (200,200) to (400,400) while the square covers 100 to 500, so
        // the 100 px band on each side shows the tile mode; here the color cycle restarts.
        LinearGradient fanGradient1 = new LinearGradient(200, 200, 400, 400,
                Color.parseColor("#007500"), Color.parseColor("#ff3333"), Shader.TileMode.REPEAT);
        fanPaint.setShader(fanGradient1);
        canvas.drawRect(100, 100, 500, 500, fanPaint);


        // CLAMP extends the end colors, so the corners beyond the span stay solid green or solid
        // red.
        LinearGradient fanGradient2 = new LinearGradient(200, 700, 400, 900,
                Color.parseColor("#007500"), Color.parseColor("#ff3333"), Shader.TileMode.CLAMP);
        fanPaint.setShader(fanGradient2);
        canvas.drawRect(100, 600, 500, 1000, fanPaint);


        // MIRROR reverses each repeat, so the color fades back from red to green instead of
        // jumping.
        LinearGradient fanGradient3 = new LinearGradient(200, 1200, 400, 1400,
                Color.parseColor("#007500"), Color.parseColor("#ff3333"), Shader.TileMode.MIRROR);
        fanPaint.setShader(fanGradient3);
        canvas.drawRect(100, 1100, 500, 1500, fanPaint);
    }

}
