/*
 * ButterKnife binder for AiChaseFragment. The constructor looks up six views in source by id and
 * stores them in the fragment's fields, failing if any is missing or has the wrong type. unbind
 * clears those fields again.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AiChaseFragment_ViewBinding implements Unbinder {
  private AiChaseFragment target;

  public AiChaseFragment_ViewBinding(AiChaseFragment target, View source) {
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
    AiChaseFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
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
