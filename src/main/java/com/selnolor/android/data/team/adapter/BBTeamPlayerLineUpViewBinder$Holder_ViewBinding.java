/*
 * Binds the seven views of a player line-up row holder. The constructor finds each required id in
 * the source view, casts the view and stores it on the holder, and unbind nulls the same seven
 * fields. The target stays set from construction until the first unbind, and a second unbind
 * throws.
 */
package com.selnolor.android.data.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBTeamPlayerLineUpViewBinder$Holder_ViewBinding implements Unbinder {
  private BBTeamPlayerLineUpViewBinder.Holder target;

  /**
   * If any id is missing from the row layout, or is bound to a view of another type, the matching
   * lookup fails during construction.
   */
  public BBTeamPlayerLineUpViewBinder$Holder_ViewBinding(
      BBTeamPlayerLineUpViewBinder.Holder target, View source) {
    this.target = target;

    target.tvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'tvPlayerNum'", TextView.class);
    target.ivPlayerHeader = Utils.findRequiredViewAsType(source, R.id.iv_player_header, "field 'ivPlayerHeader'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
    target.tvPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tv_player_info, "field 'tvPlayerInfo'", TextView.class);
    target.tvPlayerHeight = Utils.findRequiredViewAsType(source, R.id.tv_player_height, "field 'tvPlayerHeight'", TextView.class);
    target.tvPlayerWeight = Utils.findRequiredViewAsType(source, R.id.tv_player_weight, "field 'tvPlayerWeight'", TextView.class);
    target.tvBallAge = Utils.findRequiredViewAsType(source, R.id.tv_ball_age, "field 'tvBallAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBTeamPlayerLineUpViewBinder.Holder target = this.target;
    // The stored target guards against unbinding twice, because the field is nulled right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerNum = null;
    target.ivPlayerHeader = null;
    target.tvPlayerName = null;
    target.tvPlayerInfo = null;
    target.tvPlayerHeight = null;
    target.tvPlayerWeight = null;
    target.tvBallAge = null;
  }
}
