/*
 * Looks up the two views of the hot-anchor row holder in an inflated row, casts each to its
 * field's type and stores it, then clears them again in unbind. Each binding can be unbound only
 * once: clearing the target first makes any later unbind call throw.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class HotAnchorItemViewBinder$Holder_ViewBinding implements Unbinder {
  private HotAnchorItemViewBinder.Holder target;

  @UiThread
  public HotAnchorItemViewBinder$Holder_ViewBinding(HotAnchorItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted field description is what ButterKnife puts in its error message when no view with
    // this id exists in the row.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_hot_anchor, "field 'icon'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
  }

  @Override
  public void unbind() {
    HotAnchorItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvAnchorName = null;
  }
}
