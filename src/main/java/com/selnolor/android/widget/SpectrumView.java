/*
 * Draws three bars whose heights come from one shared progress value, which a repeating linear
 * animator moves from 0 to 1. Each bar shifts that progress by its own phase, so the bars peak at
 * different times. Without a start call, progress stays 0 and the bars are drawn still. Detaching
 * cancels the animator so it stops redrawing a view that is no longer shown.
 */
package com.selnolor.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * "On air" mark: three vertical bars that rise and fall like an audio spectrum. start(ms) runs the
 * bars with one rise and fall every ms milliseconds; cancel stops them.
 */
public class SpectrumView extends View {
    /**
     * Phase offsets a third of a cycle apart, so no two bars peak at the same moment.
     */
    private static final float[] PHASES = {0f, 0.33f, 0.66f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineWidth;
    private float lineSpace;
    /**
     * Current animation fraction from 0 to 1, shared by all three bars.
     */
    private float progress;
    private ValueAnimator animator;

    public SpectrumView(Context context) {
        this(context, null);
    }

    /** The form a layout inflates (the anchor ranking rows hold one). */
    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 1.5f * density;
        lineSpace = 2 * density;
        paint.setColor(Color.WHITE);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        invalidate();
    }

    public void start(long duration) {
        // Cancels any running animator first, so repeated calls never leave two animators driving
        // progress.
        cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // Repeats with no end; only cancel, directly or on detach, stops it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        for (int i = 0; i < PHASES.length; i++) {
            // This bar's place in the cycle, wrapped into 0 to 1. At progress 0.8 the third bar
            // gets (0.8 + 0.66) % 1 = 0.46.
            float t = (progress + PHASES[i]) % 1f;
            // A triangle wave: the level climbs from 0.3 at t = 0 to 1.0 at t = 0.5 and falls
            // back, so a bar never drops below 30% of the height. For t = 0.46, level = 0.3 + 0.7
            // × 0.92 = 0.944.
            float level = 0.3f + 0.7f * (t < 0.5f ? t * 2 : (1 - t) * 2);
            // Bars start at x = 0 and ignore padding. At density 2 the third bar starts at 2 × (3
            // + 4) = 14px.
            float left = i * (lineWidth + lineSpace);
            // Each bar grows upward from the bottom edge.
            canvas.drawRect(left, height * (1 - level), left + lineWidth, height, paint);
        }
    }
}
