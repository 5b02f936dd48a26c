/*
 * Fills the twelve view fields of BBBestDataViewBinder.Holder from a row's root view, and later
 * sets them back to null. Holder's constructor calls ButterKnife.bind, which finds this class by
 * its name and runs its constructor. unbind may then be called once.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class BBBestDataViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private BBBestDataViewBinder.Holder target;

  public BBBestDataViewBinder$Holder_ViewBinding(BBBestDataViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the inflated
    // layout or the view has another type, so a layout change breaks at bind time rather than
    // later on use.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvPlayName = Utils.findRequiredViewAsType(source, R.id.tv_play_name, "field 'tvPlayName'", TextView.class);
    target.llTeamInfo = Utils.findRequiredViewAsType(source, R.id.ll_team_info, "field 'llTeamInfo'", LinearLayout.class);
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvOneCol = Utils.findRequiredViewAsType(source, R.id.tv_one_col, "field 'tvOneCol'", TextView.class);
    target.rlOneCol = Utils.findRequiredViewAsType(source, R.id.rl_one_col, "field 'rlOneCol'", RelativeLayout.class);
    target.tvTwoCol = Utils.findRequiredViewAsType(source, R.id.tv_two_col, "field 'tvTwoCol'", TextView.class);
    target.rlTwoCol = Utils.findRequiredViewAsType(source, R.id.rl_two_col, "field 'rlTwoCol'", RelativeLayout.class);
    target.tvThreeCol = Utils.findRequiredViewAsType(source, R.id.tv_three_col, "field 'tvThreeCol'", TextView.class);
    target.rlThreeCol = Utils.findRequiredViewAsType(source, R.id.rl_three_col, "field 'rlThreeCol'", RelativeLayout.class);
    target.civTeamImg = Utils.findRequiredViewAsType(source, R.id.civ_team_img, "field 'civTeamImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    BBBestDataViewBinder.Holder target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the Holder object lives on.
    target.tvRanking = null;
    target.tvPlayName = null;
    target.llTeamInfo = null;
    target.ivTeamLogo = null;
    target.tvTeamName = null;
    target.tvOneCol = null;
    target.rlOneCol = null;
    target.tvTwoCol = null;
    target.rlTwoCol = null;
    target.tvThreeCol = null;
    target.rlThreeCol = null;
    target.civTeamImg = null;
  }
}
