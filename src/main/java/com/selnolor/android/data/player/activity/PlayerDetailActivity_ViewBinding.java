/*
 * Butter Knife view binding for PlayerDetailActivity. After the base binding runs, the constructor
 * looks up each header and title-bar view by id under the source view and assigns it to the
 * matching activity field. unbind nulls those fields and then calls the base unbind. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.selnolor.android.data.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PlayerDetailActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private PlayerDetailActivity target;

  public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerDetailActivity_ViewBinding(PlayerDetailActivity target, View source) {
    // The base binding runs first, so the inherited tab views are bound before this class's views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.ivLeagueLogoToolbar = Utils.findRequiredViewAsType(source, R.id.iv_league_logo_toolbar, "field 'ivLeagueLogoToolbar'", CircleImageView.class);
    target.tvLeagueNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_league_name_toolbar, "field 'tvLeagueNameToolbar'", TextView.class);
    target.mIvLeagueLogo = Utils.findRequiredViewAsType(source, R.id.iv_league_loge, "field 'mIvLeagueLogo'", CircleImageView.class);
    target.tvLeagueYear = Utils.findRequiredViewAsType(source, R.id.tv_league_year, "field 'tvLeagueYear'", TextView.class);
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvLeagueNameEn = Utils.findRequiredViewAsType(source, R.id.tv_league_name_en, "field 'tvLeagueNameEn'", TextView.class);
    target.rlIndicatorBg = Utils.findRequiredViewAsType(source, R.id.rl_indicators_bg, "field 'rlIndicatorBg'", RelativeLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    // statusBarView is declared as a plain View, so no type check or cast is needed.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
    target.tvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'tvPlayerNum'", TextView.class);
    target.tvPlayerPosition = Utils.findRequiredViewAsType(source, R.id.tv_player_position, "field 'tvPlayerPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.ivLeftBack = null;
    target.ivLeagueLogoToolbar = null;
    target.tvLeagueNameToolbar = null;
    target.mIvLeagueLogo = null;
    target.tvLeagueYear = null;
    target.tvLeagueName = null;
    target.tvLeagueNameEn = null;
    target.rlIndicatorBg = null;
    target.rlTitleLayout = null;
    target.statusBarView = null;
    target.tvPlayerNum = null;
    target.tvPlayerPosition = null;

    // The base bindings are released last, after this class's fields.
    super.unbind();
  }
}
