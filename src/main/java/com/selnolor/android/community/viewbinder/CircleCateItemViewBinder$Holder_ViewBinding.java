/*
 * Connects the three view fields of a CircleCateItemViewBinder.Holder to views found by id in the
 * item layout, and clears them again on unbind. The constructor must run before the holder's
 * fields are used. unbind may be called only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class CircleCateItemViewBinder$Holder_ViewBinding implements Unbinder {
    private CircleCateItemViewBinder.Holder target;

    public CircleCateItemViewBinder$Holder_ViewBinding(CircleCateItemViewBinder.Holder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the quoted field when its id is missing from the
        // layout.
        target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    }

    public void unbind() {
        CircleCateItemViewBinder.Holder target = this.target;
        if (target != null) {
            this.target = null;
            target.indicator = null;
            target.title = null;
            target.layoutParent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
