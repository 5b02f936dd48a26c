/*
 * Abstract base screen for a single match, generic over the match data bean its subclasses supply.
 * The static launchers choose the football screen for match type 1 and the basketball screen for
 * any other value, passing the match id. onCreate reads the extras, and initViews binds the views
 * and starts the detail and vote requests; a successful detail response leads to the subclass's
 * setData and initFragments. The collapsing header can host the in-app video player, the animation
 * view or an AgentWeb page in videoRoot. Opening any of them locks the app bar expanded, and the
 * close button or back press tears it down and restores scrolling; screenshot posting, the
 * floating window toggle and team voting share the same header.
 */
package com.selnolor.android.score;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.dialog.BottomPopup;
import com.selnolor.android.commom.dialog.CustomCommonDialog;
import com.selnolor.android.commom.util.MatchFloatViewUtils;
import com.selnolor.android.commom.util.ScreenUtil;
import com.selnolor.android.commom.util.ToastUtil;
import com.selnolor.android.community.subActivity.PostingActivity;
import com.selnolor.android.community.util.ReportUtil;
import com.selnolor.android.group.entity.GroupImfoRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.BasketballMatchDetailActivity;
import com.selnolor.android.score.football.FootballMatchDetailActivity;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.score.football.detail.imdl.view.MyVideoController;
import com.selnolor.android.score.football.entity.TeamVoteRes;
import com.selnolor.android.score.football.entity.TvEntityRes;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.SharedPreferencesUtil;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.utils.agentweb.client.CommonWebChromeClient;
import com.selnolor.android.widget.AppBarStateChangeListener;
import com.selnolor.android.widget.MinuteView;
import com.selnolor.android.widget.OverlayRationale;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 描述: 【比赛详情】
 */
public abstract class MatchDetailActivity<T extends MatchDetailBean> extends BaseSupportActivity {

    /**
     * Intent key for the group bean, carried as a JSON string; onCreate copies it into
     * groupBean_str.
     */
    protected static final String EXTRA_GROUP_BEAN = "groupBean";
    /**
     * Intent key for the match id, stored as a long and read back into the string compId.
     */
    protected static final String EXTRA_MATCH_ID = "id";
    /**
     * Intent key for the tab to show; the launcher writes it only when the caller passes a
     * non-empty index.
     */
    protected static final String EXTRA_SHOW_TAB = "EXTRA_CURRENT_INDEX";
    /**
     * Static, so one value is shared by every instance in the process; each onResume passes it to
     * the current video controller.
     */
    public static boolean tvScreenSuccess = false;

    private FrameLayout llScreenCutLayout;
    private ImageView ivCloseScreenCut;
    private ImageView ivFinish;
    /**
     * Tab titles built by the subclass; onNewIntent clears them together with mFragments so the
     * tabs are rebuilt for the new match.
     */
    protected List<String> mTitles2 = new ArrayList<>();
    protected CoordinatorLayout rootLayout;
    protected AppBarLayout appBarLayout;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Stays null until the first in-app playback inflates the video stub; later playbacks reuse
     * the same view.
     */
    protected VideoView mVideoView;
    /**
     * URL of the source picked in the popup; playVideo sets it before inflateVideoView or
     * initAgentWeb reads it.
     */
    protected String mVideoUrl;
    /**
     * Stays null until inflateAnimWebView inflates its stub, and viewAnimLayout is assigned at the
     * same time, so either both are null or both are set.
     */
    protected WebView viewAnim;
    protected FrameLayout viewAnimLayout;
    protected ConstraintLayout llMatchInfo;
    protected LinearLayout llLeftVote;
    protected TextView tvLeftVote;
    protected LinearLayout llRightVote;
    protected TextView tvRightVote;
    protected SeekBar teamVoteSeekBar;

    private FrameLayout videoRoot;
    protected LinearLayout llContent;
    protected LinearLayout llBtn;
    protected LinearLayout mLlTitleLayout;
    protected ImageView ivTitleArrow;
    protected LinearLayout llHomeTeam;
    protected LinearLayout llAwayTeam;
    protected LinearLayout llNormalTitle;
    protected LinearLayout llCollapsingHeader;
    protected ImageView ivBack;
    protected ImageView ivMatchMore;
    protected ImageView ivShare;
    public ImageView ivAttention;
    protected TextView title;
    protected TextView datetime;
    protected TextView score_home_toolbar;
    protected MinuteView status_toolbar;
    protected TextView score_away_toolbar;
    protected CircleImageView homeHeaderIcon;
    protected CircleImageView awayHeaderIcon;
    protected CircleImageView homeIcon;
    protected CircleImageView awayIcon;
    protected TextView tvHomeName;
    protected TextView tvAwayName;
    protected MinuteView tvMatchState;
    protected TextView tvScore;
    protected TextView tvHalf;
    protected TextView btnVideo;
    protected TextView btnAnim;
    protected View cutLine;

