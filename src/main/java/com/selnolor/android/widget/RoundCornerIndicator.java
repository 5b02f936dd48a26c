/*
 * MagicIndicator pager indicator that draws a rounded bar which slides between tab titles as the
 * pager scrolls. The navigator first hands over each title's bounds through onPositionDataProvide.
 * Each onPageScrolled then places the bar by blending the current and next title's edges by the
 * scroll fraction and redraws, and onPageSelected snaps the bar to a single title. An optional
 * full-width background bar of the same height is drawn beneath it.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * Rounded slider behind the selected tab title, sliding to the next title as the pager scrolls,
 * over an optional background bar (setBgColor, setDrawBg) as wide as the tab bar. Modes as
 * LinePagerIndicator: MODE_MATCH_EDGE (the title's width less xOffset on each side), MODE_WRAP_CONTENT
 * (the title's text), MODE_EXACTLY (lineWidth, centred). The slider's bottom is yOffset above the
 * bar's bottom.
 */
public class RoundCornerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Paint of the sliding bar. Its colour comes from setColors, or its gradient from
     * setPaintShader.
     */
    protected Paint mPaint;
    protected Paint mBgPaint;
    /**
     * Defaults to 0, which gives square corners. Both bars use this radius.
     */
    protected float mRoundRadius;
    protected RectF mLineRect;
    private final RectF mBgRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mXOffset;
    private float mYOffset;
    /**
     * The background bar is drawn only when this flag is set and setBgColor has given a colour
     * other than 0.
     */
    private boolean mDrawBg = true;
    private List<Integer> mColors;
    private int[] mShaderColors;
    private float[] mShaderPositions;
    private List<PositionData> mPositionDataList;

    public RoundCornerIndicator(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mLineRect = new RectF();
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults are 3 dp high and 10 dp wide, and the width is used only in MODE_EXACTLY.
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn first so the sliding bar paints over it, at the same height and yOffset as the
        // slider.
        if (mDrawBg && mBgPaint.getColor() != 0) {
            mBgRect.set(0, getHeight() - mYOffset - mLineHeight, getWidth(), getHeight() - mYOffset);
            canvas.drawRoundRect(mBgRect, mRoundRadius, mRoundRadius, mBgPaint);
        }
        // Until the first onPageScrolled the rect is empty, so nothing is drawn.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(PositionData data) {
        // MODE_EXACTLY centres a bar of lineWidth on the title and ignores xOffset.
        if (mMode == MODE_EXACTLY) return data.horizontalCenter() - mLineWidth / 2;
        if (mMode == MODE_WRAP_CONTENT) return data.mContentLeft + mXOffset;
        return data.mLeft + mXOffset;
    }

    private float right(PositionData data) {
        if (mMode == MODE_EXACTLY) return data.horizontalCenter() + mLineWidth / 2;
        if (mMode == MODE_WRAP_CONTENT) return data.mContentRight - mXOffset;
        return data.mRight - mXOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without position data there is nothing to place.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int last = mPositionDataList.size() - 1;
        // Indices are capped at the last title, so on the last page current and next are the same
        // title and the bar stays put.
        PositionData current = mPositionDataList.get(Math.min(last, position));
        PositionData next = mPositionDataList.get(Math.min(last, position + 1));
        if (mColors != null && !mColors.isEmpty()) {
            // Colours cycle by page: with three colours, page 4 uses the colour at index 1.
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }
        // Edges blend linearly: a current title at 0..100 and a next at 120..200, at offset 0.5,
        // give left 60 and right 150.
        mLineRect.left = left(current) + (left(next) - left(current)) * positionOffset;
        mLineRect.right = right(current) + (right(next) - right(current)) * positionOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        if (mShaderColors != null) {
            // The gradient is rebuilt on every scroll because it spans the bar's current left and
            // right. Once set, it paints the bar instead of the plain colour.
            mPaint.setShader(new LinearGradient(mLineRect.left, 0, mLineRect.right, 0,
                    mShaderColors, mShaderPositions, Shader.TileMode.CLAMP));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page snaps the bar to that title with no blend.
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    /**
     * These setters store values without redrawing. The bar picks them up at the next scroll or
     * draw.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    /** Colour of the background bar. */
    public void setBgColor(int bgColor) {
        mBgPaint.setColor(bgColor);
    }

    public void setDrawBg(boolean drawBg) {
        mDrawBg = drawBg;
    }

    /** A left-to-right gradient for the slider instead of a plain colour. */
    public void setPaintShader(int[] colors, float[] positions) {
        mShaderColors = colors;
        // positions may be null for evenly spaced colours. Otherwise it must have the same length
        // as colors, or LinearGradient throws.
        mShaderPositions = positions;
    }
}
