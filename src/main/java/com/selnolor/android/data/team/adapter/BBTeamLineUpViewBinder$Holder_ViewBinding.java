/*
 * Binds the four views of a line-up row holder by looking up each required id in the source view
 * and casting it to the field's type. unbind then clears those same four fields. The constructor
 * must run before unbind, and unbind may run only once, because the stored target is nulled on the
 * first call.
 */
package com.selnolor.android.data.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBTeamLineUpViewBinder$Holder_ViewBinding implements Unbinder {
  private BBTeamLineUpViewBinder.Holder target;

  public BBTeamLineUpViewBinder$Holder_ViewBinding(BBTeamLineUpViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivPlayerHeader = Utils.findRequiredViewAsType(source, R.id.iv_player_header, "field 'ivPlayerHeader'", ImageView.class);
    target.yvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'yvPlayerName'", TextView.class);
    target.tvPlayerAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_player_avg_score, "field 'tvPlayerAvgScore'", TextView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBTeamLineUpViewBinder.Holder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding must be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayerHeader = null;
    target.yvPlayerName = null;
    target.tvPlayerAvgScore = null;
    target.tvRankNum = null;
  }
}
