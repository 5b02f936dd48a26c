/*
 * Stand-in for hjq ShapeView's ShapeDrawableBuilder, written for this app: collects a shape's fill
 * (solid or two-colour gradient at an angle; at first the colour of the layout's background), corner
 * radii and stroke, and sets the drawable it makes as its view's background.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private int[] mSolidGradientColors;
    private int mAngle;
    private final float[] mRadii = new float[8];
    private int mStrokeColor;
    private int mStrokeWidth;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        mStrokeWidth = (int) view.getResources().getDisplayMetrics().density;
        // The layout's background colour is the shape's fill until the app sets one.
        if (view.getBackground() instanceof ColorDrawable) mSolidColor = ((ColorDrawable) view.getBackground()).getColor();
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mSolidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        mSolidGradientColors = new int[]{startColor, endColor};
        return this;
    }

    /** The gradient's angle in degrees, a multiple of 45 (0: left to right, 90: bottom to top). */
    public ShapeDrawableBuilder setAngle(int angle) {
        mAngle = angle;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        return setRadius(radius, radius, radius, radius);
    }

    public ShapeDrawableBuilder setRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        mRadii[0] = mRadii[1] = topLeftRadius;
        mRadii[2] = mRadii[3] = topRightRadius;
        mRadii[4] = mRadii[5] = bottomRightRadius;
        mRadii[6] = mRadii[7] = bottomLeftRadius;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (mSolidGradientColors != null) {
            GradientDrawable.Orientation[] orientations = {
                    GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                    GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
                    GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
                    GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
            drawable.setOrientation(orientations[((mAngle % 360 + 360) % 360) / 45]);
            drawable.setColors(mSolidGradientColors);
        } else {
            drawable.setColor(mSolidColor);
        }
        drawable.setCornerRadii(mRadii.clone());
        if (mStrokeColor != 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        mView.setBackground(drawable);
    }
}
