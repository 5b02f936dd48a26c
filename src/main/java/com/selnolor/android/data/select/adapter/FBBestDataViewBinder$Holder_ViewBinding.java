/*
 * Wires the view fields of the best-data row holder to their views, and later releases them. The
 * constructor looks up each field's view by id in the inflated row and assigns it to the holder.
 * unbind reverses this by setting every field to null. ButterKnife.bind on the holder finds this
 * class by its name, and unbind may run only once per instance.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class FBBestDataViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null so that a second unbind can be
   * detected.
   */
  private FBBestDataViewBinder.Holder target;

  public FBBestDataViewBinder$Holder_ViewBinding(FBBestDataViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // the row layout or the view is not of the given class, so the layout and the holder must stay
    // in step.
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
  @CallSuper
  public void unbind() {
    FBBestDataViewBinder.Holder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
