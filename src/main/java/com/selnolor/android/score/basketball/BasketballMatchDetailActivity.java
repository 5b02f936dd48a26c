/*
 * Shows the detail screen for one basketball match, built on the generic MatchDetailActivity and
 * its hooks. The JSON from getRequestUrl is parsed into dtMain in initResult, and the other hooks
 * read that shared object: setData fills the header, initFragments builds the tabs, and the
 * float-view, attention and share hooks use it too. Live updates arrive through a broadcast
 * receiver that calls onReceive. onReceive drops heartbeats, updates the header score and status
 * in place, and forwards each event to the situation tab. Tapping the title fetches the league
 * schedule and shows it in a popup.
 */
package com.selnolor.android.score.basketball;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.BBCompEnum;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.commom.util.BBUtils;
import com.selnolor.android.commom.util.MatchFloatViewUtils;
import com.selnolor.android.commom.util.ToastUtil;
import com.selnolor.android.data.select.main.LeagueDetailsActivity;
import com.selnolor.android.entity.FloatMatchBean;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.subactivity.ShareVideoActivity;
import com.selnolor.android.live.subfragment.LiveMatchAnchorFragment;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.chat.fragment.ChatRoomFragment;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.fragment.BBStatisticsFragment;
import com.selnolor.android.score.basketball.imdl.entity.BBEventBean;
import com.selnolor.android.score.basketball.imdl.entity.BBSocketEvent;
import com.selnolor.android.score.basketball.result.adapter.BBImdlViewBinder;
import com.selnolor.android.score.basketball.service.BBAttentionService;
import com.selnolor.android.score.basketball.service.BasketballService;
import com.selnolor.android.score.football.detail.data.fragment.DataMainFragment;
import com.selnolor.android.score.football.detail.indexnumber.fragment.BBScoreInfoMainFragment;
import com.selnolor.android.score.football.detail.indexnumber.fragment.BBSituationFragment;
import com.selnolor.android.score.football.detail.indexnumber.fragment.BBZhiMainFragment;
import com.selnolor.android.score.football.entity.BBLeagueMatchResponse;
import com.selnolor.android.score.fragment.RecommendPlanFragment;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.FBLeagueMatchListPopup;
import com.selnolor.android.widget.MatchMorePopup;
import com.google.android.material.tabs.TabLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Implements BBSocketReceiver.Message so the receiver created in initBroadcast can hand every
 * socket payload to onReceive.
 */
public class BasketballMatchDetailActivity extends MatchDetailActivity<BBDTMain> implements BBSocketReceiver.Message {

    /**
     * Holds the schedule from the last successful league lookup. setNotLeagueMatch resets it to
     * null, so the popup then falls back to the event's own title and an empty list.
     */
    private BBLeagueMatchResponse leagueMatchBean;
    /**
     * Set only when the situation tab is enabled. onReceive forwards socket events to it only when
     * it is non-null.
     */
    private BBSituationFragment mSituationFragment;
    /**
     * Registered in initBroadcast and unregistered in deleteBroadcast.
     */
    private BBSocketReceiver broadcastReceiver;
    /**
     * Kept so that setData can push the latest match status into the live tab each time the header
     * is refreshed.
     */
    private LiveMatchAnchorFragment mLiveMatchAnchorFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place for anything the parent runs during
        // creation. The same code 2 is passed as the match type to the float view, popups, sharing
        // and league screens in this class.
        type = 2;
        super.onCreate(savedInstanceState);
        llHomeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        llAwayTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void setChatInputLayoutParams(int bottom) {
        // Acts only when a ChatRoomFragment was created in initFragments. Its bottom margin is set
        // to 0.
        if (findFragment(ChatRoomFragment.class) != null) {
            findFragment(ChatRoomFragment.class).setMarginBottom(0);
        }
    }


