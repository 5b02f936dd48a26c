/*
 * Assigns the card dialog's five view fields by id and clears them again on unbind. With the
 * one-argument constructor, the views are looked up in the dialog window's decor view; otherwise
 * they are looked up in the given root view. findRequiredViewAsType throws if a view is missing or
 * has another type, and names the field in its message.
 */
package com.selnolor.android.message.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class UserInfoCardDialog_ViewBinding implements Unbinder {
    private UserInfoCardDialog target;

    public UserInfoCardDialog_ViewBinding(UserInfoCardDialog target) {
        // The decor view is only useful after the dialog's content has been set, so binding has to
        // come after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoCardDialog_ViewBinding(UserInfoCardDialog target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
        target.ivQrIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_qr, "field 'ivQrIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_qr_code, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        UserInfoCardDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llRoot = null;
        target.ivQRCode = null;
        target.ivQrIcon = null;
        target.tvUserName = null;
        target.tvTip = null;
    }
}
