/*
 * Connects a GroupImageMessageViewBinder.Holder's image, name, role badge and background fields to
 * views found under the given root, and sets them back to null on unbind. The constructor does
 * every lookup at once, so the root must already hold all four ids. unbind can run only once per
 * instance.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class GroupImageMessageViewBinder$Holder_ViewBinding implements Unbinder {
  private GroupImageMessageViewBinder.Holder target;

  @UiThread
  public GroupImageMessageViewBinder$Holder_ViewBinding(GroupImageMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGroupRole = Utils.findRequiredViewAsType(source, R.id.iv_group_role, "field 'ivGroupRole'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_image_mesage_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupImageMessageViewBinder.Holder target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.ivGroupRole = null;
    target.llBg = null;
  }
}
