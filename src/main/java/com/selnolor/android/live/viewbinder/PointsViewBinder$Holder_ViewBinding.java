/*
 * Wires each view field of a PointsViewBinder.Holder to its view in the inflated row, looking each
 * one up by id and casting it to the field's type, and later sets them all back to null. The
 * constructor does all the lookups at once, so a layout missing any of these ids fails when the
 * holder is built, not when a row is bound. unbind works once per instance and throws if it is
 * called again.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

import me.grantland.widget.AutofitTextView;

public class PointsViewBinder$Holder_ViewBinding implements Unbinder {
  private PointsViewBinder.Holder target;

  @UiThread
  public PointsViewBinder$Holder_ViewBinding(PointsViewBinder.Holder target, View source) {
    this.target = target;

    // The quoted field name is only a label that ButterKnife puts in its error message when the id
    // is missing or the view has the wrong type.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvMatchCount = Utils.findRequiredViewAsType(source, R.id.tv_match_count, "field 'tvMatchCount'", TextView.class);
    target.tvVictoryCount = Utils.findRequiredViewAsType(source, R.id.tv_victory_count, "field 'tvVictoryCount'", TextView.class);
    target.tvDeuceCount = Utils.findRequiredViewAsType(source, R.id.tv_deuce_count, "field 'tvDeuceCount'", TextView.class);
    target.tvLoseCount = Utils.findRequiredViewAsType(source, R.id.tv_lose_count, "field 'tvLoseCount'", TextView.class);
    // This field is cast to AutofitTextView, not plain TextView, so the view with this id in the
    // layout must be that widget.
    target.tvGoalMiss = Utils.findRequiredViewAsType(source, R.id.tv_goal_miss, "field 'tvGoalMiss'", AutofitTextView.class);
    target.tvGoalDiff = Utils.findRequiredViewAsType(source, R.id.tv_goal_diff, "field 'tvGoalDiff'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsViewBinder.Holder target = this.target;
    // Clearing this.target before the fields are nulled is what makes a second unbind call hit
    // this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvMatchCount = null;
    target.tvVictoryCount = null;
    target.tvDeuceCount = null;
    target.tvLoseCount = null;
    target.tvGoalMiss = null;
    target.tvGoalDiff = null;
    target.tvIntegral = null;
    target.tvRank = null;
  }
}
