/*
 * Abstract base for player detail screens. It holds the intent keys, view bindings for a
 * collapsing header, and a static launcher that picks the football or basketball subclass.
 * initView wires the back button and an app-bar listener that swaps the expanded header, with its
 * large logo and name, for the compact title bar. Subclasses supply tabs, fragments and data
 * loading, while this class fixes the layout and status-bar settings.
 */
package com.selnolor.android.data.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.widget.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;

public abstract class PlayerDetailActivity extends BaseTabActivity {
    /**
     * Intent extra keys written by startActivity and read by the subclasses; TEAM_ID is written
     * here as well.
     */
    protected static final String SPORT_TYPE = "SPORT_TYPE";
    protected static final String PLAYER_ID = "PLAYER_ID";
    protected static final String LEAGUE_ID = "LEAGUE_ID";
    protected static final String TEAM_ID = "TEAM_ID";

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;

    // ToolBar Layout
    @BindView(R.id.iv_league_logo_toolbar)
    CircleImageView ivLeagueLogoToolbar;
    @BindView(R.id.tv_league_name_toolbar)
    TextView tvLeagueNameToolbar;

    // Layout
    @BindView(R.id.iv_league_loge)
    CircleImageView mIvLeagueLogo;
    @BindView(R.id.tv_league_year)
    TextView tvLeagueYear;
    @BindView(R.id.tv_league_name)
    TextView tvLeagueName;
    @BindView(R.id.tv_league_name_en)
    TextView tvLeagueNameEn;

    @BindView(R.id.rl_indicators_bg)
    RelativeLayout rlIndicatorBg;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.status_bar)
    View statusBarView;

    // 球员详情
    @BindView(R.id.tv_player_num)
    TextView tvPlayerNum;
    @BindView(R.id.tv_player_position)
    TextView tvPlayerPosition;


    /**
     * Expanded shows the large logo and name and hides the title bar and status spacer; collapsed
     * does the reverse. Any other state changes nothing, so the views keep whatever the last
     * expanded or collapsed event set.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                rlTitleLayout.setVisibility(View.GONE);
                statusBarView.setVisibility(View.GONE);
                mIvLeagueLogo.setVisibility(View.VISIBLE);
                tvLeagueName.setVisibility(View.VISIBLE);
            } else if (state == State.COLLAPSED) {
                rlTitleLayout.setVisibility(View.VISIBLE);
                statusBarView.setVisibility(View.VISIBLE);
                mIvLeagueLogo.setVisibility(View.GONE);
                tvLeagueName.setVisibility(View.GONE);
            }
        }

        @Override
        public void onOffsetChanged(int scrollY) {
        }
    };

    /**
     * matchType 1 opens the football screen and any other value opens the basketball one, e.g. 2
     * opens BBPlayerDetailActivity; all four ids travel as int extras.
     */
    public static void startActivity(Context context, int playerId, int matchType, int leagueId, int teamId) {
        Intent intent = new Intent();
        if (matchType == 1) {
            intent.setClass(context, FBPlayerDetailActivity.class);
        } else {
            intent.setClass(context, BBPlayerDetailActivity.class);
        }
        intent.putExtra(SPORT_TYPE, matchType);
        intent.putExtra(PLAYER_ID, playerId);
        intent.putExtra(LEAGUE_ID, leagueId);
        intent.putExtra(TEAM_ID, teamId);
        // A context that is not an Activity cannot start an activity in its own task, so
        // FLAG_ACTIVITY_NEW_TASK is added in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, statusBarView);
        initListener();
        // Registered here so that header visibility follows the app bar from the first scroll.
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    private void initListener() {
        ivLeftBack.setOnClickListener(v -> finish());
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_detail;
    }

    /**
     * Left empty; the football subclass starts its requests from onCreate instead.
     */
    @Override
    protected void initData() {
    }
}