    protected TabLayout mTabLayout;
    /**
     * Match data for the subclass; initResult does nothing while it is null or reports no data,
     * and doShare also returns early on null.
     */
    public T dtMain;
    private MyVideoController mVideoController;


    /**
     * Filled by the subclass in initFragments; initResult calls that only while the list is empty,
     * so a repeated detail response does not add the tabs twice.
     */
    protected List<SupportFragment> mFragments = new ArrayList<>();
    /**
     * True from onResume until onPause.
     */
    protected boolean isResumed = false;
    protected int mCurrentIndex = 0;
    /**
     * Match id as a decimal string, for example 12345L becomes "12345"; an intent without the
     * extra yields "0".
     */
    protected String compId;
    /**
     * Match type; the value 1 selects the football header background and animation height, and it
     * is also sent with the vote, TV list and posting requests.
     */
    protected int type;
    /**
     * Switches between the full header and the compact one as the app bar reaches either end, and
     * fades the match info while it moves.
     */
    protected AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Fully expanded: the normal title and match info show, and the chat input is told the
            // full scroll range.
            if (state == State.EXPANDED) {
                llCollapsingHeader.setVisibility(View.GONE);
                llNormalTitle.setVisibility(View.VISIBLE);
                llMatchInfo.setVisibility(View.VISIBLE);
                setChatInputLayoutParams(appBarLayout.getTotalScrollRange());
            } else if (state == State.COLLAPSED) {
                llNormalTitle.setVisibility(View.GONE);
                llCollapsingHeader.setVisibility(View.VISIBLE);
                llMatchInfo.setVisibility(View.GONE);
                setChatInputLayoutParams(0);
            }
        }

        @Override
        public void onOffsetChanged(int verticalOffset) {
            Log.w("onOffsetChanged", verticalOffset + "::" + appBarLayout.getTotalScrollRange());
            // Alpha runs from 1 when expanded to 0 when collapsed; for example a range of 400 and
            // an offset of -100 give (−100 + 400) / 400 = 0.75.
            float alpha = ((verticalOffset + appBarLayout.getTotalScrollRange()) * 1.0f) / appBarLayout.getTotalScrollRange();
            llMatchInfo.setAlpha(alpha);
        }

    };
    /**
     * Sources from the last TV list response; popup row 0 is a title, so row n maps to entry n − 1
     * of this list.
     */
    TvEntityRes mTvEntityRes;
    private BottomPopup bottomPopup; // 视频来源选择

    /**
     * 进入当前的activity
     *
     * @param context
     * @param matchType 比赛类型
     */
    public static void enterMatchDetailActivity(Context context, long matchId, int matchType) {
        // Type 1 opens the football screen and any other type the basketball one; a non-Activity
        // context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added in that case.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        if (matchType == 1) {
            intent.setClass(context, FootballMatchDetailActivity.class);
        } else {
            intent.setClass(context, BasketballMatchDetailActivity.class);
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 进入当前的activity
     *
     * @param context
     * @param matchType 比赛类型
     */
    public static void enterMatchDetailActivity(Context context, long matchId, int matchType, GroupImfoRes.DataBean.GroupBean groupBean) {
        // Same routing as the plain launcher; a non-null group bean is sent as a JSON string under
        // EXTRA_GROUP_BEAN.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        if (groupBean != null) {
            intent.putExtra(EXTRA_GROUP_BEAN, JSON.toJSONString(groupBean));
        }
        if (matchType == 1) {
            intent.setClass(context, FootballMatchDetailActivity.class);
        } else {
            intent.setClass(context, BasketballMatchDetailActivity.class);
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 进入当前的activity
     *
     * @param context
     * @param matchType 比赛类型
     */
    public static void enterMatchDetailActivity(Context context, long matchId, int matchType, String showIndex) {
        // Same routing as the plain launcher; the tab index string is added only when it is not
        // empty.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        if (!TextUtils.isEmpty(showIndex)) {
            intent.putExtra(EXTRA_SHOW_TAB, showIndex);
        }
        if (matchType == 1) {
            intent.setClass(context, FootballMatchDetailActivity.class);
        } else {
            intent.setClass(context, BasketballMatchDetailActivity.class);
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the match id and empties the fragment and title lists before initViews, so the
        // next detail response passes initResult's empty-list check and rebuilds the tabs for the
        // new match.
        compId = intent.getLongExtra(EXTRA_MATCH_ID, 0) + "";
        mFragments.clear();
        mTitles2.clear();
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are stored before super.onCreate, so any setup the base onCreate runs already
        // sees the match id and group string.
        compId = getIntent().getLongExtra(EXTRA_MATCH_ID, 0) + "";
        groupBean_str = getIntent().getStringExtra(EXTRA_GROUP_BEAN);
        super.onCreate(savedInstanceState);
        // The status bar is made translucent, so setStatusBarHeight then pushes the toolbar and
        // match info down by its height; it looks up views, so it runs after super.onCreate.
        StateAppBar.translucentStatusBar(this, true);
        setStatusBarHeight();
    }

    /**
     * URL that initData passes with compId to the match detail request.
     */
    protected abstract String getRequestUrl();

    /**
     * Animation page URL; an empty value makes the animation button show a toast instead of
     * opening anything.
     */
    protected abstract String getAnimUrl();

    /**
     * Raw JSON of the group bean from the launching intent, or null when none was passed.
     */
    protected String groupBean_str;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initView must run first: initData and the listeners below use fields it binds, such as
        // ic_float_window and ivFinish.
        initView();
        initData();
        initBroadcast();
        llScreenCutLayout = findViewById(R.id.ll_cut_screen);
        ivCloseScreenCut = findViewById(R.id.iv_close_cut_screen);
        llScreenCutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenCut();
            }
        });
        ivCloseScreenCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideScreenCut();
            }
        });
        // The close button over videoRoot hides the web container, destroys the current AgentWeb
        // and gives scrolling back to the app bar.
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivFinish.setVisibility(View.GONE);
                videoRoot.setVisibility(View.GONE);
                if (mAgentWeb != null) {
                    mAgentWeb.destroy();
                }
                enAbleScroll();
            }
        });
    }

    /**
     * Posted 3000 ms after the screenshot button slides in or is used, so it retracts by itself
     * when left alone.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideScreenCut();
        }
    };

    /**
     * The first tap slides the button in; a tap while it is already shown takes the screenshot.
     * Any pending auto-hide is removed first, so each tap restarts the 3000 ms timer.
     */
    private void showScreenCut() {
        llScreenCutLayout.removeCallbacks(hideRunnable);
        if (isShown) {
            screenCut();
            llScreenCutLayout.postDelayed(hideRunnable, 3000);
            return;
        }
        isShown = true;
        // Slides from 70% of the width to 0; for a 200 px wide button that is from 140 px to 0.
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(llScreenCutLayout, "translationX", llScreenCutLayout.getWidth() * 0.7f, 0);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llScreenCutLayout.postDelayed(hideRunnable, 3000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hideAnimator.start();
    }

    // 截屏
    private void screenCut() {
        if (LoginService.isAutoLogin()) {
            showLoading(this);
            rootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    savePic();
                }
            }, 200);
        } else {
            LoginActivity.enterLogin(this);
        }
    }

    /**
     * The button is slid fully off first and the picture taken in onAnimationEnd, so the button is
     * not in the image. The drawing cache of rootLayout is written as an 80-quality JPEG named by
     * the current time in milliseconds into the app's DCIM files folder, added to MediaStore and
     * announced to the media scanner. PostingActivity then opens with that path, the match type
     * and the match id; any exception dismisses the loading dialog and shows a toast instead.
     */
    private void savePic() {
        //隐藏右上角精彩截屏按钮
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(llScreenCutLayout, "translationX", 0, llScreenCutLayout.getWidth());
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootLayout.setDrawingCacheEnabled(true);
                try {
                    File imgDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                    File file = new File(imgDir, System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    final Bitmap bmp = rootLayout.getDrawingCache();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                    out.close();
                    // 将图片保存到相册
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    // 最后通知图库更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    Log.w("比赛", "图片路径:" + file.getAbsolutePath());
                    dismissLoading();
                    Intent intet = new Intent(MatchDetailActivity.this, PostingActivity.class);
                    intet.putExtra("POST_TYPE", 0);
                    intet.putExtra("matchType", type);
                    intet.putExtra("matchId", Utils.parseInt(compId, 0));
                    intet.putExtra("picPath", file.getAbsolutePath());
                    startActivity(intet);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    ToastUtils.showCenter(R.string.picture_save_error);
                }
                // The drawing cache is turned off after both the success and the failure path.
                rootLayout.setDrawingCacheEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hideAnimator.start();
    }

    /**
     * True while the screenshot button is slid in; showScreenCut reads it to choose between
     * revealing the button and capturing.
     */
    private boolean isShown = false;

    private void hideScreenCut() {
        // Returns early when already hidden, so the retract animation never runs twice in a row.
        if (!isShown) return;
        isShown = false;
        //隐藏右上角精彩截屏按钮
        Log.w("宽度", llScreenCutLayout.getWidth() + "px");
        // Moves the button back out by 70% of its width, the reverse of the slide in
        // showScreenCut.
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(llScreenCutLayout, "translationX", 0, llScreenCutLayout.getWidth() * 0.7f);
        hideAnimator.start();
    }


    private ImageView ic_float_window;

    /**
     * Three icon states: this match is already followed; five or more matches are followed, the
     * limit; otherwise the add icon. A followed match shows its own icon even when the list is
     * full.
     */
    public void setFloatViewState() {
        if (StringUtils.isNotNull(compId) && MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.contains(compId)) {
            ic_float_window.setImageResource(R.drawable.ic_float_window_self);
        } else if (MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.size() > 4) {
            ic_float_window.setImageResource(R.drawable.ic_float_window_max_size);

        } else {
            ic_float_window.setImageResource(R.drawable.ic_float_window_permission);

        }
    }

    protected void initData() {
        // The floating window button stays disabled until the detail request succeeds; its click
        // first asks for overlay permission with a rationale and calls setFloatWindow only when it
        // is granted.
        ic_float_window.setEnabled(false);
        setFloatViewState();
        ic_float_window.setOnClickListener(v -> AndPermission.with(MatchDetailActivity.this).overlay().rationale(new OverlayRationale("悬浮窗权限申请",
                "您的手机还没有授予悬浮窗权限，请开启后再试")).onGranted(data -> setFloatWindow()).onDenied(data -> {
        }).start());
        // Each callback returns early once the activity is destroyed, so no UI is touched after
        // teardown.
        Api.requestMatchDetail(getRequestUrl(), compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                if (isDestroyed()) {
                    return;
                }
                initResult(result);
                ic_float_window.setEnabled(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed()) {
                    return;
                }
                ToastUtils.show(message);
            }

            @Override
            public void onError() {
                if (isDestroyed()) {
                    return;
                }
                ToastUtils.show(R.string.net_request_error);

            }
        });

        // The vote request runs alongside the detail request and does not wait for it.
        getVotePercent();
    }

    /**
     * 设置悬浮窗功能状态  参数合法性判断和提示
     */
    protected void setFloatWindow() {
        if (StringUtils.isNotNull(compId)) {
            if (MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.contains(compId)) {
                removeFloatView();
                ic_float_window.setImageResource(R.drawable.ic_float_window_permission);
            } else if (MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.size() > 4) {
                CustomCommonDialog mCustomDialog = new CustomCommonDialog(this, R.layout.dialog_float_max_tip_layout,
                        new int[]{R.id.tv_commit}, R.style.input_dialog, true);
                mCustomDialog.show();
                mCustomDialog.setOnCenterItemClickListener((dialog, view) -> {
                    if (view.getId() == R.id.tv_commit) {
                        dialog.dismiss();
                    }
                });
            } else {
                addFloatView();
                ic_float_window.setImageResource(R.drawable.ic_float_window_self);
                finish();
            }
        }
    }

    /**
     * Subclass hook that puts this match into the floating window.
     */
    protected abstract void addFloatView();

    /**
     * Subclass hook that takes this match out of the floating window.
     */
    protected abstract void removeFloatView();

    protected abstract void addAttention();

    /**
     * 首次加载请求的数据
     *
     * @param result
     */
    protected void initResult(String result) {
        if (dtMain == null || dtMain.dataIsNull()) {
            return;
        }
        runOnUiThread(() -> {
            dtMain.hasVideo();
            if (dtMain.hasAnim()) {
                inflateAnimWebView();
            }
            setData();
            if (Utils.isEmpty(mFragments)) {
                initFragments();
            }
        });
    }

    /**
     * Subclass hook for sharing the video.
     */
    protected abstract void startActivityShareVideo();

    /**
     * Binds every header view and wires the header buttons; the collapsing background is the
     * football one for type 1 and the basketball one otherwise. The title arrow and close button
     * start hidden.
     */
    private void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        rootLayout = findViewById(R.id.root_layout_match_detail);
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setBackgroundResource(type == 1 ? R.mipmap.analysis_nav_bg : R.mipmap.analysis_nav_basketball_bg);
        videoRoot = findViewById(R.id.video_root);
        ivFinish = findViewById(R.id.iv_finish);
        llBtn = findViewById(R.id.ll_video_anim_btn);
        llContent = findViewById(R.id.ll_content);
        llMatchInfo = findViewById(R.id.ll_match_info);
        mLlTitleLayout = findViewById(R.id.ll_title_layout);
        ivTitleArrow = findViewById(R.id.iv_title_arrow);
        llLeftVote = findViewById(R.id.ll_left_support_rate);
        tvLeftVote = findViewById(R.id.tv_left_support_rate);
        llRightVote = findViewById(R.id.ll_right_support_rate);
        tvRightVote = findViewById(R.id.tv_right_support_rate);
        teamVoteSeekBar = findViewById(R.id.team_vote_seekbar);
        ic_float_window = findViewById(R.id.ic_float_window);
        llHomeTeam = findViewById(R.id.ll_home_team);
        llAwayTeam = findViewById(R.id.ll_away_team);
        llNormalTitle = findViewById(R.id.ll_normal_title);
        llCollapsingHeader = findViewById(R.id.ll_collapsing_header);
        ivBack = findViewById(R.id.iv_left_back);
        ivMatchMore = findViewById(R.id.iv_match_more);
        ivShare = findViewById(R.id.iv_share);
        title = findViewById(R.id.title);
        datetime = findViewById(R.id.datetime);
        score_home_toolbar = findViewById(R.id.score_home_toolbar);
        status_toolbar = findViewById(R.id.status_toolbar);
        score_away_toolbar = findViewById(R.id.score_away_toolbar);
        homeHeaderIcon = findViewById(R.id.homeImg_toolbar);
        awayHeaderIcon = findViewById(R.id.awayImg_toolbar);
        homeIcon = findViewById(R.id.homeImg);
        awayIcon = findViewById(R.id.awayImg);
        tvHomeName = findViewById(R.id.homeName);
        tvAwayName = findViewById(R.id.awayName);
        tvMatchState = findViewById(R.id.tv_match_state);
        tvScore = findViewById(R.id.tv_score);
        tvHalf = findViewById(R.id.tv_score_half);
        btnVideo = findViewById(R.id.tv_video);
        btnAnim = findViewById(R.id.tv_anim);
        cutLine = findViewById(R.id.cut_line_video_anim);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        ivBack.setOnClickListener(view -> onBackPressedSupport());
        // The animation button toasts when there is no URL. Otherwise it locks the app bar
        // expanded, makes sure the stub exists, keeps the stub's own layout hidden and loads the
        // page into AgentWeb inside videoRoot.
        btnAnim.setOnClickListener(view -> {
            if (TextUtils.isEmpty(getAnimUrl())) {
                new ToastUtil(MatchDetailActivity.this, "这场比赛的动画直播飞走了", 1)
                        .show();
                return;
            }
            disAbleScroll();
            inflateAnimWebView();
            Log.w("WebView", "url" + getAnimUrl());
            viewAnimLayout.setVisibility(View.GONE);
            videoRoot.setVisibility(View.VISIBLE);
            ivFinish.setVisibility(View.VISIBLE);
            initAgentWeb(getAnimUrl());
        });
        btnVideo.setOnClickListener(view -> {
            getVideoList(view);
        });
        ivMatchMore.setOnClickListener(view -> {
            showMorePopup();
        });
        ivShare.setOnClickListener(view -> doShare());
        // Disabled so the seek bar only displays the vote split and cannot be dragged.
        teamVoteSeekBar.setEnabled(false);
        // Left votes for team 1 and right for team 2; a user who is not logged in is sent to login
        // instead.
        llLeftVote.setOnClickListener(v -> {

            if (LoginService.isAutoLogin()) {
                postTeamVote(1);
            } else {
                LoginActivity.enterLogin(MatchDetailActivity.this);
            }
        });
        llRightVote.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {
                postTeamVote(2);
            } else {
                LoginActivity.enterLogin(MatchDetailActivity.this);
            }
        });
        ivTitleArrow.setVisibility(View.GONE);
        ivFinish.setVisibility(View.GONE);
    }

    /**
     * The toast depends only on whether the network is available when a reason is chosen.
     */
    protected void showReportPopup() {
        ReportUtil.showMatchReportDialog(ivMatchMore, reason -> {
            if (NetworkUtils.isNetAvailable()) {
                ToastUtils.showCenter("已举报");
            } else {
                ToastUtils.showCenter("网络异常, 请稍后再试");

            }
        });
    }

    /**
     * Row 0 is always the title header, followed by one row per source when the response has any.
     * Failure and error still open the popup, with only the title and the cancel row.
     */
    private void getVideoList(View v) {
        List<BottomItem> bottomItemList = new ArrayList<>();
        BottomItem bottomItem1 = new BottomItem();
        bottomItem1.setTitle("请选择直播来源");
        bottomItem1.setColorId(R.color.blackdark);
        bottomItem1.setIsBold(true);
        bottomItemList.add(bottomItem1);
        Api.requestTvList(type, compId, new RequestCallback<TvEntityRes>() {
            @Override
            public void onSucceed(TvEntityRes tvEntityRes) {
                if (isDestroyed()) {
                    return;
                }
                mTvEntityRes = tvEntityRes;
                if (tvEntityRes != null && tvEntityRes.getData() != null && tvEntityRes.getData().size() != 0) {
                    for (int i = 0; i < tvEntityRes.getData().size(); i++) {
                        BottomItem bottomItem = new BottomItem();
                        bottomItem.setTitle(tvEntityRes.getData().get(i).getTvName());
                        // A source with a head image also gets its icon and room state and the
                        // primary colour; others use the dark text colour.
                        if (StringUtils.isNotNull(tvEntityRes.getData().get(i).getHeadImg())) {
                            bottomItem.setIcon(tvEntityRes.getData().get(i).getHeadImg());
                            bottomItem.setRoomState(tvEntityRes.getData().get(i).getRoomState());

                            bottomItem.setColorId(R.color.colorPrimary);
                        } else {
                            bottomItem.setColorId(R.color.colorPrimaryTextDark);
                        }
                        bottomItemList.add(bottomItem);
                    }
                }
                showVideoDialog(v, bottomItemList);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed()) {
                    return;
                }
                showVideoDialog(v, bottomItemList);
            }

            @Override
            public void onError() {
                if (isDestroyed()) {
                    return;
                }
                showVideoDialog(v, bottomItemList);
            }
        });
    }

    /**
     * Appends the cancel row last. Row 0 is ignored and the last row only dismisses; any other row
     * plays source id − 1. With a title, sources A and B and cancel the size is 4, so row 2 plays
     * B and row 3 cancels.
     */
    private void showVideoDialog(View v, List<BottomItem> bottomItemList) {
        BottomItem bottomItem = new BottomItem();
        bottomItem.setTitle("取消");
        bottomItem.setColorId(R.color.text_gray);
        bottomItemList.add(bottomItem);


        bottomPopup = new BottomPopup(this, bottomItemList, new BottomPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int id) {
                if (id == 0 || id == bottomItemList.size() - 1) {
                    if (id == bottomItemList.size() - 1) {
                        bottomPopup.dismiss();
                    }
                    return;
                }
                bottomPopup.dismiss();
                playVideo(id);
            }

            @Override
            public void onDismiss() {

            }
        });
        bottomPopup.show(v);

    }

    /**
     * A non-zero room id opens the live room and skips everything else. Otherwise the source's
     * play mode decides: 0 plays in the in-app player, 2 loads the URL into AgentWeb in the
     * header, and any other value hands it to an outside app through ACTION_VIEW. An empty URL
     * only shows a toast.
     */
    private void playVideo(int id) {
        int roomId = mTvEntityRes.getData().get(id - 1).getRoomId();
        if (roomId != 0) {
            LiveRoomActivity.startActivity(this, roomId);
            return;
        }
        // This local type is the source's play mode and hides the match type field inside this
        // method.
        int type = mTvEntityRes.getData().get(id - 1).getType();
        mVideoUrl = mTvEntityRes.getData().get(id - 1).getTvUrl();
        if (TextUtils.isEmpty(mVideoUrl)) {
            new ToastUtil(MatchDetailActivity.this, "这场比赛的视频飞走了", 1)
                    .show();
            return;
        }
        if (type == 0) {
            disAbleScroll();
            inflateVideoView();
        } else if (type == 2) {
            disAbleScroll();
            inflateAnimWebView();
            viewAnimLayout.setVisibility(View.GONE);
            videoRoot.setVisibility(View.VISIBLE);
            ivFinish.setVisibility(View.VISIBLE);
            initAgentWeb(mVideoUrl);
            Log.w("webView play", "mVideoUrl===" + mVideoUrl);
        } else {
            if (StringUtils.isNotNull(mVideoUrl)) {
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse(mVideoUrl));
                startActivity(intent1);
            }
        }
    }

    protected abstract void showMorePopup();

    /**
     * The first call inflates the stub and offsets the player by the status bar height; later
     * calls only make it visible again. A new controller with a click-to-start prepare view is
     * attached on every call.
     */
    private void inflateVideoView() {
        if (mVideoView == null) {
            ViewStub viewStub = findViewById(R.id.view_stub_video);
            View rootView = viewStub.inflate();
            mVideoView = rootView.findViewById(R.id.video_view);
            CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) mVideoView.getLayoutParams();
            lp.topMargin = StatusBarUtils.getStatusBarHeight(this);
        } else {
            mVideoView.setVisibility(View.VISIBLE);
        }

        mVideoController = new MyVideoController(this);
        PrepareView prepareView = new PrepareView(this);
        prepareView.setClickStart();
        mVideoController.addControlComponent(prepareView);
        mVideoView.setVideoController(mVideoController);
        mVideoView.setUrl(mVideoUrl); //设置视频地址
        mVideoController.setUrl(mVideoUrl);

        // WiFi 下按设置自动播放，移动网络下按播放器全局设置
        if (NetworkUtils.isWifi() && SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true)
                || (!NetworkUtils.isWifi() && VideoViewManager.instance().playOnMobileNetwork())) {
            mVideoView.start();
        }

    }

    /**
     * Inflates the animation stub only once and leaves its layout hidden; the stub's back button
     * hides the layout again and restores app bar scrolling.
     */
    private void inflateAnimWebView() {
        if (viewAnim == null) {
            ViewStub viewStub = findViewById(R.id.view_stub_anim);
            View rootView = viewStub.inflate();
            viewAnim = rootView.findViewById(R.id.videoView_animation);
            viewAnimLayout = rootView.findViewById(R.id.layout_animation);
            viewAnimLayout.setVisibility(View.GONE);
            ImageView back = rootView.findViewById(R.id.iv_back_animation);
            back.setOnClickListener(view -> {
                Log.w("onBackPressed", "隐藏动画");
                viewAnimLayout.setVisibility(View.GONE);
                enAbleScroll();
            });
        }
    }

    private AgentWeb mAgentWeb;

    /**
     * Builds a new AgentWeb filling videoRoot with match-parent parameters and loads the URL. It
     * uses strict checking and a custom error page, asks before opening other apps and intercepts
     * unknown schemes. mAgentWeb keeps the newest instance, which the close button, back press and
     * onDestroy destroy.
     */
    private void initAgentWeb(String url) {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) videoRoot, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(0, 3)
                .setWebChromeClient(new CommonWebChromeClient())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .additionalHttpHeader(url, "cookie", "YOUR_COOKIE_VALUE")
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        // After loading starts, overscroll is turned off and JavaScript, overview mode and media
        // playback without a user gesture are enabled on the same WebView.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        final WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

    }

    /**
     * Configures viewAnim for JavaScript, pinch zoom with hidden controls, no caching and UTF-8
     * text, so it needs inflateAnimWebView to have run first. It also places the view below the
     * status bar, using the football height for type 1 and the basketball height otherwise.
     */
    private void initWebView() {

        WebSettings mWebSettings = viewAnim.getSettings();
        //设置与Js交互的权限
        mWebSettings.setJavaScriptEnabled(true);
        //设置允许JS弹窗
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 自适应屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);//自适应屏幕
        // 设置可以支持缩放
        mWebSettings.setSupportZoom(true);
        // 设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);

        //设置WebView缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容

        //设置可以访问文件
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 设置WebViewClient类
        viewAnim.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.w("WebView", "onPageStarted" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.w("WebView", "onPageFinished" + url);
            }

            // 设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Log.w("WebView", "shouldOverrideUrlLoading" + url);
                return true;
            }
        });

        viewAnim.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.w("WebView", "onProgressChanged" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.w("WebView", "onReceivedTitle" + title);
            }
        });

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) viewAnim.getLayoutParams();
        lp.topMargin = StatusBarUtils.getStatusBarHeight(MatchDetailActivity.this);
        lp.height = type == 1 ? ScreenUtil.getAnimateHeight(MatchDetailActivity.this) : ScreenUtil.getAnimateHeight_bb(MatchDetailActivity.this);
    }

    /**
     * The toolbar margin is replaced by the status bar height, but the match info margin is
     * increased by it, which keeps its layout margin; for example 56 px plus a 24 px bar gives 80
     * px. Running it a second time would add the height again.
     */
    private void setStatusBarHeight() {
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) findViewById(R.id.toolbar).getLayoutParams();
        lp1.topMargin = StatusBarUtils.getStatusBarHeight(MatchDetailActivity.this);

        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) findViewById(R.id.ll_match_info).getLayoutParams();
        lp3.topMargin += StatusBarUtils.getStatusBarHeight(MatchDetailActivity.this);
    }

    protected abstract void setData();

    protected abstract void initFragments();

    /**
     * Restores scroll, exit-until-collapsed and snap, then expands the bar without animation.
     */
    public void enAbleScroll() {
        AppBarLayout.LayoutParams toolBarLayoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        toolBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        appBarLayout.setExpanded(true, false);
    }

    /**
     * Expands the bar first, then keeps only exit-until-collapsed; without the scroll flag the
     * header cannot be scrolled away while a player or page is open.
     */
    public void disAbleScroll() {
        appBarLayout.setExpanded(true, false);
        AppBarLayout.LayoutParams toolBarLayoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        toolBarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
    }

    /**
     * Back closes the innermost open layer first: the player's own handling such as leaving full
     * screen, then a visible player, then the animation layout, then the web container. Only when
     * none is open does the screen itself close.
     */
    @Override
    public void onBackPressedSupport() {

        // A true result means the player consumed the press itself, so only scrolling is restored.
        if (mVideoView != null && mVideoView.onBackPressed()) {
            Log.w("onBackPressed", "视频退出全屏");
            enAbleScroll();
            return;
        } else if (mVideoView != null && mVideoView.getVisibility() == View.VISIBLE) {
            Log.w("onBackPressed", "退出视频播放");
            mVideoView.release();
            mVideoView.setVisibility(View.GONE);
            enAbleScroll();
            return;
        } else if (viewAnimLayout != null && viewAnimLayout.getVisibility() == View.VISIBLE) {
            Log.w("onBackPressed", "隐藏动画");
            viewAnimLayout.setVisibility(View.GONE);
            ivFinish.setVisibility(View.GONE);
            videoRoot.setVisibility(View.GONE);
            if (mAgentWeb != null) {
                mAgentWeb.destroy();
            }
            enAbleScroll();
            return;
        } else if (videoRoot.getVisibility() == View.VISIBLE) {
            ivFinish.setVisibility(View.GONE);
            videoRoot.setVisibility(View.GONE);
            if (mAgentWeb != null) {
                mAgentWeb.destroy();
            }
            enAbleScroll();
            return;
        }
        Log.w("onBackPressed", "onBackPressedSupport");
        super.onBackPressedSupport();
    }


    /**
     * The shared text is the team names, then the share URL for kind 2 when the match type is 1
     * and kind 3 otherwise, then the match id.
     */
    private void doShare() {
        if (dtMain == null) {
            return;
        }
        ShareUtil.shareText(MatchDetailActivity.this, dtMain.getTeams() +
                ShareUtil.getUrl(dtMain.getMatchType() == 1 ? 2 : 3) + compId, dtMain.getTeams());
    }

    /**
     * Subclass registers its receivers here; initViews calls it and onDestroy calls
     * deleteBroadcast.
     */
    protected abstract void initBroadcast();

    protected abstract void deleteBroadcast();


    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (mVideoView != null) {
            mVideoView.resume();
        }
        // The slide runs 100 ms after resuming, and the 70% offset uses the button width read when
        // it runs.
        llScreenCutLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(llScreenCutLayout, "translationX", 0, llScreenCutLayout.getWidth() * 0.7f);
                hideAnimator.start();
            }
        }, 100);
        // Passes the shared tvScreenSuccess flag to the controller of the latest playback.
        if (mVideoController != null) {
            mVideoController.setTvScreenState(tvScreenSuccess);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoView != null) {
            // Pauses again on stop, since playback may have been started between onPause and
            // onStop.
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        // The animation WebView is removed from its parent before it is destroyed.
        if (viewAnim != null) {
            ((ViewGroup) viewAnim.getParent()).removeView(viewAnim);
            viewAnim.destroy();
        }
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        // Pairs with the initBroadcast call made in initViews.
        deleteBroadcast();
    }


    /**
     * True when the player is absent or GONE and the animation layout is absent or GONE; a view
     * that is only INVISIBLE still counts as shown.
     */
    protected boolean isNoVideoAndNoAnim() {
        if ((mVideoView == null || mVideoView.getVisibility() == View.GONE) && (viewAnim == null || viewAnimLayout.getVisibility() == View.GONE)) {
            return true;
        }
        return false;
    }

    /**
     * Success shows the returned split. Failure and error show "--%" on both sides and put the bar
     * in the middle at 50, and failure also shows any server message.
     */
    protected void getVotePercent() {
        ApiRepo.INSTANCE.getTeamVotePercent(compId, type, new RequestCallback<TeamVoteRes>() {
            @Override
            public void onSucceed(TeamVoteRes result) {
                if (result != null && result.getData() != null) {
                    setTeamVoteData(result.getData());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    toast(message);
                }
                tvLeftVote.setText("--%");
                tvRightVote.setText("--%");
                teamVoteSeekBar.setProgress(50);
            }

            @Override
            public void onError() {
                toast("网络异常");
                tvLeftVote.setText("--%");
                tvRightVote.setText("--%");
                teamVoteSeekBar.setProgress(50);
            }
        });
    }

    /**
     * The loading dialog is dismissed on every outcome; only a success with data updates the split
     * and confirms the vote.
     */
    protected void postTeamVote(int teamType) {
        showLoading(this);
        ApiRepo.INSTANCE.postTeamVote(compId, type, teamType, new RequestCallback<TeamVoteRes>() {
            @Override
            public void onSucceed(TeamVoteRes result) {
                dismissLoading();
                if (result != null && result.getData() != null) {
                    setTeamVoteData(result.getData());
                    toast("投票成功");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (StringUtils.isNotNull(message)) {
                    toast(message);
                }
            }

            @Override
            public void onError() {
                dismissLoading();
            }
        });
    }

    /**
     * Runs on the UI thread. An empty value shows "--%", otherwise the value plus "%", and the bar
     * takes the home value as its progress, so "62" and "38" give 62%, 38% and progress 62. Any
     * exception, such as an empty or non-numeric home value reaching parseInt, is caught, so the
     * labels already set stay and the bar keeps its previous position.
     */
    protected void setTeamVoteData(TeamVoteRes.TeamVoteData data) {
        runOnUiThread(() -> {
            try {
                if (data.getAway().isEmpty()) {
                    tvRightVote.setText("--%");
                } else {
                    tvRightVote.setText(data.getAway() + "%");
                }
                if (data.getHome().isEmpty()) {
                    tvLeftVote.setText("--%");
                } else {
                    tvLeftVote.setText(data.getHome() + "%");
                }
                teamVoteSeekBar.setProgress(Integer.parseInt(data.getHome()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Receives the app bar's total scroll range when it is expanded and 0 when it is collapsed.
     */
    protected abstract void setChatInputLayoutParams(int totalHeight);
}
