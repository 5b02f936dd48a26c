/*
 * Connects a ScheduleTeamHeader.Holder to its row by finding the team-name view and the left and
 * right title views and storing them in the holder; unbind sets all three back to null. Any
 * missing id or wrong view type makes the constructor throw, and calling unbind a second time
 * throws because target is already cleared.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ScheduleTeamHeader$Holder_ViewBinding implements Unbinder {
  private ScheduleTeamHeader.Holder target;

  public ScheduleTeamHeader$Holder_ViewBinding(ScheduleTeamHeader.Holder target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleTeamHeader.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.titleLeft = null;
    target.titleRight = null;
  }
}
