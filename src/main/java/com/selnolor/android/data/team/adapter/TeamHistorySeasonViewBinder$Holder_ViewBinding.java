/*
 * Binds and releases the season TextView of a TeamHistorySeasonViewBinder.Holder. The constructor
 * finds the view by id in the source view and stores it in the holder, and unbind clears that
 * field.
 */
package com.selnolor.android.data.team.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class TeamHistorySeasonViewBinder$Holder_ViewBinding implements Unbinder {
  private TeamHistorySeasonViewBinder.Holder target;

  public TeamHistorySeasonViewBinder$Holder_ViewBinding(TeamHistorySeasonViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvSeasonName = Utils.findRequiredViewAsType(source, R.id.tv_season_name, "field 'tvSeasonName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamHistorySeasonViewBinder.Holder target = this.target;
    // Binding can be released only once, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeasonName = null;
  }
}