    @Override
    protected void initBroadcast() {
        // The receiver only hears the "android.receiver.action.SOCKET_MSG_BB" action. After
        // registration this activity is set as its message handler, so payloads reach onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
        broadcastReceiver = new BBSocketReceiver();
        registerReceiver(broadcastReceiver, intentFilter);
        broadcastReceiver.setMessage(this);
    }

    @Override
    protected String getRequestUrl() {
        return HttpConst.ADDRESS_BB_DETAIL_HEADER;
    }

    @Override
    protected void initResult(String resultString) {
        // A null result means the request failed. In that case dtMain is left unchanged and the
        // parent handling is skipped. runOnUiThread lets the toast show even if this callback runs
        // on a worker thread.
        if (resultString == null) {
            runOnUiThread(() -> ToastUtils.show(R.string.net_request_error));
            return;
        }
        // The JSON is parsed before super.initResult so that the parent's handling sees the new
        // dtMain.
        dtMain = JSON.parseObject(resultString, BBDTMain.class);
        super.initResult(resultString);
    }


    @Override
    protected void addFloatView() {
        // A float view needs both the loaded header and compId; without them only a centred error
        // toast is shown. Logo and names are copied only when non-empty. The application context
        // is passed so the view is not tied to this activity.
        if (dtMain != null && compId != null) {
            FloatMatchBean floatMatchBean = new FloatMatchBean();
            floatMatchBean.setMatchId(compId);
            floatMatchBean.setMatchType(2);
            if (dtMain.getData() != null && dtMain.getData().getHome() != null && StringUtils.isNotNull(dtMain.getData().getHome().getLogo())) {
                floatMatchBean.setHomeLogo(dtMain.getData().getHome().getLogo());
            }
            if (dtMain.getData() != null) {
                if (dtMain.getData().getHome() != null && StringUtils.isNotNull(dtMain.getData().getHome().getLogo())) {
                    floatMatchBean.setHomeLogo(dtMain.getData().getHome().getLogo());
                }
                if (dtMain.getData().getHome() != null && StringUtils.isNotNull(dtMain.getData().getHome().getShortNameZh())) {
                    floatMatchBean.setHomeName(dtMain.getData().getHome().getShortNameZh());
                }
                if (dtMain.getData().getAway() != null && StringUtils.isNotNull(dtMain.getData().getAway().getShortNameZh())) {
                    floatMatchBean.setAwayName(dtMain.getData().getAway().getShortNameZh());
                }
            }
            MatchFloatViewUtils.getInstance().addFloatView(MyApp.getContext().getApplicationContext(), floatMatchBean);
        } else {
            ToastUtils.showCenter("系统开了小差，请稍后再试");
        }
    }

    @Override
    protected void removeFloatView() {
        // Builds a bean keyed by compId and match type 2, as addFloatView does, but without team
        // names, then asks MatchFloatViewUtils to remove it.
        if (dtMain != null && compId != null) {
            FloatMatchBean floatMatchBean = new FloatMatchBean();
            floatMatchBean.setMatchId(compId);
            floatMatchBean.setMatchType(2);
            if (dtMain.getData() != null && dtMain.getData().getHome() != null && StringUtils.isNotNull(dtMain.getData().getHome().getLogo())) {
                floatMatchBean.setHomeLogo(dtMain.getData().getHome().getLogo());
            }
            MatchFloatViewUtils.getInstance().removeFloatView(floatMatchBean);
        } else {
            ToastUtils.showCenter("系统开了小差，请稍后再试");
        }
    }

    /**
     * Writes the same text to the main header and the collapsed toolbar so the two never disagree.
     */
    private void setMatchState(String state) {
        tvMatchState.setText(state);
        status_toolbar.setText(state);
    }

