/*
 * Looks up the fragment's two radio groups in the given view and assigns them to its fields. Each
 * lookup fails if the view is missing or has the wrong type. `unbind` nulls both fields again.
 */
package com.selnolor.android.recommend.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ExpertFilterRecycleViewFragment_ViewBinding implements Unbinder {
  private ExpertFilterRecycleViewFragment target;

  public ExpertFilterRecycleViewFragment_ViewBinding(ExpertFilterRecycleViewFragment target,
      View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_filter, "field 'radioGroup'", RadioGroup.class);
    target.rgMatchType = Utils.findRequiredViewAsType(source, R.id.radio_group_match_type, "field 'rgMatchType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ExpertFilterRecycleViewFragment target = this.target;
    // target is cleared on the first call, so a second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rgMatchType = null;
  }
}
