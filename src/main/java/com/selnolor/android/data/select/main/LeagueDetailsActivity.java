/*
 * Base screen for league details with a collapsing header. The static startActivity sends type 1
 * to FootballLeagueDetailsActivity and any other type to BasketballLeagueDetailsActivity, passing
 * the league id, type and current season id as extras. initView sets up the status bar spacer, the
 * back button and an app bar listener that swaps the large logo and name for a toolbar title when
 * the header collapses. initData refills hotList from JSON saved in shared preferences under
 * "dbHot". checkLoginState opens the login screen for a result, and a successful return runs
 * initData again.
 */
package com.selnolor.android.data.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.data.entity.HotLeagueBean;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public abstract class LeagueDetailsActivity extends BaseTabActivity {

    /**
     * TabDataMainActivity uses the same key strings for its league type, league id and season id
     * extras.
     */
    protected static final String EXTRA_LEAGUE_TYPE = "extra_league_type";
    protected static final String EXTRA_LEAGUE_ID = "extra_league_id";
    protected static final String EXTRA_CUR_SEASON_ID = "extra_cur_season_id";

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.iv_header_bg)
    ImageView mIvHeaderBg;
    @BindView(R.id.iv_league_type)
    ImageView mIvHeaderType;
    @BindView(R.id.iv_league_loge)
    CircleImageView mIvLeagueLogo;
    @BindView(R.id.iv_league_logo_toolbar)
    CircleImageView ivLeagueLogoToolbar;

    @BindView(R.id.tv_league_name)
    TextView tvLeagueName;
    @BindView(R.id.tv_league_name_en)
    TextView tvLeagueNameEn;
    @BindView(R.id.tv_league_name_toolbar)
    TextView tvLeagueNameToolbar;
    @BindView(R.id.tv_league_year)
    TextView tvLeagueYear;

    @BindView(R.id.btn_add_league)
    TextView tvAddLeague;
    @BindView(R.id.rl_indicators_bg)
    RelativeLayout rlIndicatorBg;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.status_bar)
    View statusBarView;

    protected int statusBarColor = 0;
    protected int leagueId, sportId, type, curSeasonId, curStageId;
    protected String curYear;
    public List<HotLeagueBean> hotList = new ArrayList<>();
    /**
     * onActivityResult reloads only when the returned code matches this value and the result is
     * RESULT_OK.
     */
    protected static final int LOGIN_REQUEST=1201;
    public static void startActivity(Context context, int id, int type, int curSeasonId) {
        Intent intent = new Intent();
        if (type == 1) {
            intent.setClass(context, FootballLeagueDetailsActivity.class);
        } else {
            intent.setClass(context, BasketballLeagueDetailsActivity.class);
        }
        intent.putExtra(EXTRA_LEAGUE_TYPE, type);
        intent.putExtra(EXTRA_LEAGUE_ID, id);
        intent.putExtra(EXTRA_CUR_SEASON_ID, curSeasonId);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_details_layout;
    }

    @Override
    protected int setStatusBarColorInt() {
        return 0;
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
        // Hands statusBarView to ImmersionBar as the title bar for the immersive status bar. The
        // app bar listener later shows or hides this spacer together with the collapsed title row.
        ImmersionBar.setTitleBar(this,statusBarView);
        initListener();
        // The listener reads the bound view fields, so it is registered at the end of initView,
        // after super.initView.
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    @Override
    protected void initData() {
        // Clearing first means an empty or missing "dbHot" value leaves hotList empty instead of
        // keeping the previous contents.
        if(!hotList.isEmpty()){
            hotList.clear();
        }
        String db=SharedPreferencesUtil.getInstance(getApplicationContext()).getString("dbHot");
        if(TextUtils.isEmpty(db)){
            return;
        }

         // This assigns a new list object instead of filling the existing one, so any reference
         // taken to the old hotList keeps the cleared list.
         hotList = GsonUtils.fromJson(db,new TypeToken<List<HotLeagueBean>>() {}.getType());
    }

    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Only the fully expanded and fully collapsed states change visibility. Any other
            // state keeps whatever was set last.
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
        public void onOffsetChanged(int offset) {
        }
    };

    private void initListener(){
        ivLeftBack.setOnClickListener(view -> finish());
    }

    /**
     * If either flag equals 1, the button shows the removal label in white at alpha 0xaa, about
     * 67% opacity. Otherwise it shows the add label in opaque white. For example, hot=0 and fav=1
     * give the removal label, while hot=2 and fav=0 give the add label, because only the value 1
     * counts.
     */
    protected void setAddHotState(int hot, int fav){
        if(hot==1){
            tvAddLeague.setText("- 移除");
            tvAddLeague.setTextColor(Color.parseColor("#aaFFFFFF"));
        }else if(fav==1){
            tvAddLeague.setText("- 移除");
            tvAddLeague.setTextColor(Color.parseColor("#aaFFFFFF"));
        }else{
            tvAddLeague.setTextColor(Color.parseColor("#FFFFFF"));
            tvAddLeague.setText("+ 添加");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled login, leaves hotList as it was.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * Returns true when LoginService reports an automatic login. Otherwise it shows a toast, opens
     * LoginActivity with LOGIN_REQUEST and returns false, so the caller should stop the action
     * that needed a login.
     */
    public boolean checkLoginState() {
        if(!LoginService.isAutoLogin()) {
            ToastUtils.showCenter("请先登录");
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUEST);
            return false;
        }
        return true;
    }
}
