/*
 * Looks up the four child views of a contact-select row and assigns them to
 * ContactSelectViewBinder.Holder's fields, then clears them again in unbind. Each required lookup
 * fails with an error naming the field if the id is absent or the view has another type. unbind
 * may run only once, because it nulls target first.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ContactSelectViewBinder$Holder_ViewBinding implements Unbinder {
  private ContactSelectViewBinder.Holder target;

  @UiThread
  public ContactSelectViewBinder$Holder_ViewBinding(ContactSelectViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSelectViewBinder.Holder target = this.target;
    // A second unbind finds target already null and fails at once instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.ivIcon = null;
    target.tvName = null;
    target.cutLine = null;
  }
}
