/*
 * Looks up the twelve views of a schedule row in its root view and stores them in
 * BBLScheduleViewBinder.Holder, then clears those same fields on unbind. It is reached through
 * ButterKnife.bind in Holder's constructor, which locates this class by name.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBLScheduleViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value marks the bindings as released.
   */
  private BBLScheduleViewBinder.Holder target;

  public BBLScheduleViewBinder$Holder_ViewBinding(BBLScheduleViewBinder.Holder target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first failure. A missing id, or a view of a
    // different class, throws with a message that names the field.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
    target.tvTeamSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_team_serial_num, "field 'tvTeamSerialNum'", TextView.class);
    target.tvTeamOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_team_owner_name, "field 'tvTeamOwnerName'", TextView.class);
    target.tvFullGameScore = Utils.findRequiredViewAsType(source, R.id.tv_full_game_score, "field 'tvFullGameScore'", TextView.class);
    target.tvHalfGameScore = Utils.findRequiredViewAsType(source, R.id.tv_half_game_score, "field 'tvHalfGameScore'", TextView.class);
    target.tvTeamGuestName = Utils.findRequiredViewAsType(source, R.id.tv_team_guest_name, "field 'tvTeamGuestName'", TextView.class);
    target.tvGuestTeamSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_guest_team_serial_num, "field 'tvGuestTeamSerialNum'", TextView.class);
    target.tvRangBall = Utils.findRequiredViewAsType(source, R.id.tv_rang_ball, "field 'tvRangBall'", TextView.class);
    target.tvRangWin = Utils.findRequiredViewAsType(source, R.id.tv_rang_win, "field 'tvRangWin'", TextView.class);
    target.tvBsBall = Utils.findRequiredViewAsType(source, R.id.tv_bs_ball, "field 'tvBsBall'", TextView.class);
    target.tvSsWin = Utils.findRequiredViewAsType(source, R.id.tv_ss_win, "field 'tvSsWin'", TextView.class);
  }

  @Override
  public void unbind() {
    BBLScheduleViewBinder.Holder target = this.target;
    // Unbind is allowed only once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder either.
    this.target = null;

    // Each view reference is released so the row's views are not kept alive through the holder.
    target.rlRoot = null;
    target.tvGameDate = null;
    target.tvTeamSerialNum = null;
    target.tvTeamOwnerName = null;
    target.tvFullGameScore = null;
    target.tvHalfGameScore = null;
    target.tvTeamGuestName = null;
    target.tvGuestTeamSerialNum = null;
    target.tvRangBall = null;
    target.tvRangWin = null;
    target.tvBsBall = null;
    target.tvSsWin = null;
  }
}
