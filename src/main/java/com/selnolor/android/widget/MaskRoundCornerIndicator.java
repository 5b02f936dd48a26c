/*
 * Extends RoundCornerIndicator with a blurred shadow drawn under the indicator. On each page
 * scroll it copies the parent's paint, blurs it, and replaces its colour with shadowColor when one
 * is set. It then moves the shadow rect to the parent's line rect shifted by the X and Y offsets.
 * onDraw paints that rect before the indicator, and changes to the offsets or colour take effect
 * at the next scroll.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.selnolor.android.utils.ResourceUtils;

public class MaskRoundCornerIndicator extends RoundCornerIndicator {

    private Paint maskPaint;
    private RectF mShadowRect;

    /**
     * 指示器阴影X轴偏移量
     **/
    private int shadowXOffset = -2;
    /**
     * 指示器阴影Y轴偏移量
     **/
    private int shadowYOffset = -2;
    /**
     * 指示器阴影颜色
     **/
    private int shadowColor;

    public void setShadowXOffset(int shadowXOffset) {
        this.shadowXOffset = shadowXOffset;
    }

    public void setShadowYOffset(int shadowYOffset) {
        this.shadowYOffset = shadowYOffset;
    }

    public void setShadowOffset(int shadowXOffset, int shadowYOffset) {
        this.shadowXOffset = shadowXOffset;
        this.shadowYOffset = shadowYOffset;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public MaskRoundCornerIndicator(Context context) {
        super(context);
        mShadowRect = new RectF();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Starts from a copy of mPaint with a 1.2 px blur; the first scroll replaces this with a 4
        // dp blur.
        maskPaint = new Paint(mPaint);
        maskPaint.setMaskFilter(new BlurMaskFilter(1.2f, BlurMaskFilter.Blur.NORMAL));
        if (shadowColor != 0) {
            maskPaint.setColor(shadowColor);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow is drawn before the indicator, so it lies beneath it. The rect stays empty,
        // and nothing shows, until the first scroll.
        //绘制阴影
        canvas.drawRoundRect(mShadowRect, mRoundRadius, mRoundRadius, maskPaint);
        super.onDraw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        //设置阴影
        maskPaint.set(mPaint);
        maskPaint.setMaskFilter(new BlurMaskFilter(ResourceUtils.dp2px(4), BlurMaskFilter.Blur.NORMAL));
        if (shadowColor != 0) {//如果同时设置了阴影颜色和阴影渐变色,优先采取阴影颜色
            // The shader is cleared because a shader on the paint would take precedence over the
            // solid colour.
            maskPaint.setShader(null);
            maskPaint.setColor(shadowColor);
        }
        //指示器阴影位置
        mShadowRect.bottom = mLineRect.bottom + shadowYOffset;
        mShadowRect.top = mLineRect.top + shadowYOffset;
        mShadowRect.left = mLineRect.left + shadowXOffset;
        mShadowRect.right = mLineRect.right + shadowXOffset;
    }
}
