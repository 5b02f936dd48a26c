/*
 * Draws a text value centred in the view and, while animating, a prime mark "′" right after it
 * with a pulsing alpha. Styled attributes supply the sizes and colours before init builds the two
 * Paints. setMinute starts an ObjectAnimator on the "alphaMinute" property, and each step calls
 * setAlphaMinute, which invalidates. setText cancels the animator, hides the mark and requests a
 * new layout. onMeasure stores the measured width and height in fields, and onDraw reads them for
 * centring.
 */
package com.selnolor.android.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class MinuteView extends View {

    private int textColor = Color.WHITE;
    private int minuteColor = Color.WHITE;
    private float textSize = 20;
    private float minuteSize = 20;

    private Paint textPaint;
    private Paint minutePaint;
    private String minute = "0";


    /**
     * This getter and setter pair is the "alphaMinute" property that ObjectAnimator finds by name,
     * so renaming either one breaks the animation.
     */
    public int getAlphaMinute() {
        return alphaMinute;
    }

    public void setAlphaMinute(int alphaMinute) {
        this.alphaMinute = alphaMinute;
        invalidate();
    }

    /**
     * Stays between 0 and 255 because the animator runs from 255 to 0, and it is passed straight
     * to Paint.setAlpha.
     */
    private int alphaMinute = 0;

    private ObjectAnimator mAnimator;

    /**
     * This constructor skips initParams, so the sizes stay at the raw 20px field values and both
     * colours stay white.
     */
    public MinuteView(Context context) {
        super(context);
        init();
    }

    public MinuteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
        init();
    }

    public MinuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context, attrs);
        init();
    }

    private void initParams(Context context, AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.MinuteView);
        // The indices select entries of the MinuteView styleable array: 3 is text size, 1 is mark
        // size, 2 is text colour and 0 is mark colour. Both sizes default to 12sp.
        textSize = typedArray.getDimensionPixelSize(3, ResourceUtils.sp2px(12));
        minuteSize = typedArray.getDimensionPixelSize(1, ResourceUtils.sp2px(12));
        textColor = typedArray.getColor(2, Color.WHITE);
        minuteColor = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
    }

    private void init() {
        textPaint = createPaint(textColor, textSize);
        minutePaint = createPaint(minuteColor, minuteSize);
    }

    private Paint createPaint(int color, float size) {

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        return paint;
    }

    /**
     * Starts true, so a view that never had a text set draws the mark using alphaMinute's initial
     * value 0.
     */
    private boolean showAnim = true;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width1 = textPaint.measureText(minute);//返回字符串的宽度
        textPaint.descent();
        textPaint.ascent();
        Paint.FontMetrics fm = textPaint.getFontMetrics();

        // With top -20 and bottom 5 this gives 25/2 - 5 = 7.5, so the baseline sits 7.5px below
        // the vertical centre.
        float dy = (fm.bottom - fm.top) / 2 - fm.bottom;//基线中间点的y轴计算公式

        // Only the number is centred. The mark starts at its right end and extends past the
        // centred area.
        canvas.drawText(minute, (width - width1) / 2, height / 2f + dy, textPaint);
        if (showAnim) {
            minutePaint.setAlpha(alphaMinute);
            canvas.drawText("′", (width - width1) / 2 + width1, height / 2f + dy, minutePaint);
        }
    }


    /**
     * The sizes are recomputed here and kept in fields, because onDraw centres against them rather
     * than getWidth or getHeight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getSuggestedMinimumHeight();
        int width = getSuggestedMinimumWidth();
        this.width = measureWidth(width, widthMeasureSpec);
        this.height = measureHeight(height, heightMeasureSpec);
        setMeasuredDimension(this.width, this.height);
    }

    private int width;
    private int height;

    private int measureHeight(int defaultHeight, int measureSpec) {
        //存储defaultHeight
        int result = defaultHeight;

        int speMode = MeasureSpec.getMode(measureSpec);
        int speSize = MeasureSpec.getSize(measureSpec);

        Log.e("YViewHeight", "---speSize = " + speSize);

        switch (speMode) {

            case MeasureSpec.AT_MOST: {
                //AT_MOST相当于wrap_content，按文字内容测量高度
                result = Math.min((int) (-textPaint.ascent() + textPaint.descent()) + getPaddingTop() + getPaddingBottom(), speSize);
                Log.e("YViewHeight", "---speMode = AT_MOST");

                break;
            }


            //如果exactly，那么一定要保证最终的大小是等于speSize
            case MeasureSpec.EXACTLY: {
                //EXACTLY表示设置了精确的值(具体数字、match_parent)
                result = speSize;
                Log.e("YViewHeight", "---speSize = EXACTLY");

                break;
            }
            //如果unspecified，那么就取result和speSize中最大值
            case MeasureSpec.UNSPECIFIED: {
                // With an unspecified spec the suggested minimum counts as a floor.
                result = Math.max(result, speSize);
                Log.e("YViewHeight", "---speSize = UNSPECIFIED");

                break;
            }
        }
        return result;
    }

    private int measureWidth(int defaultWidth, int measureSpec) {
        //存储defaultWidth
        int result = defaultWidth;

        int speMode = MeasureSpec.getMode(measureSpec);
        int speSize = MeasureSpec.getSize(measureSpec);

        switch (speMode) {

            case MeasureSpec.AT_MOST: {
                //AT_MOST相当于wrap_content，按文字和分钟符号的宽度测量
                float width1 = textPaint.measureText(minute);//返回字符串的宽度
                float width2 = minutePaint.measureText("′");//返回字符串的宽度
                // Unlike the height, the wrap width is not capped at the offered size. For
                // example, text 14px wide plus a 4px mark and no padding gives 18, with the
                // fraction truncated.
                result = (int) (width1 + width2 + getPaddingLeft() + getPaddingRight());
                Log.e("measureWidth", "---speMode = AT_MOST:minute：" + minute + ";minimumWidth:" + result);
                break;
            }


            //如果exactly，那么一定要保证最终的大小是等于speSize
            case MeasureSpec.EXACTLY: {
                //EXACTLY表示设置了精确的值(具体数字、match_parent)
                result = speSize;
                Log.e("measureWidth", "---speMode = EXACTLY:" + speSize);

                break;
            }
            //如果unspecified，那么就取result和speSize中最大值
            case MeasureSpec.UNSPECIFIED: {
                result = Math.max(result, speSize);
                Log.e("measureWidth", "---speMode = UNSPECIFIED:" + result);

                break;
            }
        }
        return result;
    }

    public void setMinute(String min) {
        setText(min, true);
    }
    public void setText(String min) {
        setText(min, false);
    }

    /**
     * Only the non-animated path requests a layout, so an animated change in text length keeps the
     * earlier measured width.
     */
    public void setText(String min, boolean animate) {
        minute = min;
        showAnim = animate;
        if (animate) {
            start(500);
        } else {
            cancel();
            requestLayout();
            invalidate();
        }
    }

    /**
     * The old animator is cancelled first, so only one alpha cycle ever drives the mark.
     */
    public void start(long time) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Alpha goes from 255 to 0 over the given time, then back to 255, and repeats without end
        // until cancel.
        mAnimator = ObjectAnimator.ofInt(this, "alphaMinute", 255, 0);
        mAnimator.setDuration(time);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }

    /**
     * Cancelling leaves alphaMinute at whatever value it had reached. It is hidden only because
     * setText(min, false) also clears showAnim.
     */
    public void cancel() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        clearAnimation();
    }

}
