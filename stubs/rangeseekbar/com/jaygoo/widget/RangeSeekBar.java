// A stand-in for the RangeSeekBar library's RangeSeekBar, written for this app: only what its callers use.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal bar that fills from its minimum up to the left thumb's value, with the thumb and
 * its value text (the thumb's indicator) drawn above it.
 */
public class RangeSeekBar extends View {

    private final SeekBar leftSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(leftSeekBar.value);
    }

    /** Moves the left thumb to value, held within the range. */
    public void setProgress(float value) {
        leftSeekBar.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (paint.getTextSize() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = paint.getTextSize() / 2;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float lineY = getHeight() - getPaddingBottom() - radius;
        float fraction = max > min ? (leftSeekBar.value - min) / (max - min) : 0;
        float x = left + (right - left) * fraction;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, lineY, right, lineY, paint);
        paint.setColor(0xFF4486FE);
        canvas.drawLine(left, lineY, x, lineY, paint);
        canvas.drawCircle(x, lineY, radius, paint);
        String text = leftSeekBar.getIndicatorText();
        canvas.drawText(text, x - paint.measureText(text) / 2, lineY - radius * 1.6f, paint);
    }
}
