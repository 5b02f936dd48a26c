/*
 * Image view that clips its picture to a rounded rectangle the size of the view. The corner radius
 * is 6 dp, converted to pixels once in the constructor and captured by the outline provider.
 */
package com.selnolor.android.widget.shapeImageView;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Cover image with rounded corners (6dp): the picture is clipped to the rounded outline.
 */
public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The density scales dp to pixels, e.g. 6 × 2.0 = 12 px. It is read once, so the radius
        // stays fixed for the life of the view.
        float radius = 6 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current width and height each time it is
                // asked for, so it follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would shape only the shadow and the picture would still
        // draw square corners.
        setClipToOutline(true);
    }
}
