/*
 * Connects each view field of the league standings row holder to its view in the row, and releases
 * them in unbind. The constructor must run before the holder's fields are used. unbind can be
 * called just once per instance, and afterwards the holder's view fields are null.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBLeagueScoreViewBinder$Holder_ViewBinding implements Unbinder {
  private FBLeagueScoreViewBinder.Holder target;

  public FBLeagueScoreViewBinder$Holder_ViewBinding(FBLeagueScoreViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view has another class.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // lineBlockColor stays a plain View, so its class is not checked.
    target.lineBlockColor = Utils.findRequiredView(source, R.id.line_block_color, "field 'lineBlockColor'");
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvRoundCount = Utils.findRequiredViewAsType(source, R.id.tv_round_count, "field 'tvRoundCount'", TextView.class);
    // The tvWinLose field is filled from the view with id tv_win_lose_he.
    target.tvWinLose = Utils.findRequiredViewAsType(source, R.id.tv_win_lose_he, "field 'tvWinLose'", TextView.class);
    target.tvInGoat = Utils.findRequiredViewAsType(source, R.id.tv_in_goat, "field 'tvInGoat'", TextView.class);
    target.tvWinClean = Utils.findRequiredViewAsType(source, R.id.tv_win_clean, "field 'tvWinClean'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBLeagueScoreViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what lets a second unbind fail on the check above.
    this.target = null;

    target.clRoot = null;
    target.lineBlockColor = null;
    target.tvRanking = null;
    target.ivTeamLogo = null;
    target.tvTeamName = null;
    target.tvRoundCount = null;
    target.tvWinLose = null;
    target.tvInGoat = null;
    target.tvWinClean = null;
    target.tvTotalScore = null;
  }
}
