/*
 * Draws a row of equal circles as a pager indicator and moves a filled indicator circle across
 * them as pages scroll. setTotalCount sets how many dots there are. prepareCirclePoints, run on
 * layout and on data changes, places each dot's centre from the padding, radius and spacing.
 * onPageScrolled then interpolates the indicator's x between two neighbouring centres. onDraw
 * paints every dot in unSelectedColor, then the indicator on top in mCircleColor. Setting a click
 * listener turns on touch handling, and a tap reports the index of the dot nearest in x.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

//圆点导航器适配器
public class CircleDotNavigator extends View implements IPagerNavigator {
    /**
     * One paint serves both draw passes; its colour is switched before each pass.
     */
    private Paint mPaint; //画笔
    private int mRadius;  //圆点半径
    private int mCircleSpacing; //圆点间圆心间距
    /**
     * The indicator's centre x. Scrolling updates it, and prepareCirclePoints resets it to the
     * selected dot.
     */
    private float mIndicatorX;  //指示器圆点x
    /**
     * Dot centres in index order. The list is empty until a layout pass runs with mTotalCount
     * above zero.
     */
    private List<PointF> mCirclePoints; //位置坐标集和
    private Interpolator mStartInterpolator;  //插值器
    /**
     * The constructors always set this to true, so onPageScrolled moves the indicator and
     * onPageSelected only records the index.
     */
    private boolean mFollowTouch; //是否跟随滚动

    private OnCircleClickListener mCircleClickListener;

    //触摸事件必要参数
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Read when measuring and when placing dots. Changing it alone does not rebuild the dots.
     */
    private int mTotalCount;
    /**
     * The last selected page, used to put the indicator back after the dots are rebuilt.
     */
    private int mCurrentIndex;
    /**
     * Becomes true once a click listener is set and never goes back. Until then, ACTION_DOWN is
     * not recorded or claimed here.
     */
    private boolean mTouchable;

    private int mCircleColor;
    private int unSelectedColor;

    public CircleDotNavigator(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePoints = new ArrayList<PointF>();
        mStartInterpolator = new LinearInterpolator();
        mFollowTouch = true;
        init(context);
    }

    public CircleDotNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePoints = new ArrayList<PointF>();
        mStartInterpolator = new LinearInterpolator();
        mFollowTouch = true;
        init(context);
    }

    public CircleDotNavigator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePoints = new ArrayList<PointF>();
        mStartInterpolator = new LinearInterpolator();
        mFollowTouch = true;
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The defaults are a 3dp radius and an 8dp gap, both replaceable through the setters.
        mRadius = UIUtil.dip2px(context, 3);
        mCircleSpacing = UIUtil.dip2px(context, 8);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = val;
        } else if (mode == MeasureSpec.AT_MOST
                || mode == MeasureSpec.UNSPECIFIED) {
            // Wrap size is the dot diameters plus the gaps between dots plus horizontal padding.
            // For example, 5 dots with radius 9px and gap 24px give 5*18 + 4*24 = 186px before
            // padding.
            result = mRadius * mTotalCount * 2 + (mTotalCount - 1) *
                    mCircleSpacing + getPaddingLeft() + getPaddingRight();
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = val;
        } else if (mode == MeasureSpec.AT_MOST
                || mode == MeasureSpec.UNSPECIFIED) {
            // Wrap height fits one diameter plus vertical padding.
            result = 2 * mRadius + getPaddingTop() + getPaddingBottom();
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots are drawn first, then the indicator, so the indicator covers the dot under it.
        drawCircles(canvas);
        drawIndicator(canvas);
    }

    private void drawIndicator(Canvas canvas) {
        mPaint.setColor(mCircleColor);
        // The indicator is drawn only once dots exist.
        if (mCirclePoints.size() > 0) {
            canvas.drawCircle(mIndicatorX, (int) (getHeight() / 2.0f + 0.5f), mRadius, mPaint);
        }
    }

    private void drawCircles(Canvas canvas) {
        mPaint.setColor(unSelectedColor);
        for (int i = 0, j = mCirclePoints.size(); i < j; i++) {
            PointF pointF = mCirclePoints.get(i);
            canvas.drawCircle(pointF.x, pointF.y, mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mFollowTouch) {
            if (mCirclePoints.isEmpty()) {
                return;
            }
            // Both indices are clamped to the last dot, so on the last page the current and next
            // dots coincide and the indicator holds still. For example, dots at x=9 and 51 with
            // positionOffset 0.25 give 9 + 42*0.25 = 19.5 under the linear interpolator.
            int currentPosition = Math.min(mCirclePoints.size() - 1, position);
            int nextPosition = Math.min(mCirclePoints.size() - 1, position + 1);
            PointF current = mCirclePoints.get(currentPosition);
            PointF next = mCirclePoints.get(nextPosition);
            mIndicatorX = current.x + (next.x - current.x)
                    * mStartInterpolator.getInterpolation(positionOffset);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mTouchable) {
                    mDownX = x;
                    mDownY = y;
                    // Returning true claims the gesture, so the matching ACTION_UP reaches this
                    // view.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCircleClickListener != null) {
                    // A tap counts only if the finger stayed within the touch slop on both axes.
                    if (Math.abs(x - mDownX) <= mTouchSlop
                            && Math.abs(y - mDownY) <= mTouchSlop) {
                        // Picks the dot whose centre x is closest to the tap and ignores y. On a
                        // tie the lower index wins because the comparison is strict. With no dots,
                        // index 0 is reported.
                        float max = Float.MAX_VALUE;
                        int index = 0;
                        for (int i = 0; i < mCirclePoints.size(); i++) {
                            float offset = Math.abs(mCirclePoints.get(i).x - x);
                            if (offset < max) {
                                max = offset;
                                index = i;
                            }
                        }
                        mCircleClickListener.onClick(index);
                    }
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (!mFollowTouch) {
            mIndicatorX = mCirclePoints.get(position).x;
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Dots are rebuilt on every layout because their y and starting x depend on the laid-out
        // height and padding.
        prepareCirclePoints();
    }

    private void prepareCirclePoints() {
        mCirclePoints.clear();
        if (mTotalCount > 0) {
            // Adding 0.5 before the int cast rounds half the height. For example, height 15 gives
            // 8.
            int y = (int) (getHeight() / 2.0f + 0.5f);
            // mCircleSpacing is the gap between circle edges, so centres sit one diameter plus
            // that gap apart.
            int centerSpacing = (mRadius * 2 + mCircleSpacing);
            // The first centre is one radius in from the left padding, truncated by the int cast.
            // With radius 9, gap 24 and no padding, the centres are 9, 51 and 93.
            float x = mRadius + 0.5f + getPaddingLeft();
            for (int i = 0; i < mTotalCount; i++) {
                PointF pointF = new PointF((int) x, y);
                mCirclePoints.add(pointF);
                x += centerSpacing;
            }
            // mCurrentIndex is clamped in case the count shrank below the selected page.
            mIndicatorX = mCirclePoints.get(Math.min(mCurrentIndex, mCirclePoints.size() - 1)).x;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Call this after setTotalCount. It rebuilds the dots and redraws, but the measured width
        // changes only on the next layout pass.
        prepareCirclePoints();
        invalidate();
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
        prepareCirclePoints();
        invalidate();
    }

    /**
     * Only stores the count. The dots stay as they are until notifyDataSetChanged or the next
     * layout.
     */
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public void setRadius(int radius) {
        mRadius = radius;
        prepareCirclePoints();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setCircleColor(int circleColor) {
        this.mCircleColor = circleColor;
        invalidate();
    }

    public void setUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
        invalidate();
    }

    public OnCircleClickListener getCircleClickListener() {
        return mCircleClickListener;
    }

    /**
     * Setting any listener, even null, turns on touch handling permanently.
     */
    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        if (!mTouchable) {
            mTouchable = true;
        }
        mCircleClickListener = circleClickListener;
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
