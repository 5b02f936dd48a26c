/*
 * Draws five equal stars across the view. Each star is first drawn grey. Then the yellow star is
 * drawn through a clip rectangle covering the fraction of the mark that falls on it. setMark
 * clamps the value and redraws, and onMeasure asks for a 12dp tall row five times as wide.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars showing a grade from 0 to 5 (setMark): whole stars filled, a part star filled
 * in part, the rest grey.
 */
public class StarView extends View {
    private static final int COUNT = 5;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float mark;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(Color.parseColor("#FFB400"));
        offPaint.setColor(Color.parseColor("#E0E0E0"));
    }

    public void setMark(float mark) {
        // Clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        this.mark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        // resolveSize takes the exact height, or the smaller of 12dp and an at-most limit, or 12dp
        // when unspecified. Asking for five times that width keeps each star square.
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(resolveSize(height * COUNT, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The star size must fit both the height and a fifth of the width. A view wider than five
        // times its height leaves empty space on the right.
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        for (int i = 0; i < COUNT; i++) {
            float left = i * size;
            buildStar(left, size);
            canvas.drawPath(star, offPaint);
            // The fraction of star i to fill. A mark of 3.4 gives 1 for stars 0 to 2, about 0.4
            // for star 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill > 0) {
                // save and restore stop each clip from narrowing the drawing of the stars after
                // it.
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                canvas.drawPath(star, onPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        star.reset();
        // The star is centred in its square, with inner points at 40% of the outer radius.
        float cx = left + size / 2, cy = size / 2, outer = size / 2, inner = outer * 0.4f;
        // Ten points that alternate outer and inner, 36 degrees apart, start straight up at 90
        // degrees. y is subtracted because canvas y grows downward.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}
