/*
 * Binds the six @BindView fields of AiStandardFragment by looking up each id in the inflated view,
 * and clears them all again in unbind.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AiStandardFragment_ViewBinding implements Unbinder {
  private AiStandardFragment target;

  public AiStandardFragment_ViewBinding(AiStandardFragment target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails the binding, with an error that names the
    // field.
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvChaseRate = Utils.findRequiredViewAsType(source, R.id.tv_chase_rate, "field 'tvChaseRate'", TextView.class);
    target.tvChasePercent = Utils.findRequiredViewAsType(source, R.id.tv_chase_percent, "field 'tvChasePercent'", TextView.class);
    target.llHitMatch = Utils.findRequiredViewAsType(source, R.id.ll_hit_match, "field 'llHitMatch'", LinearLayout.class);
    target.llChase = Utils.findRequiredViewAsType(source, R.id.ll_chase, "field 'llChase'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    AiStandardFragment target = this.target;
    // Unbinding can happen only once: target is cleared first, so a second call throws.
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
