/*
 * Draws a full background ring and then a progress arc over it, redrawing whenever a setter
 * changes the value, angle or colours.
 */
package com.selnolor.android.score.football.detail.imdl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that compares two values: the background colour fills the ring, the progress colour
 * covers percentage per cent of it, starting at startAngle (degrees, 0 = three o'clock).
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percentage;
    /**
     * -90 starts the arc at twelve o'clock.
     */
    private int startAngle = -90;
    private int progressColor = Color.RED;
    private int bgColor = Color.LTGRAY;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setPercentage(int percentage) {
        // Clamped to 0 through 100: 150 becomes 100 and -5 becomes 0.
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    public int getPercentage() {
        return percentage;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is one eighth of the smaller side, so an 80 by 80 view draws a ring 10 pixels
        // thick.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        // Inset by half the stroke so the ring stays inside the view: with stroke 10 the oval
        // spans 5 to 75 in an 80 by 80 view.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(bgColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        // Sweep is percentage times 3.6 degrees: 25 gives a quarter turn of 90 degrees.
        canvas.drawArc(oval, startAngle, percentage * 3.6f, false, paint);
    }
}
