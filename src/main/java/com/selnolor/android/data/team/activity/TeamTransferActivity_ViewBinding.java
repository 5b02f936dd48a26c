/*
 * Binds TeamTransferActivity's annotated fields to views found by id under a root view, and routes
 * taps on the back button and the year row to target.onClick through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears the
 * fields and both listeners and works only once; a second call throws IllegalStateException.
 */
package com.selnolor.android.data.team.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class TeamTransferActivity_ViewBinding implements Unbinder {
  private TeamTransferActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View view7f090428;

  private View view7f090691;

  public TeamTransferActivity_ViewBinding(TeamTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamTransferActivity_ViewBinding(final TeamTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvCurrentYear = Utils.findRequiredViewAsType(source, R.id.tv_current_year, "field 'tvCurrentYear'", TextView.class);
    target.tvInMoneyTag = Utils.findRequiredViewAsType(source, R.id.tv_in_money_tag, "field 'tvInMoneyTag'", TextView.class);
    target.tvOutMoneyTag = Utils.findRequiredViewAsType(source, R.id.tv_out_money_tag, "field 'tvOutMoneyTag'", TextView.class);
    target.rvTransferIn = Utils.findRequiredViewAsType(source, R.id.rv_transfer_in, "field 'rvTransferIn'", RecyclerView.class);
    target.rvTransferOut = Utils.findRequiredViewAsType(source, R.id.rv_transfer_out, "field 'rvTransferOut'", RecyclerView.class);
    target.rlTransferIn = Utils.findRequiredViewAsType(source, R.id.rl_transfer_in, "field 'rlTransferIn'", RelativeLayout.class);
    target.rlTransferOut = Utils.findRequiredViewAsType(source, R.id.rl_transfer_out, "field 'rlTransferOut'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    view7f090691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeamTransferActivity target = this.target;
    // target also serves as the bound flag: it is nulled just below, so a repeated unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamLogo = null;
    target.tvCurrentYear = null;
    target.tvInMoneyTag = null;
    target.tvOutMoneyTag = null;
    target.rvTransferIn = null;
    target.rvTransferOut = null;
    target.rlTransferIn = null;
    target.rlTransferOut = null;

    // Removing the listeners drops their references to the activity held through target.
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f090691.setOnClickListener(null);
    view7f090691 = null;
  }
}
