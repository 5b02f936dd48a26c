/*
 * Draws a microphone bitmap and, over it, a white fill clipped to a fixed path, with the fill's
 * height following progress divided by max. init sets a nominal 46x56dp size, then builds the
 * paint and the clip path once and decodes the bitmap. setProgress and setMax only store the value
 * and invalidate, and onDraw recomputes the fill rectangle from them. onMeasure keeps View's
 * default behaviour, so the dp size shapes only the path geometry, not the measured size.
 */
package com.selnolor.android.widget;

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

    /**
     * This is the divisor for progress in onDraw, so progress is read as a fraction of it.
     */
    private float max = 100;

    private int mWidth, mHeight;
    private Paint mPaint;
    private float progress;

    private Bitmap micPhone;

    public Microphone(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Microphone(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Microphone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // These sizes are used only to place the path's right edge (mWidth minus 14dp). mHeight is
        // set but not read in the code shown.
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

        // Capsule-shaped clip area for the level fill: top arc, right side, bottom arc, back to start
        path = new Path();
        // Both arc boxes are 18dp square, since 46dp minus 2×14dp is 18dp. The upper arc is
        // centred at y=14dp and spans 5 to 23dp. The lower arc is centred at y=29dp and spans 20
        // to 38dp. x runs from 14dp to 32dp.
        path.moveTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));
        RectF rec = new RectF();
        rec.top = ResourceUtils.dp2px(5);
        rec.bottom = ResourceUtils.dp2px(23);
        rec.left = ResourceUtils.dp2px(14);
        rec.right = mWidth - ResourceUtils.dp2px(14);

        path.addArc(rec, 180, 180);

        // This edge runs down the right side from the end of the top arc to the centre height of
        // the lower arc.
        path.lineTo(rec.right, ResourceUtils.dp2px(29));

        RectF rec2 = new RectF();
        rec2.top = ResourceUtils.dp2px(20);
        rec2.bottom = ResourceUtils.dp2px(38);
        rec2.left = ResourceUtils.dp2px(14);
        rec2.right = mWidth - ResourceUtils.dp2px(14);

        path.addArc(rec2, 0, 180);

        path.lineTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));
    }

    private Path path;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (micPhone != null) {
            // The bitmap is drawn unscaled at the origin and before the clip, so it is never
            // clipped.
            canvas.drawBitmap(micPhone, 0, 0, mPaint);
        }

        // The save/restore pair keeps the clip limited to the fill rectangle and keeps it off any
        // drawing that follows.
        canvas.save();

        canvas.clipPath(path, Region.Op.INTERSECT);

        // The top is 38dp minus the fraction times 33dp. With progress 50 and max 100 the top is
        // 21.5dp, so the fill covers 21.5 to 38dp. Progress 0 gives an empty rectangle, and
        // progress equal to max reaches 5dp, the top of the upper arc. No clamping is done.
        canvas.drawRect(ResourceUtils.dp2px(14), ResourceUtils.dp2px(38 - progress / max * 33),
                mWidth - ResourceUtils.dp2px(14), ResourceUtils.dp2px(38), mPaint);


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

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