    @Override
    protected void setData() {
        if (dtMain != null && dtMain.getData() != null) {
            // An empty short name is replaced with the full name and written back into dtMain.
            // Later readers such as the float view, socket updates and sharing then always get a
            // name.
            if (TextUtils.isEmpty(dtMain.getData().getAway().getShortNameZh())) {
                dtMain.getData().getAway().setShortNameZh(dtMain.getData().getAway().getNameZh());
            }
            if (TextUtils.isEmpty(dtMain.getData().getHome().getShortNameZh())) {
                dtMain.getData().getHome().setShortNameZh(dtMain.getData().getHome().getNameZh());
            }
            title.setText(dtMain.getData().getEvent().getShortNameZh());
            datetime.setText(dtMain.getData().getEvent().getMatchTime());
            // A non-zero timeLeft adds a clock, except for statuses 3, 5, 7 and 10, which show
            // only the label. For example, status 3 with timeLeft 300 shows just its label, while
            // status 2 shows the label plus DateUtils.long2Time(300).
            if (dtMain.getData().getEvent().getTimeLeft() != 0) {
                int status = dtMain.getData().getEvent().getStatus();
                if (status == 3 || status == 5 || status == 7 || status == 10) {
                    setMatchState(BBCompEnum.getValueByKey(status));
                } else {
                    setMatchState(BBCompEnum.getValueByKey(status) + " " + DateUtils.long2Time(dtMain.getData().getEvent().getTimeLeft()));
                }
            } else {
                setMatchState(BBCompEnum.getValueByKey(dtMain.getData().getEvent().getStatus()));
            }
            tvHomeName.setText(dtMain.getData().getHome().getShortNameZh());
            tvAwayName.setText(dtMain.getData().getAway().getShortNameZh());
            ImageUtils.loadImage(homeHeaderIcon, dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);
            ImageUtils.loadImage(homeIcon, dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);
            ImageUtils.loadImage(awayIcon, dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);
            ImageUtils.loadImage(awayHeaderIcon, dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);
            // A match that has not started shows "VS", and the half-score line becomes INVISIBLE,
            // so it keeps its space. Otherwise the full score is shown plus halves, e.g. home 48
            // and away 52 give "(48-52)".
            if (BBUtils.isAllNoStart(dtMain.getData().getEvent().getStatus())) {
                tvScore.setText("VS");
                tvHalf.setVisibility(View.INVISIBLE);
            } else {
                setTeamScore();
                tvHalf.setText("(" + dtMain.getData().getHome().getHalf() + "-" + dtMain.getData().getAway().getHalf() + ")");
                tvHalf.setVisibility(View.VISIBLE);
            }
            // The animation button needs hasAmn == 1, and the video button needs hasTv == 1 plus
            // the TV-live menu switch. The divider shows only when both buttons show, and the
            // button row when either shows. For example, hasAmn 1 with hasTv 0 shows the row and
            // the animation button with no divider.
            btnAnim.setVisibility(dtMain.getData().getEvent().getHasAmn() == 1 ? View.VISIBLE : View.GONE);
            btnVideo.setVisibility(dtMain.getData().getEvent().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);
            cutLine.setVisibility(dtMain.getData().getEvent().getHasAmn() == 1 && dtMain.getData().getEvent().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);
            llBtn.setVisibility(dtMain.getData().getEvent().getHasAmn() == 1 || (dtMain.getData().getEvent().getHasTv() == 1 && MenuUtil.displayTvLive()) ? View.VISIBLE : View.GONE);
            ivTitleArrow.setVisibility(View.VISIBLE);
            // Tapping the title starts the league schedule lookup in getLeagueMatchInfo.
            llNormalTitle.setOnClickListener(v -> getLeagueMatchInfo());
            if (MenuUtil.displayTvLive()) {
                // Exceptions from the live tab are caught and printed, so a failure there cannot
                // stop the header refresh.
                if (mLiveMatchAnchorFragment != null) {
                    try {
                        mLiveMatchAnchorFragment.refreshDtMainData(dtMain.getData().getEvent().getStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            toastError();
        }

    }

    @Override
    protected void showMorePopup() {
        // Without loaded header data, no popup is shown.
        if (dtMain == null || dtMain.getData() == null) {
            return;
        }
        // The popup gets the current collect flag, sport code 2 and the event id.
        MatchMorePopup morePopup = new MatchMorePopup(this, dtMain.getData().getHasCollect(), 2, dtMain.getData().getEvent().getId());
        morePopup.showAsDropDown(ivMatchMore, 0, ResourceUtils.dp2px(-10));
        morePopup.setOnCheckListener(new MatchMorePopup.OnCheckListener() {

            @Override
            public void onReport() {
                showReportPopup();
            }


            @Override
            public void onAttention(ImageView ivAttention) {
                // Stores the popup's attention icon in the inherited field so that addAttention
                // toggles the icon the user just tapped.
                BasketballMatchDetailActivity.this.ivAttention = ivAttention;
                addAttention();
            }
        });
    }


    @Override
    protected void initFragments() {
        // Tabs are added in a fixed order, each behind its MenuUtil switch; the information tab
        // also needs hasInfo == 1. mFragments and mTitles2 are always appended together, so one
        // index addresses a tab, its fragment and its title.
        if (dtMain != null && dtMain.getData() != null) {
            //赛况
            if (MenuUtil.displaySituationMatch()) {
                mSituationFragment = BBSituationFragment.getInstance(dtMain, compId);
                mFragments.add(mSituationFragment);
                mTitles2.add("赛况");
            }
            //聊球
            if (MenuUtil.displayChatRoom()) {
                mFragments.add(ChatRoomFragment.getInstance(false, dtMain.getData().getEvent().getMatchTimestamp(), compId));
                mTitles2.add("聊球");
            }
            //直播
            if (MenuUtil.displayCamgirlLive()) {
                mLiveMatchAnchorFragment = LiveMatchAnchorFragment.getInstance(dtMain.getData().getEvent().getId(), 2, dtMain.getData().getEvent().getStatus());
                mFragments.add(mLiveMatchAnchorFragment);
                mTitles2.add("直播");
            }
            //情报
            if (dtMain.getData().getEvent().getHasInfo() == 1 && MenuUtil.displayInformation()) {
                mFragments.add(BBScoreInfoMainFragment.getInstance(dtMain, compId));
                mTitles2.add("情报");
            }
            //阵容
            if (MenuUtil.displayLineup()) {
                mFragments.add(BBStatisticsFragment.getInstance(dtMain, compId));
                mTitles2.add("阵容");
            }

            //指数
            if (MenuUtil.displayZhishu()) {
                mFragments.add(BBZhiMainFragment.getInstance(compId));
                mTitles2.add("指数");
            }
            //分析
            if (MenuUtil.displayAnalysis()) {
                mFragments.add(DataMainFragment.getInstance(2, dtMain, compId));
                mTitles2.add("分析");
            }
            //方案
            if (MenuUtil.displayScoreRecommend()) {
                mFragments.add(RecommendPlanFragment.newInstance(2, compId + "", 4));
                mTitles2.add("有料");
            }

            // Creates one tab per collected title, in the same order as mFragments.
            for (String s : mTitles2) {
                mTabLayout.addTab(mTabLayout.newTab().setText(s));
            }
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Relies on mFragments being parallel to the tabs. The chat tab disables
                    // scrolling and resets its input margin, and every other tab turns scrolling
                    // back on.
                    int position = tab.getPosition();
                    showHideFragment((ISupportFragment) mFragments.get(position));
                    if (mFragments.get(position) instanceof ChatRoomFragment) {
                        Log.w("onTabSelected", "ChatRoomFragment");
                        disAbleScroll();
                        setChatInputLayoutParams(0);
                    } else {
                        enAbleScroll();
                        Log.w("onTabSelected", "nothing");
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The extra holds a tab title, not a number, and is looked up in mTitles2. For
            // example, "指数" among [赛况, 聊球, 指数] gives 2. If that tab was switched off, indexOf
            // returns -1, which the next check turns into 0.
            String currentIndex = getIntent().getStringExtra("EXTRA_CURRENT_INDEX");
            if (TextUtils.isEmpty(currentIndex)) {
                mCurrentIndex = 0;
            } else {
                mCurrentIndex = mTitles2.indexOf(currentIndex);
            }
            if (mCurrentIndex < 0) {
                mCurrentIndex = 0;
            }
            // getTabAt returns null when no tab was created because every switch was off, so the
            // selection is skipped.
            TabLayout.Tab tab = mTabLayout.getTabAt(mCurrentIndex);
            if (tab != null) {
                tab.select();
            }

            Log.w("mCurrentIndex", mCurrentIndex + "");

            // Loads every tab fragment into the container at once, with mCurrentIndex visible.
            // Later tab changes only show or hide these instances.
            loadMultipleRootFragment(R.id.fl_tab_container, mCurrentIndex, mFragments.toArray(new SupportFragment[0]));
        } else {
            toastError();
        }

    }

    @Override
    protected String getAnimUrl() {
        // Reads dtMain without null checks, so it may be called only after the header data has
        // loaded.
        return dtMain.getData().getEvent().getAnimationUrl();
    }


    @Override
    protected void addAttention() {

        if (dtMain == null || dtMain.getData() == null) {
            return;
        }
        // The current collect flag picks the endpoint: already collected means cancel, otherwise
        // add. compId is converted once with Utils.parseInt and reused for the request and the
        // local store.
        String url = (ScoreConst.CODE_ATTENTION_TRUE == dtMain.getData().getHasCollect()) ? HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL : HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
        final int parseInt = Utils.parseInt(compId);
        // A logged-in user's change goes to the server first. On success, the icon, dtMain's flag
        // and (on cancel) the BBAttentionService record are updated. That work is posted to the
        // main looper, since the callback is not assumed to run on it.
        if (LoginService.isAutoLogin()) {
            new BasketballService().addAttention(url, parseInt, code -> {
                if (code == ResConst.RES_CODE_SUCCESS) {
                    new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                        if (ScoreConst.CODE_ATTENTION_TRUE == dtMain.getData().getHasCollect()) {
                            ivAttention.setSelected(false);
                            dtMain.getData().setHasCollect(ScoreConst.CODE_ATTENTION_FALSE);
                            BBAttentionService.delete(parseInt);
                        } else {
                            ivAttention.setSelected(true);
                            dtMain.getData().setHasCollect(ScoreConst.CODE_ATTENTION_TRUE);
                        }
                    });
                } else {
                    // A failed server call leaves the flag and the icon unchanged and shows only a
                    // toast.
                    new ToastUtil(BasketballMatchDetailActivity.this, "操作失败，请稍后重试！", 1).show();
                }
            });
        } else {
            // Without login, the toggle is purely local. The flag and icon flip, and the match is
            // deleted from or inserted into BBAttentionService.
            if (ScoreConst.CODE_ATTENTION_TRUE == dtMain.getData().getHasCollect()) {
                ivAttention.setSelected(false);
                dtMain.getData().setHasCollect(ScoreConst.CODE_ATTENTION_FALSE);
                BBAttentionService.delete(parseInt);
            } else {
                ivAttention.setSelected(true);
                dtMain.getData().setHasCollect(ScoreConst.CODE_ATTENTION_TRUE);
                BBAttentionService.insert(dtMain.getData().getEvent().getId());
            }
        }


    }

    @Override
    protected void startActivityShareVideo() {
        // Passes sport code 2, compId, the event name and time, then the away team's name and logo
        // before the home team's. It reads dtMain without checks, so the header must be loaded.
        ShareVideoActivity.startActivity(this, 2, compId, dtMain.getData().getEvent().getShortNameZh(),
                dtMain.getData().getEvent().getMatchTime(), dtMain.getData().getAway().getShortNameZh(), dtMain.getData().getHome().getShortNameZh(),
                dtMain.getData().getAway().getLogo(), dtMain.getData().getHome().getLogo());
    }

    @Override
    protected void deleteBroadcast() {
        // The null check covers the case where initBroadcast never created a receiver.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onReceive(String msg) {
        // Drops heartbeat payloads: the bare "1" and "0" and the two heartbeat log strings.
        // Anything else is treated as a BBSocketEvent whose data field is itself JSON, parsed
        // again into a BBEventBean. The header is refreshed first, then the situation tab receives
        // the whole event.
        if (!"1".equals(msg) && !"0".equals(msg)) {
            if (!"BB WebSocket 收到心跳包响应：1".equals(msg) && !"WebSocket 向后端发送心跳包 0".equals(msg)) {
                BBSocketEvent socketEvent = JSON.parseObject(msg, BBSocketEvent.class);
                BBEventBean bbEventBean = JSON.parseObject(socketEvent.getData(), BBEventBean.class);
                socketRefresh(bbEventBean);
                if (mSituationFragment != null) {
                    mSituationFragment.socketRefresh(socketEvent);
                }
            }
        }
    }

    /**
     * 赛事事件(from socket)
     */
    private void socketRefresh(BBEventBean socketBean) {
        // The whole body sits in one try block. A bad compId or missing dtMain data is printed,
        // and that update is dropped without affecting later ones.
        Integer status = null;
        Integer incidentId = null;
        int all = 0;
        try {
            status = socketBean.getState();
            incidentId = socketBean.getEvent();
            all = Integer.parseInt(compId);
            // The socket carries events for many matches, so only those whose id equals compId,
            // parsed to int, are applied here.
            if (socketBean.getId() == all) {
                ViseLog.d("篮球比分详情——头部: " + "推送事件id = " + socketBean.getId());
                if (status != null) {
                    // The clock is appended only when time is present and the status is not 3, 5
                    // or 7. For example, status 2 with time 120 shows the label plus
                    // DateUtils.long2Time(120).
                    if (socketBean.getTime() != null && status != 3 && status != 5 && status != 7) {
                        setMatchState(BBCompEnum.getValueByKey(status) + " " + DateUtils.long2Time(socketBean.getTime()));
                    } else {
                        setMatchState(BBCompEnum.getValueByKey(status));
                    }
                }
                // An event value of 0 updates the home team, and any other non-null value updates
                // the away team. A null event changes no score.
                if (incidentId != null) {
                    if (incidentId == 0) {
                        // The half score is oneScore plus twoScore, with nulls counted as 0. For
                        // example, 25 and 23 give 48, shown as "(48-52)" if away has 52. A sum of
                        // 0 leaves the stored half unchanged.
                        Integer home_score = 0;
                        if (socketBean.getOneScore() != null) {
                            home_score += socketBean.getOneScore();
                        }

                        if (socketBean.getTwoScore() != null) {
                            home_score += socketBean.getTwoScore();
                        }
                        if (home_score != 0) {
                            dtMain.getData().getHome().setHalf(home_score);
                            tvHalf.setText("(" + dtMain.getData().getHome().getHalf() + "-" + dtMain.getData().getAway().getHalf() + ")");
                        }

                        // A present total score replaces the home team's score in dtMain, and then
                        // every score view is redrawn.
                        if (socketBean.getScore() != null) {
                            dtMain.getData().getHome().setScore(socketBean.getScore());
                            setTeamScore();
                        }
                    } else {
                        // Mirrors the home branch for the away team. The half line is rebuilt from
                        // both teams' stored halves, so the home value stays as it was.
                        Integer away_score = 0;
                        if (socketBean.getOneScore() != null) {
                            away_score += socketBean.getOneScore();
                        }
                        if (socketBean.getTwoScore() != null) {
                            away_score += socketBean.getTwoScore();
                        }

                        if (away_score != 0) {
                            dtMain.getData().getAway().setHalf(away_score);
                            tvHalf.setText("(" + dtMain.getData().getHome().getHalf() + "-" + dtMain.getData().getAway().getHalf() + ")");
                        }

                        if (socketBean.getScore() != null) {
                            dtMain.getData().getAway().setScore(socketBean.getScore());
                            setTeamScore();
                        }

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats the header as "home-away", e.g. 98 and 95 give "98-95", and writes each side's score
     * to the toolbar.
     */
    private void setTeamScore() {
        tvScore.setText(dtMain.getData().getHome().getScore() + "-" + dtMain.getData().getAway().getScore());
        score_home_toolbar.setText(dtMain.getData().getHome().getScore() + "");
        score_away_toolbar.setText(dtMain.getData().getAway().getScore() + "");
    }

    /**
     * Shows a loading indicator, then requests the league schedule by event id, 0 and season id.
     * Every outcome dismisses the loading indicator and opens the popup. Only a non-empty schedule
     * is stored; a null or empty response, a failure or an error go through setNotLeagueMatch.
     */
    private void getLeagueMatchInfo() {
        showLoading(this);
        Api.getBBLeagueMatchList(dtMain.getData().getEvent().getEventId(), 0, dtMain.getData().getEvent().getSeasonId(), new RequestCallback<BBLeagueMatchResponse>() {
            @Override
            public void onSucceed(BBLeagueMatchResponse bbLeagueMatchResponse) {
                if (bbLeagueMatchResponse == null || Utils.isEmpty(bbLeagueMatchResponse.getSchedule())) {
                    setNotLeagueMatch();
                    return;
                }
                leagueMatchBean = bbLeagueMatchResponse;
                dismissLoading();
                showLeagueMatchPopup();
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                setNotLeagueMatch();
            }

            @Override
            public void onError() {
                setNotLeagueMatch();
            }
        });
    }

    private void setNotLeagueMatch() {
        // Clearing the field keeps a schedule from an earlier tap from showing after a failed
        // lookup.
        leagueMatchBean = null;
        dismissLoading();
        showLeagueMatchPopup();
    }

    private void showLeagueMatchPopup() {
        // The popup is anchored under the title row. Tapping its header opens the league screen
        // for this event and season with sport code 2, then closes the popup.
        FBLeagueMatchListPopup popup = new FBLeagueMatchListPopup(this);
        popup.setOnPopupClickListener(() -> {
            LeagueDetailsActivity.startActivity(BasketballMatchDetailActivity.this, dtMain.getData().getEvent().getEventId(), 2, dtMain.getData().getEvent().getSeasonId());
            popup.dismiss();
        });
        popup.show(llNormalTitle);

        // Each schedule row opens the detail screen for that row's match id and closes the popup.
        // The binder must be registered for BBImdlEntity before data is set, so the adapter can
        // render those rows.
        BBImdlViewBinder binder = new BBImdlViewBinder(BBSelectConst.CURRENT_COMP_BB, new BBImdlViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(BBImdlEntity entity) {
                MatchDetailActivity.enterMatchDetailActivity(BasketballMatchDetailActivity.this, entity.getId(), 2);
                popup.dismiss();
            }

            @Override
            public void onDeletePosition(int position) {

            }

            @Override
            public void onRefreshAttentionCount() {

            }
        });
        popup.getAdapter().register(BBImdlEntity.class, binder);
        // With a stored non-empty schedule, the popup shows the league name, logo and matches.
        // Otherwise it shows this event's short name and logo with an empty list.
        if (leagueMatchBean != null && Utils.isNotEmpty(leagueMatchBean.getSchedule())) {
            popup.setTitleData(leagueMatchBean.getLeagueName(), leagueMatchBean.getLeagueLogo());
            popup.setFBMatchListData(leagueMatchBean.getSchedule());
        } else {
            popup.setTitleData(dtMain.getData().getEvent().getShortNameZh(), dtMain.getData().getEvent().getLogo());
            popup.setFBMatchListData(new ArrayList<>());
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing to the parent's teardown.
        super.onDestroy();
    }
}
