/*
 * Stand-in for hjq ShapeView's ShapeView, written for this app: a View whose background the app sets
 * through its ShapeDrawableBuilder.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeView extends View {

    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeView(Context context) {
        super(context);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
