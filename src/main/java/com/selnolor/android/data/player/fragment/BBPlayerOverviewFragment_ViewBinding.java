/*
 * Connects BBPlayerOverviewFragment's annotated fields to views from the inflated layout and wires
 * the two scope buttons to onRegular and onPlayoff. The constructor looks up each required view
 * and throws if one is missing or has the wrong type. unbind undoes this: it nulls every view
 * field, removes both click listeners and clears target, so the binding no longer links the
 * fragment and its views.
 */
package com.selnolor.android.data.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.CustomHorizontalScrollView;

public class BBPlayerOverviewFragment_ViewBinding implements Unbinder {
  private BBPlayerOverviewFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnRegularView;

  private View btnPlayoffView;

  @UiThread
  public BBPlayerOverviewFragment_ViewBinding(final BBPlayerOverviewFragment target, View source) {
    this.target = target;

    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvPlayerBirth = Utils.findRequiredViewAsType(source, R.id.tv_player_birth, "field 'tvPlayerBirth'", TextView.class);
    target.tvPlayerHeightWeight = Utils.findRequiredViewAsType(source, R.id.tv_player_height_weight, "field 'tvPlayerHeightWeight'", TextView.class);
    target.tvPlayerDrafted = Utils.findRequiredViewAsType(source, R.id.tv_player_drafted, "field 'tvPlayerDrafted'", TextView.class);
    target.tvPlayerSalary = Utils.findRequiredViewAsType(source, R.id.tv_player_salary, "field 'tvPlayerSalary'", TextView.class);
    target.rvPlayerSeason = Utils.findRequiredViewAsType(source, R.id.rv_player_season, "field 'rvPlayerSeason'", RecyclerView.class);
    target.tvSeasonName = Utils.findRequiredViewAsType(source, R.id.tv_season_name, "field 'tvSeasonName'", TextView.class);
    // The button lookup is separate from the cast, so one view object serves both the field and
    // the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_regular, "field 'btnRegular' and method 'onRegular'");
    target.btnRegular = Utils.castView(view, R.id.btn_regular, "field 'btnRegular'", RelativeLayout.class);
    btnRegularView = view;
    // The debouncing listener drops clicks that arrive too close together before calling
    // onRegular, so near-simultaneous taps lead to one career request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegular();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_playoff, "field 'btnPlayoff' and method 'onPlayoff'");
    target.btnPlayoff = Utils.castView(view, R.id.btn_playoff, "field 'btnPlayoff'", RelativeLayout.class);
    btnPlayoffView = view;
    // Same wiring for the playoff button, which calls onPlayoff.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayoff();
      }
    });
    target.tvRegular = Utils.findRequiredViewAsType(source, R.id.tv_regular, "field 'tvRegular'", TextView.class);
    target.tvPlayoff = Utils.findRequiredViewAsType(source, R.id.tv_playoff, "field 'tvPlayoff'", TextView.class);
    target.rvCareerHeader = Utils.findRequiredViewAsType(source, R.id.rv_career_header, "field 'rvCareerHeader'", RecyclerView.class);
    target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'", CustomHorizontalScrollView.class);
    target.rvPlayerCareer = Utils.findRequiredViewAsType(source, R.id.rv_player_career, "field 'rvPlayerCareer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPlayerOverviewFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamLogo = null;
    target.tvPlayerBirth = null;
    target.tvPlayerHeightWeight = null;
    target.tvPlayerDrafted = null;
    target.tvPlayerSalary = null;
    target.rvPlayerSeason = null;
    target.tvSeasonName = null;
    target.btnRegular = null;
    target.btnPlayoff = null;
    target.tvRegular = null;
    target.tvPlayoff = null;
    target.rvCareerHeader = null;
    target.horTabScrollView = null;
    target.rvPlayerCareer = null;

    // The listeners capture target directly, so they are removed here; if they stayed set, the
    // buttons would still reach the fragment after unbind.
    btnRegularView.setOnClickListener(null);
    btnRegularView = null;
    btnPlayoffView.setOnClickListener(null);
    btnPlayoffView = null;
  }
}
