/*
 * Connects the fragment's state layout to the inflated view: the constructor looks up the required
 * StateRelativeLayout by id, and unbind clears that field and the target.
 */
package com.selnolor.android.imformation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateRelativeLayout;

public class InformationChildFragment_ViewBinding implements Unbinder {
  private InformationChildFragment target;

  public InformationChildFragment_ViewBinding(InformationChildFragment target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateRelativeLayout.class);
  }

  @Override
  public void unbind() {
    InformationChildFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
  }
}
