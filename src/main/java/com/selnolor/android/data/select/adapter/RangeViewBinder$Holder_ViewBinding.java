/*
 * Binds the colour swatch and label of a RangeViewBinder.Holder to views found by id, and clears
 * both on the single allowed unbind.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class RangeViewBinder$Holder_ViewBinding implements Unbinder {
  private RangeViewBinder.Holder target;

  @UiThread
  public RangeViewBinder$Holder_ViewBinding(RangeViewBinder.Holder target, View source) {
    this.target = target;

    // The swatch is looked up as a plain View with no type check, while the label must be a
    // TextView or the lookup throws.
    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    target.tvRangeName = Utils.findRequiredViewAsType(source, R.id.tv_range_name, "field 'tvRangeName'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RangeViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
    target.tvRangeName = null;
  }
}
