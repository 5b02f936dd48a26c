/*
 * Connects the five view fields of the transfer-row holder to views found by id in an inflated
 * row, and nulls them again on unbind. A missing id, or a view of the wrong type, makes the
 * constructor throw with the quoted field name in the message.
 */
package com.selnolor.android.data.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBPlayerTransferViewBinder$Holder_ViewBinding implements Unbinder {
  private FBPlayerTransferViewBinder.Holder target;

  @UiThread
  public FBPlayerTransferViewBinder$Holder_ViewBinding(FBPlayerTransferViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.ivFromTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_from_team_logo, "field 'ivFromTeamLogo'", ImageView.class);
    target.tvTransferDate = Utils.findRequiredViewAsType(source, R.id.tv_transfer_date, "field 'tvTransferDate'", TextView.class);
    target.ivToTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_to_team_logo, "field 'ivToTeamLogo'", ImageView.class);
    target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBPlayerTransferViewBinder.Holder target = this.target;
    // Unbinding twice throws, because the first call clears target before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.ivFromTeamLogo = null;
    target.tvTransferDate = null;
    target.ivToTeamLogo = null;
    target.tvTransferMoney = null;
  }
}
