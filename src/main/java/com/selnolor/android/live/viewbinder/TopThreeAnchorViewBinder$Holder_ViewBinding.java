/*
 * Binds the eight view fields of TopThreeAnchorViewBinder.Holder by resource id when constructed
 * and sets them back to null in unbind. A second unbind call throws instead of running again.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.widget.SpectrumView;

public class TopThreeAnchorViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private TopThreeAnchorViewBinder.Holder target;

  @UiThread
  public TopThreeAnchorViewBinder$Holder_ViewBinding(TopThreeAnchorViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field from the description string in its error.
    target.ivPodium = Utils.findRequiredViewAsType(source, R.id.iv_podium, "field 'ivPodium'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.spectrum = Utils.findRequiredViewAsType(source, R.id.spectrum, "field 'spectrum'", SpectrumView.class);
    target.ivStateReserved = Utils.findRequiredViewAsType(source, R.id.iv_state_reserved, "field 'ivStateReserved'", ImageView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.ivAddAttention = Utils.findRequiredViewAsType(source, R.id.iv_add_attention, "field 'ivAddAttention'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopThreeAnchorViewBinder.Holder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPodium = null;
    target.icon = null;
    target.ivCrown = null;
    target.tvAnchorName = null;
    target.spectrum = null;
    target.ivStateReserved = null;
    target.tvAttentionNum = null;
    target.ivAddAttention = null;
  }
}
