/*
 * Binds three radio views of AuthorPlanChildFragment by id into its fields and clears those fields
 * again on unbind.
 */
package com.selnolor.android.imformation.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AuthorPlanChildFragment_ViewBinding implements Unbinder {
  private AuthorPlanChildFragment target;

  public AuthorPlanChildFragment_ViewBinding(AuthorPlanChildFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_filter, "field 'radioGroup'", RadioGroup.class);
    target.rbUnderWay = Utils.findRequiredViewAsType(source, R.id.radio_underway_plan, "field 'rbUnderWay'", RadioButton.class);
    target.rbHistory = Utils.findRequiredViewAsType(source, R.id.radio_history_plan, "field 'rbHistory'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AuthorPlanChildFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbUnderWay = null;
    target.rbHistory = null;
  }
}
