/*
 * Binds the fields of a schedule row's Holder to child views of its row layout. The constructor
 * looks up each child view by id in the source view and assigns it to the matching Holder field.
 * unbind sets those fields back to null. The held target is the only state, so unbind works once
 * per binding: a second call finds it null and throws.
 */
package com.selnolor.android.data.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBLScheduleViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private FBLScheduleViewBinder.Holder target;

  public FBLScheduleViewBinder$Holder_ViewBinding(FBLScheduleViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has a different type,
    // naming the quoted field in the message, so a layout without one of these ids fails when the
    // holder is created, not at bind time.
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
    target.tvJqBall = Utils.findRequiredViewAsType(source, R.id.tv_jq_ball, "field 'tvJqBall'", TextView.class);
    target.tvJqWin = Utils.findRequiredViewAsType(source, R.id.tv_jq_win, "field 'tvJqWin'", TextView.class);
  }

  @Override
  public void unbind() {
    FBLScheduleViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeat call hits the
    // guard above.
    this.target = null;

    // Clearing every view field lets the views be garbage collected once nothing else refers to
    // them.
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
    target.tvJqBall = null;
    target.tvJqWin = null;
  }
}
