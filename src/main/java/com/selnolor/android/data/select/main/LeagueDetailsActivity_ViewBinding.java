/*
 * Butter Knife view binding for LeagueDetailsActivity. The constructor first lets the parent
 * binding set up the inherited fields. It then looks up each header and toolbar view by id under
 * the given root and stores it in the matching activity field. unbind reverses this: it nulls
 * every field and then hands off to the parent. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set.
 */
package com.selnolor.android.data.select.main;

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

public class LeagueDetailsActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    /**
     * Held only until unbind runs; a null value afterwards marks the bindings as cleared.
     */
    private LeagueDetailsActivity target;

    public LeagueDetailsActivity_ViewBinding(LeagueDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LeagueDetailsActivity_ViewBinding(LeagueDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or the view is not of the given class. A layout change that
        // drops one of these ids therefore fails at bind time.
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
        // statusBarView is a plain View field, so it uses findRequiredView without a type check.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
    }

    @Override
    public void unbind() {
        LeagueDetailsActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // The parent unbind runs last, after this class's fields are cleared, which mirrors the
        // constructor where the parent binds first.
        super.unbind();
    }
}
