/*
 * Connects BasketBallLineUpFragment's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each field's view by id in the given root view. Each
 * lookup requires the view to exist and to have the field's type, and the quoted field name goes
 * into the error message. unbind sets every bound field and the stored target to null. After that
 * the fragment's view fields are null, which is why its callbacks check for a destroyed view
 * first.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.BasketballTechStatsItem;

public class BasketBallLineUpFragment_ViewBinding implements Unbinder {
  private BasketBallLineUpFragment target;

  /**
   * Must be called with a root view inflated from the layout that contains every listed id; a
   * single missing id makes construction fail.
   */
  public BasketBallLineUpFragment_ViewBinding(BasketBallLineUpFragment target, View source) {
    this.target = target;

    target.recyclerViewMvp = Utils.findRequiredViewAsType(source, R.id.recycler_view_mvp, "field 'recyclerViewMvp'", RecyclerView.class);
    target.tvMvpNoData = Utils.findRequiredViewAsType(source, R.id.no_data_mvp, "field 'tvMvpNoData'", TextView.class);
    target.layoutPlayerStats = Utils.findRequiredViewAsType(source, R.id.layout_player_stats, "field 'layoutPlayerStats'", LinearLayout.class);
    target.teamTab = Utils.findRequiredViewAsType(source, R.id.team_tab, "field 'teamTab'", RadioGroup.class);
    target.rbNameHomeTeam = Utils.findRequiredViewAsType(source, R.id.rb_name_home_team, "field 'rbNameHomeTeam'", RadioButton.class);
    target.rbNameAwayTeam = Utils.findRequiredViewAsType(source, R.id.rb_name_away_team, "field 'rbNameAwayTeam'", RadioButton.class);
    target.recyclerViewPlayerName = Utils.findRequiredViewAsType(source, R.id.recycler_view_player_name, "field 'recyclerViewPlayerName'", RecyclerView.class);
    target.recyclerViewPlayerStats = Utils.findRequiredViewAsType(source, R.id.recycler_view_player_stats, "field 'recyclerViewPlayerStats'", RecyclerView.class);
    target.tvStatsNoData = Utils.findRequiredViewAsType(source, R.id.no_data_player_stats, "field 'tvStatsNoData'", TextView.class);
    target.nameHomeTech = Utils.findRequiredViewAsType(source, R.id.name_home_tech, "field 'nameHomeTech'", TextView.class);
    target.nameAwayTech = Utils.findRequiredViewAsType(source, R.id.name_away_tech, "field 'nameAwayTech'", TextView.class);
    target.backboard = Utils.findRequiredViewAsType(source, R.id.backboard, "field 'backboard'", BasketballTechStatsItem.class);
    target.assist = Utils.findRequiredViewAsType(source, R.id.assist, "field 'assist'", BasketballTechStatsItem.class);
    target.steal = Utils.findRequiredViewAsType(source, R.id.steal, "field 'steal'", BasketballTechStatsItem.class);
    target.blockShot = Utils.findRequiredViewAsType(source, R.id.block_shot, "field 'blockShot'", BasketballTechStatsItem.class);
    target.foul = Utils.findRequiredViewAsType(source, R.id.foul, "field 'foul'", BasketballTechStatsItem.class);
    target.totalFault = Utils.findRequiredViewAsType(source, R.id.total_fault, "field 'totalFault'", BasketballTechStatsItem.class);
    target.tvTechNoData = Utils.findRequiredViewAsType(source, R.id.no_data_tech, "field 'tvTechNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketBallLineUpFragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the stored reference is already gone if a later
    // step fails.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor also
    // needs a line here.
    target.recyclerViewMvp = null;
    target.tvMvpNoData = null;
    target.layoutPlayerStats = null;
    target.teamTab = null;
    target.rbNameHomeTeam = null;
    target.rbNameAwayTeam = null;
    target.recyclerViewPlayerName = null;
    target.recyclerViewPlayerStats = null;
    target.tvStatsNoData = null;
    target.nameHomeTech = null;
    target.nameAwayTech = null;
    target.backboard = null;
    target.assist = null;
    target.steal = null;
    target.blockShot = null;
    target.foul = null;
    target.totalFault = null;
    target.tvTechNoData = null;
  }
}
