/*
 * Binds the fragment's six view fields by resource id from the inflated root;
 * findRequiredViewAsType fails when a view is missing or of the wrong type. unbind nulls those
 * fields and clears the target.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AiGoalsFragment_ViewBinding implements Unbinder {
  private AiGoalsFragment target;

  public AiGoalsFragment_ViewBinding(AiGoalsFragment target, View source) {
    this.target = target;

    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvChaseRate = Utils.findRequiredViewAsType(source, R.id.tv_chase_rate, "field 'tvChaseRate'", TextView.class);
    target.tvChasePercent = Utils.findRequiredViewAsType(source, R.id.tv_chase_percent, "field 'tvChasePercent'", TextView.class);
    target.llHitMatch = Utils.findRequiredViewAsType(source, R.id.ll_hit_match, "field 'llHitMatch'", LinearLayout.class);
    target.llChase = Utils.findRequiredViewAsType(source, R.id.ll_chase, "field 'llChase'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    AiGoalsFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTime = null;
    target.tvChaseRate = null;
    target.tvChasePercent = null;
    target.llHitMatch = null;
    target.llChase = null;
    target.tvIntroduce = null;
  }
}
