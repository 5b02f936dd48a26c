/*
 * Binds ApplyCreatorActivity's annotated view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view;
 * findRequiredViewAsType throws an exception naming the field if an id is missing or has the wrong
 * type.
 */
package com.selnolor.android.live.subactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateLinearLayout;

public class ApplyCreatorActivity_ViewBinding implements Unbinder {
    private ApplyCreatorActivity target;

    @UiThread
    public ApplyCreatorActivity_ViewBinding(ApplyCreatorActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyCreatorActivity_ViewBinding(ApplyCreatorActivity target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.apply_creator_layout, "field 'rootLayout'", StateLinearLayout.class);
        target.baseHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_base_header, "field 'baseHeaderLayout'", LinearLayout.class);
        target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
        target.edtIDCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'edtIDCard'", EditText.class);
        target.ivImgCard = Utils.findRequiredViewAsType(source, R.id.img_id_card, "field 'ivImgCard'", ImageView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCreatorActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.baseHeaderLayout = null;
        target.edtRealName = null;
        target.edtIDCard = null;
        target.ivImgCard = null;
        target.tvSubmit = null;
    }
}
