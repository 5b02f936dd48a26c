/*
 * Binds and releases the four views of a TeamHistoryViewBinder.Holder. The constructor looks each
 * one up by id in the source view and stores it in the holder, and unbind nulls all four fields so
 * the holder stops referencing them.
 */
package com.selnolor.android.data.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class TeamHistoryViewBinder$Holder_ViewBinding implements Unbinder {
  private TeamHistoryViewBinder.Holder target;

  public TeamHistoryViewBinder$Holder_ViewBinding(TeamHistoryViewBinder.Holder target,
      View source) {
    this.target = target;

    // ButterKnife throws if the layout lacks this id or the view has another type.
    target.ivHonorLogo = Utils.findRequiredViewAsType(source, R.id.iv_honor_logo, "field 'ivHonorLogo'", ImageView.class);
    target.tvHonorNameTimes = Utils.findRequiredViewAsType(source, R.id.tv_honor_name_times, "field 'tvHonorNameTimes'", TextView.class);
    target.rvHonorSeason = Utils.findRequiredViewAsType(source, R.id.rv_honor_season, "field 'rvHonorSeason'", RecyclerView.class);
    // The divider is kept as a plain View, so no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    TeamHistoryViewBinder.Holder target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHonorLogo = null;
    target.tvHonorNameTimes = null;
    target.rvHonorSeason = null;
    target.line = null;
  }
}
