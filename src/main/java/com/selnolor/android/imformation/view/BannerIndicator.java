/*
 * Draws the page indicator of a youth banner from its indicator config. onMeasure sizes the view
 * to fit every bar, and onDraw paints them left to right, so both read the same count, widths,
 * spacing and height. With one page or none, both return early: the view keeps the base size and
 * nothing is drawn.
 */
package com.selnolor.android.imformation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * The banners' page indicator: one short rounded bar per page, the current page's bar longer and
 * in the selected colour. Size, spacing and colours come from the indicator config.
 */
public class BannerIndicator extends BaseIndicator {
    /**
     * One rect is reused for every bar on every draw.
     */
    private final RectF rectF = new RectF();

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Width example: 4 pages, spacing 6, normal 10, selected 20 gives 3*6 + 3*10 + 20 = 68.
        int space = config.getIndicatorSpace() * (count - 1);
        int normal = config.getNormalWidth() * (count - 1);
        setMeasuredDimension(space + normal + config.getSelectedWidth(), config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = config.getCurrentPosition() == i;
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rectF.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
            // Each bar moves the next one along by its own width plus the spacing, so the longer
            // selected bar pushes every bar after it to the right.
            left += width + config.getIndicatorSpace();
        }
    }
}
