/*
 * Binds the filter radio group and its two buttons into RecommendDetailFragment by id and clears
 * them on unbind. unbind may run only once; a second call throws.
 */
package com.selnolor.android.recommend.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class RecommendDetailFragment_ViewBinding implements Unbinder {
  private RecommendDetailFragment target;

  public RecommendDetailFragment_ViewBinding(RecommendDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing under source or the view is of
    // another type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_filter, "field 'radioGroup'", RadioGroup.class);
    target.rbHitRate = Utils.findRequiredViewAsType(source, R.id.radio_hit_rate, "field 'rbHitRate'", RadioButton.class);
    target.rbProfitRate = Utils.findRequiredViewAsType(source, R.id.radio_profit_rate, "field 'rbProfitRate'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RecommendDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbHitRate = null;
    target.rbProfitRate = null;
  }
}
