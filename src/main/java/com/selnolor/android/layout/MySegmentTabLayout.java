/*
 * Draws the indicator of a flyco SegmentTabLayout as a colour gradient. setIndicatorColor(int[])
 * stores the colours and sets the base indicator colour to 0, which is fully transparent. onDraw
 * runs after the base drawing and paints a pill over the current tab. The pill's bounds come from
 * the tab view that holds the title and from that tab's own parent. Nothing extra is drawn until
 * setIndicatorColor(int[]) has been called.
 */
package com.selnolor.android.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * SegmentTabLayout whose indicator can be a left-to-right colour gradient
 * (setIndicatorColor(int[])).
 */
public class MySegmentTabLayout extends SegmentTabLayout {
    private final Paint mGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mGradientRect = new RectF();
    private int[] mIndicatorColors;

    public MySegmentTabLayout(Context context) {
        super(context);
    }

    public MySegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorColor(int[] colors) {
        mIndicatorColors = colors;
        // The plain indicator is drawn transparent; onDraw paints the gradient in its place.
        super.setIndicatorColor(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without gradient colours, or with no tabs, only the base layout's drawing is done.
        if (mIndicatorColors == null || getTabCount() == 0) return;
        TextView title = getTitleView(getCurrentTab());
        if (title == null || !(title.getParent() instanceof View)) return;
        View tab = (View) title.getParent();
        View container = (View) tab.getParent();
        // The tab's bounds are relative to its container, and the container's to this view; adding
        // both offsets gives this view's coordinates.
        float left = container.getLeft() + tab.getLeft();
        float right = container.getLeft() + tab.getRight();
        mGradientRect.set(left, container.getTop() + tab.getTop(), right, container.getTop() + tab.getBottom());
        // Two or more colours give a horizontal gradient across the tab's width; a single colour
        // is drawn solid, with the shader cleared.
        if (mIndicatorColors.length > 1) {
            mGradientPaint.setShader(new LinearGradient(left, 0, right, 0, mIndicatorColors, null, Shader.TileMode.CLAMP));
        } else {
            mGradientPaint.setShader(null);
            mGradientPaint.setColor(mIndicatorColors[0]);
        }
        // Half the height as radius gives fully round ends.
        float radius = mGradientRect.height() / 2;
        canvas.drawRoundRect(mGradientRect, radius, radius, mGradientPaint);
    }
}
