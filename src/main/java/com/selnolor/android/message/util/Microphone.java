/*
 * Draws a microphone bitmap and fills a capsule-shaped region inside it from the bottom up, in
 * proportion to progress over max, as a level meter. The clip path is built once from fixed dp
 * offsets and a 46 dp width. setProgress and setMax each trigger a redraw.
 */
package com.selnolor.android.message.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;
import com.uuzuche.lib_zxing.DisplayUtil;

public class Microphone extends View {

    private Paint mPaint;
    private Path path;
    private Bitmap micPhone;
    private int mWidth;
    private int mHeight;
    /**
     * Progress starts at 0 and max at 100. Progress is not clamped, so a value above max moves the
     * fill rectangle above the capsule, where the clip cuts it off.
     */
    private float progress;
    private float max = 100;

    public Microphone(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Microphone(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Microphone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * mWidth must be set before initPaint, because the path's right edges are computed from it.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mWidth = DisplayUtil.dip2px(context, 46);
        mHeight = DisplayUtil.dip2px(context, 56);
        initPaint();
        micPhone = BitmapFactory.decodeResource(getResources(), R.mipmap.img_micphone);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(ResourceUtils.dp2px(1));
        mPaint.setStyle(Paint.Style.FILL);
        //用来裁剪画布的
        path = new Path();
        path.moveTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));
        RectF rectTop = new RectF();
        rectTop.top = ResourceUtils.dp2px(5);
        rectTop.bottom = ResourceUtils.dp2px(23);
        rectTop.left = ResourceUtils.dp2px(14);
        rectTop.right = mWidth - ResourceUtils.dp2px(14);
        path.addArc(rectTop, 180, 180);
        path.lineTo(rectTop.right, ResourceUtils.dp2px(29));
        RectF rectBottom = new RectF();
        rectBottom.top = ResourceUtils.dp2px(20);
        rectBottom.bottom = ResourceUtils.dp2px(38);
        rectBottom.left = ResourceUtils.dp2px(14);
        rectBottom.right = mWidth - ResourceUtils.dp2px(14);
        path.addArc(rectBottom, 0, 180);
        path.lineTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (micPhone != null) {
            canvas.drawBitmap(micPhone, 0, 0, mPaint);
        }
        // Save and restore keep the clip to this fill only, so the bitmap drawn above and any
        // later drawing are not clipped.
        canvas.save();
        canvas.clipPath(path, Region.Op.INTERSECT);
        // The fill top is 38 - progress / max * 33 dp, so 0 draws nothing and progress equal to
        // max reaches 5 dp, the capsule top. Example: progress 50 of 100 gives a top of 21.5 dp.
        canvas.drawRect(ResourceUtils.dp2px(14),
                ResourceUtils.dp2px(38 - progress / max * 33),
                mWidth - ResourceUtils.dp2px(14),
                ResourceUtils.dp2px(38), mPaint);
        canvas.restore();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float p) {
        this.progress = p;
        invalidate();
    }
}
