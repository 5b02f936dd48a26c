/*
 * ButterKnife binder that fills the single tvIntroduce field of AiConclusionFragment from source,
 * failing if the view is absent, and clears it in unbind, which throws on a second call.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AiConclusionFragment_ViewBinding implements Unbinder {
  private AiConclusionFragment target;

  public AiConclusionFragment_ViewBinding(AiConclusionFragment target, View source) {
    this.target = target;

    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    AiConclusionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduce = null;
  }
}
