/*
 * Looks up the views of one transfer record row and stores them in the holder's fields, then nulls
 * those fields on unbind(). The target reference is the only state: it is set by the constructor
 * and cleared by the first unbind() call, and any later call fails.
 */
package com.selnolor.android.data.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBTeamTransferRecordViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind() has run.
   */
  private FBTeamTransferRecordViewBinder.Holder target;

  public FBTeamTransferRecordViewBinder$Holder_ViewBinding(FBTeamTransferRecordViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup casts the view found under source to the given class and throws with the quoted
    // field name if it is missing or has the wrong type.
    target.ivPlayerHeader = Utils.findRequiredViewAsType(source, R.id.iv_player_header, "field 'ivPlayerHeader'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
    target.tvPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tv_player_info, "field 'tvPlayerInfo'", TextView.class);
    target.tvTransferReason = Utils.findRequiredViewAsType(source, R.id.tv_transfer_reason, "field 'tvTransferReason'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTransferDate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_date, "field 'tvTransferDate'", TextView.class);
    target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
    // The divider is looked up as a plain View, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    FBTeamTransferRecordViewBinder.Holder target = this.target;
    // Reached on a second unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's assignments field for field.
    target.ivPlayerHeader = null;
    target.tvPlayerName = null;
    target.tvPlayerInfo = null;
    target.tvTransferReason = null;
    target.tvTeamName = null;
    target.tvTransferDate = null;
    target.tvTransferMoney = null;
    target.line = null;
  }
}
