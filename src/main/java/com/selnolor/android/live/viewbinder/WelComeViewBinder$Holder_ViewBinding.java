/*
 * Wires the tvWelcome field of WelComeViewBinder.Holder to the tv_welcome view, throwing if that
 * view is missing or not a TextView. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class WelComeViewBinder$Holder_ViewBinding implements Unbinder {
  private WelComeViewBinder.Holder target;

  public WelComeViewBinder$Holder_ViewBinding(WelComeViewBinder.Holder target, View source) {
    this.target = target;

    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
  }

  @Override
  public void unbind() {
    WelComeViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;
  }
}
