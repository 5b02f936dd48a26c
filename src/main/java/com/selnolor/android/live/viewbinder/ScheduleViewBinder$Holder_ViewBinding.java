/*
 * Connects a ScheduleViewBinder.Holder to its row by finding five text views (time, competition,
 * home team, away team and interval) and storing them in the holder. Unbind sets all five back to
 * null. A missing id or a view of the wrong type makes the constructor throw, and a second unbind
 * throws because target is already cleared.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ScheduleViewBinder$Holder_ViewBinding implements Unbinder {
  private ScheduleViewBinder.Holder target;

  public ScheduleViewBinder$Holder_ViewBinding(ScheduleViewBinder.Holder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvAwayTeam = Utils.findRequiredViewAsType(source, R.id.tv_away_team, "field 'tvAwayTeam'", TextView.class);
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvCompetition = null;
    target.tvHomeTeam = null;
    target.tvAwayTeam = null;
    target.tvInterval = null;
  }
}
