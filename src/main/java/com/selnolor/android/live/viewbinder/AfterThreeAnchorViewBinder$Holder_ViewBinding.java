/*
 * Wires an AfterThreeAnchorViewBinder.Holder to its inflated row through ButterKnife. The
 * constructor finds each of the seven views by id and assigns it to the matching holder field,
 * throwing when a required view is absent or of another type, and unbind sets those fields back to
 * null. Holder's constructor starts this through ButterKnife.bind.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.widget.SpectrumView;

public class AfterThreeAnchorViewBinder$Holder_ViewBinding implements Unbinder {
  private AfterThreeAnchorViewBinder.Holder target;

  public AfterThreeAnchorViewBinder$Holder_ViewBinding(AfterThreeAnchorViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error message when that view cannot be found.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.layoutAddAttention = Utils.findRequiredViewAsType(source, R.id.layout_add_attention, "field 'layoutAddAttention'", FrameLayout.class);
    target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.spectrum = Utils.findRequiredViewAsType(source, R.id.spectrum, "field 'spectrum'", SpectrumView.class);
    target.ivStateReserved = Utils.findRequiredViewAsType(source, R.id.iv_state_reserved, "field 'ivStateReserved'", ImageView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterThreeAnchorViewBinder.Holder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.layoutAddAttention = null;
    target.tvBtnAddAttention = null;
    target.tvAnchorName = null;
    target.spectrum = null;
    target.ivStateReserved = null;
    target.tvAttentionNum = null;
  }
}
