/*
 * Binds ImagePreviewViewActivity's mViewpager field to the view with id photo_viewpager, searching
 * the decor view when given only the activity, and clears it on unbind. A missing or mistyped view
 * makes findRequiredViewAsType throw.
 */
package com.selnolor.android.live.subactivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ImagePreviewViewActivity_ViewBinding implements Unbinder {
    private ImagePreviewViewActivity target;

    @UiThread
    public ImagePreviewViewActivity_ViewBinding(ImagePreviewViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewViewActivity_ViewBinding(ImagePreviewViewActivity target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.photo_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewViewActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
    }
}
