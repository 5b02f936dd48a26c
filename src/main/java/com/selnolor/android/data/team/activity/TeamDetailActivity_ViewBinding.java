/*
 * Connects TeamDetailActivity's @BindView fields to views in a layout, in ButterKnife's binding
 * form. The constructor looks up each view by id in the source view and assigns it, and unbind
 * clears the same fields. The parent binding handles BaseTabActivity's own fields: its constructor
 * runs before these lookups, and its unbind runs after these fields are cleared.
 */
package com.selnolor.android.data.team.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TeamDetailActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  /**
   * Held only until unbind; once it is null, the binding counts as released.
   */
  private TeamDetailActivity target;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Without an explicit root view, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mIvHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'mIvHeaderBg'", ImageView.class);
    target.mIvHeaderType = Utils.findRequiredViewAsType(source, R.id.iv_league_type, "field 'mIvHeaderType'", ImageView.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.ivLeagueLogoToolbar = Utils.findRequiredViewAsType(source, R.id.iv_league_logo_toolbar, "field 'ivLeagueLogoToolbar'", CircleImageView.class);
    target.tvLeagueNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_league_name_toolbar, "field 'tvLeagueNameToolbar'", TextView.class);
    target.mIvLeagueLogo = Utils.findRequiredViewAsType(source, R.id.iv_league_loge, "field 'mIvLeagueLogo'", CircleImageView.class);
    target.tvLeagueYear = Utils.findRequiredViewAsType(source, R.id.tv_league_year, "field 'tvLeagueYear'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvLeagueNameEn = Utils.findRequiredViewAsType(source, R.id.tv_league_name_en, "field 'tvLeagueNameEn'", TextView.class);
    target.tvAddLeague = Utils.findRequiredViewAsType(source, R.id.btn_add_league, "field 'tvAddLeague'", TextView.class);
    target.rlIndicatorBg = Utils.findRequiredViewAsType(source, R.id.rl_indicators_bg, "field 'rlIndicatorBg'", RelativeLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    // The status-bar view is bound as a plain View, so no type check is made for it.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
  }

  @Override
  public void unbind() {
    TeamDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once binding ends.
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.mIvHeaderBg = null;
    target.mIvHeaderType = null;
    target.ivLeftBack = null;
    target.ivLeagueLogoToolbar = null;
    target.tvLeagueNameToolbar = null;
    target.mIvLeagueLogo = null;
    target.tvLeagueYear = null;
    target.tvLeagueName = null;
    target.tvLeagueNameEn = null;
    target.tvAddLeague = null;
    target.rlIndicatorBg = null;
    target.rlTitleLayout = null;
    target.statusBarView = null;

    // The parent's fields are released after this class's own.
    super.unbind();
  }
}
