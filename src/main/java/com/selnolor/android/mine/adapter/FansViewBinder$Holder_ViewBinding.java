/*
 * Connects FansViewBinder.Holder's avatar, name, date and divider fields to views in the row by
 * ID, and unbind clears them again. A missing or wrongly typed view makes the lookup throw with
 * the field name.
 */
package com.selnolor.android.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class FansViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard in unbind uses to reject a second call.
   */
  private FansViewBinder.Holder target;

  public FansViewBinder$Holder_ViewBinding(FansViewBinder.Holder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout, or the typed lookup throws.
    target.iconFans = Utils.findRequiredViewAsType(source, R.id.icon_fans, "field 'iconFans'", CircleImageView.class);
    target.tvNameFans = Utils.findRequiredViewAsType(source, R.id.tv_name_fans, "field 'tvNameFans'", TextView.class);
    target.tvDateAttention = Utils.findRequiredViewAsType(source, R.id.tv_date_attention_fans, "field 'tvDateAttention'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  public void unbind() {
    FansViewBinder.Holder target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFans = null;
    target.tvNameFans = null;
    target.tvDateAttention = null;
    target.cutLine = null;
  }
}
