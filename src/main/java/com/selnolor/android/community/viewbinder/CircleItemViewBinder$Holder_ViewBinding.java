/*
 * Connects the six view fields of a CircleItemViewBinder.Holder to views found by id in the item
 * layout, casting each view to its field's type, and clears them on unbind. The constructor has to
 * run before CircleItemViewBinder binds any data, because onBindViewHolder reads these fields
 * directly. unbind nulls the target first, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class CircleItemViewBinder$Holder_ViewBinding implements Unbinder {
    private CircleItemViewBinder.Holder target;

    public CircleItemViewBinder$Holder_ViewBinding(CircleItemViewBinder.Holder target, View source) {
        this.target = target;
        // If a view is missing from the layout, or has a different type than its field, the lookup
        // throws with the quoted field name in its message.
        target.iconCircle = Utils.findRequiredViewAsType(source, R.id.icon_circle, "field 'iconCircle'", ImageView.class);
        target.tvNameCircle = Utils.findRequiredViewAsType(source, R.id.tv_name_circle, "field 'tvNameCircle'", TextView.class);
        target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
        target.ivCheckCircle = Utils.findRequiredViewAsType(source, R.id.iv_check_circle, "field 'ivCheckCircle'", ImageView.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
    }

    public void unbind() {
        CircleItemViewBinder.Holder target = this.target;
        if (target != null) {
            this.target = null;
            target.iconCircle = null;
            target.tvNameCircle = null;
            target.tvBtnAddAttention = null;
            target.tvAttentionNum = null;
            target.ivCheckCircle = null;
            target.layoutParent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
