/*
 * Binds and releases the button of a TeamScheduleHeaderViewBinder.Holder. The constructor finds it
 * by id in the source view and stores it in the holder, and unbind clears that field.
 */
package com.selnolor.android.data.team.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class TeamScheduleHeaderViewBinder$Holder_ViewBinding implements Unbinder {
  private TeamScheduleHeaderViewBinder.Holder target;

  public TeamScheduleHeaderViewBinder$Holder_ViewBinding(TeamScheduleHeaderViewBinder.Holder target,
      View source) {
    this.target = target;

    target.btnHeader = Utils.findRequiredViewAsType(source, R.id.btn_header, "field 'btnHeader'", Button.class);
  }

  @Override
  public void unbind() {
    TeamScheduleHeaderViewBinder.Holder target = this.target;
    // Calling unbind twice throws, since target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHeader = null;
  }
}
