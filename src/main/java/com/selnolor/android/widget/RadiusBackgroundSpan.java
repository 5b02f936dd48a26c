/*
 * Draws a span's text at its own size and color inside a rounded, outlined box. getSize measures
 * the text at mTvSize and stores the box width in mSize, which draw then reads, so draw relies on
 * getSize having run for the same text.
 */
package com.selnolor.android.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.annotation.Nullable;

import com.selnolor.android.utils.ResourceUtils;

public class RadiusBackgroundSpan extends ReplacementSpan {

    private int mColor;  // 圆角边框颜色
    private int mTvColor;  // 文字的颜色
    private int mTvSize;  // 文字的大小
    /**
     * Serves both as the corner radius and as the padding added on each side of the text.
     */
    private float mRadius = ResourceUtils.dp2px(2); // 圆角半径
    private int mSize;
    public  RadiusBackgroundSpan(int color,int tvColor,int tvSize){
        mColor = color;
        mTvColor = tvColor;
        mTvSize = tvSize;
    }
    // 设置绘制大小
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // A copy is measured so the caller's paint keeps its text size. fm is left untouched, so
        // the line height does not change.
        Paint tvPaint = new Paint(paint);
        tvPaint.setTextSize(mTvSize);
        // Width is the text plus two radii: 30 px of text with a 6 px radius gives 42.
        mSize = (int) (tvPaint.measureText(text, start, end) + mRadius * 2);
        return mSize;
    }
    // 绘制
    @Override
    public void draw( Canvas canvas,    CharSequence text,    int start,    int end, float x,    int top,    int y,
    int bottom,     Paint paint) {
        // draw changes color, style and text size on the paint it is given, not on a copy.
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        Log.i("pyt",y+"");
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(mTvSize);
        // ascent is negative, so the box runs from above the baseline y to the font's descent
        // below it, both measured at mTvSize.
        RectF rec = new RectF(x,y+ paint.ascent(),   x + mSize,y + paint.descent());
        canvas.drawRoundRect( rec, mRadius, mRadius, paint);
        paint.setColor(mTvColor);
        paint.setTextSize(mTvSize);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The text starts at x + (mSize - width) / 2, so mSize 52 and width 40 put it at x + 6.
        // This width is measured at mTvSize, as is the width getSize measured.
        canvas.drawText(text, start, end, (2 * x + mSize - paint.measureText(text, start, end)) / 2, y, paint);
    }
}
