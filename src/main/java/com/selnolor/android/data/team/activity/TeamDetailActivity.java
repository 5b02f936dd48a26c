/*
 * Base screen for a team's detail page. When launched, it picks the football or basketball
 * subclass from a type flag; it also binds the shared collapsing-header views and swaps the
 * compact title bar for the large logo and name as the app bar collapses and expands. Subclasses
 * supply tabs, fragments and data loading. initData is empty here, and onActivityResult calls it
 * again after a successful login started by checkLoginState, so a subclass override reloads the
 * page.
 */
package com.selnolor.android.data.team.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;

public abstract class TeamDetailActivity extends BaseTabActivity {

    protected static final String EXTRAS_LEAGUE_ID = "extras_league_id";
    protected static final String EXTRAS_SEASON_ID = "extras_season_id";
    protected static final String EXTRAS_TEAM_ID = "extras_team_id";
    protected static final String EXTRAS_LEAGUE_TYPE = "extras_league_type";
    /**
     * Request code that links the login screen opened by checkLoginState to the reload in
     * onActivityResult.
     */
    protected static final int LOGIN_REQUEST = 1201;

    /**
     * Subclasses fill these from the intent extras; startActivity treats type 1 as football.
     */
    protected int type, leagueId, seasonId, teamId;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_header_bg)
    ImageView mIvHeaderBg;
    @BindView(R.id.iv_league_type)
    ImageView mIvHeaderType;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.iv_league_logo_toolbar)
    CircleImageView ivLeagueLogoToolbar;
    @BindView(R.id.tv_league_name_toolbar)
    TextView tvLeagueNameToolbar;
    @BindView(R.id.iv_league_loge)
    CircleImageView mIvLeagueLogo;
    @BindView(R.id.tv_league_year)
    TextView tvLeagueYear;
    @BindView(R.id.tv_league_name)
    TextView tvLeagueName;
    @BindView(R.id.tv_league_name_en)
    TextView tvLeagueNameEn;
    @BindView(R.id.btn_add_league)
    TextView tvAddLeague;
    @BindView(R.id.rl_indicators_bg)
    RelativeLayout rlIndicatorBg;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.status_bar)
    View statusBarView;

    /**
     * Only the fully expanded and fully collapsed states toggle views, so while scrolling in
     * between, the set of views shown last stays visible.
     */
    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                //展开状态
                rlTitleLayout.setVisibility(View.GONE);
                statusBarView.setVisibility(View.GONE);
                mIvLeagueLogo.setVisibility(View.VISIBLE);
                tvLeagueName.setVisibility(View.VISIBLE);
            } else if (state == State.COLLAPSED) {
                //折叠状态
                rlTitleLayout.setVisibility(View.VISIBLE);
                statusBarView.setVisibility(View.VISIBLE);
                mIvLeagueLogo.setVisibility(View.GONE);
                tvLeagueName.setVisibility(View.GONE);
            }
        }

        @Override
        public void onOffsetChanged(int offset) {
        }
    };

    /**
     * Any type other than 1 opens the basketball screen. A non-Activity context, such as the
     * application context, has no task to join, so FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void startActivity(Context context, int leagueId, int type, int seasonId, int teamId){

        Intent intent = new Intent();
        if (type == 1) {
            intent.setClass(context, FootBallTeamDetailActivity.class);
        } else {
            intent.setClass(context, BasketBallTeamDetailActivity.class);
        }

        intent.putExtra(EXTRAS_LEAGUE_TYPE, type);
        intent.putExtra(EXTRAS_LEAGUE_ID, leagueId);
        intent.putExtra(EXTRAS_SEASON_ID, seasonId);
        intent.putExtra(EXTRAS_TEAM_ID, teamId);

        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_details_layout;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // ImmersionBar sizes this view to the system status bar, so the transparent status bar
        // from setStatusBarColorInt sits over the header.
        ImmersionBar.setTitleBar(this, statusBarView);

        initListener();

        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    private void initListener() {
        ivLeftBack.setOnClickListener(v -> {
            finish();
        });
    }

    protected void setAttention(int attention) {
        // A value of 1 means the team is followed and shows the remove label in dimmed white; any
        // other value shows the follow label in full white.
        if (attention == 1) {
            tvAddLeague.setText("- 移除");
            tvAddLeague.setTextColor(Color.parseColor("#aaFFFFFF"));
        } else {
            tvAddLeague.setTextColor(Color.parseColor("#FFFFFF"));
            tvAddLeague.setText("+ 关注");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen reloads; a cancelled login leaves the
        // page as it is.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * When the user isn't logged in, this opens the login screen and returns false, so callers
     * should stop their action; a successful login then reloads the page through onActivityResult.
     */
    public boolean checkLoginState() {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter("请先登录");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, LOGIN_REQUEST);
            return false;
        }
        return true;
    }
}
