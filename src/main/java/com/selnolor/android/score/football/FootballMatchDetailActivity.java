/*
 * Runs the football match detail screen by filling in the hooks of MatchDetailActivity. The
 * response from getRequestUrl is parsed into the shared dtMain field by initResult. setData then
 * fills the header (title, state, minute, score, logos, buttons), and initFragments builds the tab
 * pages, which depend on MenuUtil switches and flags in dtMain. Socket broadcasts registered in
 * initBroadcast reach onReceive, which calls initData for each parsed message. Tapping the title
 * fetches the league's same-round matches in the mode held by selectModel and shows them in a
 * popup; follow toggles go to the server when logged in, otherwise to AttentionService.
 */
package com.selnolor.android.score.football;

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
import com.selnolor.android.commom.constant.CompDetailEnum;
import com.selnolor.android.commom.constant.FbStatsTypeEnum;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.commom.util.MatchFloatViewUtils;
import com.selnolor.android.competition.viewbinder.ImdlIndexViewBinder;
import com.selnolor.android.competition.viewbinder.ImdlViewBinder;
import com.selnolor.android.data.select.main.LeagueDetailsActivity;
import com.selnolor.android.entity.FloatMatchBean;
import com.selnolor.android.group.activity.GroupChatFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.subactivity.ShareVideoActivity;
import com.selnolor.android.live.subfragment.LiveMatchAnchorFragment;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.chat.fragment.ChatRoomFragment;
import com.selnolor.android.score.football.detail.data.fragment.DataMainFragment;
import com.selnolor.android.score.football.detail.data.fragment.LineupFragment;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.indexnumber.fragment.FbZhiMainFragment;
import com.selnolor.android.score.football.detail.indexnumber.fragment.LiveMainFragment;
import com.selnolor.android.score.football.detail.indexnumber.fragment.ScoreInfoMainFragment;
import com.selnolor.android.score.football.entity.FbIndexLeagueMatchResponse;
import com.selnolor.android.score.football.entity.FbLeagueMatchResponse;
import com.selnolor.android.score.football.entity.Imdl;
import com.selnolor.android.score.football.entity.ImdlScoreCorner;
import com.selnolor.android.score.football.service.AttentionService;
import com.selnolor.android.score.football.service.FootballService;
import com.selnolor.android.score.football.util.FbUtils;
import com.selnolor.android.score.fragment.FBAiModelFragment;
import com.selnolor.android.score.fragment.RecommendPlanFragment;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.socket.entity.MsgBean;
import com.selnolor.android.socket.entity.SocketMsg;
import com.selnolor.android.socket.util.SocketReceiver;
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
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class FootballMatchDetailActivity extends MatchDetailActivity<DTMain> implements SocketReceiver.Message {

    /**
     * Last normal-mode same-round response; set to null by setNotLeagueMatch, so
     * showLeagueMatchPopup reads null as "no list".
     */
    private FbLeagueMatchResponse leagueMatchBean;
    /**
     * Index-mode counterpart of leagueMatchBean, filled by getIndexLeagueMatchInfo and cleared by
     * setNotLeagueIndexMatch.
     */
    private FbIndexLeagueMatchResponse leagueIndexMatchBean;

    /**
     * Null until initBroadcast runs; deleteBroadcast checks for null before unregistering.
     */
    private SocketReceiver broadcastReceiver;
    /**
     * Assigned only when initFragments adds the anchor live tab; otherwise it stays null and
     * setData skips refreshing it.
     */
    private LiveMatchAnchorFragment mLiveMatchAnchorFragment;

    /**
     * Score mode read from SelectService in setData. It is compared with SelectConst.NORMAL_SCORE
     * both when choosing which list to fetch and when choosing which row binder the popup uses, so
     * the two always agree.
     */
    private String selectModel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // creation runs.
        type = 1;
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
    protected void setChatInputLayoutParams(int margin) {
        // Sets a zero bottom margin on whichever chat page exists; ChatRoomFragment is checked
        // first, so GroupChatFragment is used only when no ChatRoomFragment is found.
        if (findFragment(ChatRoomFragment.class) != null) {
            findFragment(ChatRoomFragment.class).setMarginBottom(0);
        } else if (findFragment(GroupChatFragment.class) != null) {
            findFragment(GroupChatFragment.class).setMarginBottom(0);
        }
    }

    @Override
    protected void addFloatView() {
        // Without dtMain or compId there is no match to float, so a centred toast is shown and
        // nothing is added.
        if (null == dtMain || null == compId) {
            ToastUtils.showCenter("系统开了小差，请稍后再试");
            return;
        }
        // The bean carries the match id and the same match type 1 used throughout this activity.
        FloatMatchBean model = new FloatMatchBean();
        model.setMatchId(compId);
        model.setMatchType(1);

        // Only non-empty logo and names are copied, so missing values stay at the bean's defaults
        // rather than being set to empty strings.
        if (dtMain.getData() != null) {
            if (StringUtils.isNotNull(dtMain.getData().getHomeLogo())) {
                model.setHomeLogo(dtMain.getData().getHomeLogo());
            }
            if (StringUtils.isNotNull(dtMain.getData().getHomeName())) {
                model.setHomeName(dtMain.getData().getHomeName());
            }
            if (StringUtils.isNotNull(dtMain.getData().getAwayName())) {
                model.setAwayName(dtMain.getData().getAwayName());
            }
        }

        // Uses the application context so the floating view is not tied to this activity instance.
        MatchFloatViewUtils.getInstance().addFloatView(MyApp.getContext().getApplicationContext(), model);

    }

    @Override
    protected void removeFloatView() {
        // Same guard as addFloatView. The bean built here carries only id, type and, when present,
        // the home logo.
        if (null == dtMain || null == compId) {
            ToastUtils.showCenter("系统开了小差，请稍后再试");
            return;
        }
        FloatMatchBean model = new FloatMatchBean();
        model.setMatchId(compId);
        model.setMatchType(1);

        if (dtMain.getData() != null && StringUtils.isNotNull(dtMain.getData().getHomeLogo())) {
            model.setHomeLogo(dtMain.getData().getHomeLogo());
        }
        MatchFloatViewUtils.getInstance().removeFloatView(model);

    }

    public DTMain getDTMain() {
        return dtMain;
    }

    public int getHeaderHeight() {
        // Returns 0 until the app bar has gone through a measure pass.
        return appBarLayout.getMeasuredHeight();
    }

    @Override
    protected void initResult(String result) {
        // dtMain is assigned before delegating, so it is already set when the base method runs.
        dtMain = JSON.parseObject(result, DTMain.class);
        super.initResult(result);
    }

    @Override
    protected void initBroadcast() {
        // Listens for the app's socket-message action. The receiver is given this activity as its
        // Message callback, so each broadcast ends up in onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.receiver.action.SOCKET_MSG");
        broadcastReceiver = new SocketReceiver();
        registerReceiver(broadcastReceiver, intentFilter);
        broadcastReceiver.setMessage(this);
    }

    @Override
    protected String getRequestUrl() {
        return HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI;
    }

    @Override
    protected void setData() {
        // Without match data the header cannot be filled, so an error is shown and the screen is
        // closed.
        if (dtMain == null || dtMain.getData() == null) {
            toastError();
            finish();
            return;
        }

        // The stage name is appended to the league name only when present, for example league plus
        // a space plus the stage name.
        if (StringUtils.isNotNull(dtMain.getData().getStageName())) {
            title.setText(dtMain.getData().getLeagueName() + " " + dtMain.getData().getStageName());
        } else {
            title.setText(dtMain.getData().getLeagueName());
        }
        datetime.setText(dtMain.getData().getMatchTime());
        // State 2 and state 4 show a running minute from the open time, first-half and second-half
        // rules respectively, with the open time divided by 1000 first. Every other state shows
        // the CompDetailEnum text for the state code.
        if (dtMain.getData().getState() == 2) {
            status_toolbar.setMinute(FbUtils.getFirstHalfTime(dtMain.getData().getOpenTime() / 1000));
            tvMatchState.setMinute(FbUtils.getFirstHalfTime(dtMain.getData().getOpenTime() / 1000));
        } else if (dtMain.getData().getState() == 4) {
            tvMatchState.setMinute(FbUtils.getSecondHalfTime(dtMain.getData().getOpenTime() / 1000));
            status_toolbar.setMinute(FbUtils.getSecondHalfTime(dtMain.getData().getOpenTime() / 1000));
        } else {
            tvMatchState.setText(CompDetailEnum.getValueByKey(dtMain.getData().getState()));
            status_toolbar.setText(CompDetailEnum.getValueByKey(dtMain.getData().getState()));
        }

        tvHomeName.setText(dtMain.getData().getHomeName());
        tvAwayName.setText(dtMain.getData().getAwayName());

        ImageUtils.loadImage(homeHeaderIcon, dtMain.getData().getHomeLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(homeIcon, dtMain.getData().getHomeLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(awayIcon, dtMain.getData().getAwayLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(awayHeaderIcon, dtMain.getData().getAwayLogo(), R.drawable.icon_team_default);

        // Before kick-off the score area reads "VS" and the toolbar scores are blanked. The
        // half-time view is made INVISIBLE rather than GONE, so it keeps its layout space.
        if (FbUtils.isAllNoStart(dtMain.getData().getState())) {
            tvScore.setText("VS");
            status_toolbar.setText("VS");
            score_home_toolbar.setText("");
            score_away_toolbar.setText("");
            tvHalf.setVisibility(View.INVISIBLE);
        } else {
            tvHalf.setVisibility(View.VISIBLE);
            // With home 2, away 1 and half-time 1-0, the texts become "2-1" and "半场1-0".
            score_home_toolbar.setText(dtMain.getData().getHomeScore() + "");
            score_away_toolbar.setText(dtMain.getData().getAwayScore() + "");

            tvScore.setText(dtMain.getData().getHomeScore() + "-" + dtMain.getData().getAwayScore());
            tvHalf.setText("半场" + dtMain.getData().getHomeHalfScore() + "-" + dtMain.getData().getAwayHalfScore());
        }

        // The animation button needs hasAmn == 1; the video button also needs
        // MenuUtil.displayTvLive().
        btnAnim.setVisibility(dtMain.getData().getHasAmn() == 1 ? View.VISIBLE : View.GONE);
        btnVideo.setVisibility(dtMain.getData().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);

        // The divider shows only when both buttons show. The button row shows when either does and
        // otherwise turns INVISIBLE, keeping its space.
        cutLine.setVisibility((dtMain.getData().getHasAmn() == 1 && dtMain.getData().getHasTv() == 1 && MenuUtil.displayTvLive()) ? View.VISIBLE : View.GONE);
        llBtn.setVisibility((dtMain.getData().getHasAmn() == 1 || (dtMain.getData().getHasTv() == 1 && MenuUtil.displayTvLive())) ? View.VISIBLE : View.INVISIBLE);

        // Passes the current match state on to the live tab, if that tab was created.
        if (MenuUtil.displayTvLive() && mLiveMatchAnchorFragment != null) {
            mLiveMatchAnchorFragment.refreshDtMainData(dtMain.getData().getState());
        }

        selectModel = SelectService.getCurrentScoreModel();
        ivTitleArrow.setVisibility(View.VISIBLE);
        // The listener reads selectModel when tapped, so it uses the mode stored by the latest
        // setData. Exceptions from the fetch call are caught and printed.
        llNormalTitle.setOnClickListener(v -> {
            try {
                if (selectModel.equals(SelectConst.NORMAL_SCORE)) {
                    getLeagueMatchInfo();
                } else {
                    getIndexLeagueMatchInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    protected void initFragments() {
        // Same guard as setData; every tab below reads dtMain.getData().
        if (dtMain == null || dtMain.getData() == null) {
            toastError();
            finish();
            return;
        }

        // Each page and its title are added as a pair, so a tab's position is also its index in
        // mFragments. Any new page must keep this pairing.
        if (MenuUtil.displaySituationMatch()) {
            mFragments.add(LiveMainFragment.getInstance(dtMain, compId));
            mTitles2.add("赛况");
        }

        if (MenuUtil.displayChatRoom()) {
            // With no groupBean_str, the chat tab is the match chat room, given the open time and
            // compId. Otherwise it is the group chat built from that string.
            if (!StringUtils.isNotNull(groupBean_str)) {
                mFragments.add(ChatRoomFragment.getInstance(true, dtMain.getData().getOpenTime(), compId));
            } else {
                mFragments.add(GroupChatFragment.getInstance(groupBean_str));
            }
            mTitles2.add("聊球");
        }

        if (MenuUtil.displayCamgirlLive()) {
            mLiveMatchAnchorFragment = LiveMatchAnchorFragment.getInstance(dtMain.getData().getId(), 1, dtMain.getData().getState());
            mFragments.add(mLiveMatchAnchorFragment);
            mTitles2.add("直播");
        }

        // The lineup tab needs both hasLineup == 1 from the match data and the MenuUtil switch.
        // The info tab follows the same pattern with hasInfo.
        if(dtMain.getData().getHasLineup() == 1 && MenuUtil.displayLineup()){
            mFragments.add(LineupFragment.getInstance(dtMain,compId));
            mTitles2.add("阵容");
        }

        if (MenuUtil.displayZhishu()) {
            mFragments.add(FbZhiMainFragment.getInstance(compId));
            mTitles2.add("指数");
        }
        if (MenuUtil.displayAnalysis()) {
            mFragments.add(DataMainFragment.getInstance(1, dtMain, compId));
            mTitles2.add("分析");
        }

        if (dtMain.getData().getHasInfo() == 1 && MenuUtil.displayInformation()) {
            mFragments.add(ScoreInfoMainFragment.getInstance(dtMain, compId));
            mTitles2.add("情报");
        }

        if (MenuUtil.displayScoreRecommend()) {
            // compId is passed as text here, with type 1 and 4 as the other arguments.
            mFragments.add(RecommendPlanFragment.newInstance(1, compId + "", 4));
            mTitles2.add("有料");
        }

        if (MenuUtil.displayAiInside()) {
            // compId is parsed with Integer.parseInt here, so this tab needs a numeric id.
            mFragments.add(FBAiModelFragment.getInstance(Integer.parseInt(compId), dtMain.getData().getHomeLogo(), dtMain.getData().getAwayLogo()));
            mTitles2.add("模型");
        }

        // Tabs are added in title order, which matches the fragment order above.
        for (String title : mTitles2) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes mFragments directly, which relies on the paired adds.
                int position = tab.getPosition();
                showHideFragment((ISupportFragment) mFragments.get(position));

                // Only ChatRoomFragment locks scrolling and resets the chat input margin. Every
                // other page, GroupChatFragment included, turns scrolling back on.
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

        // The extra is a tab title, not a number. If the titles are [赛况, 聊球, 指数] and the extra is
        // "指数", indexOf gives 2; an unknown title gives -1 and falls back to 0.
        String currentIndexName = getIntent().getStringExtra("EXTRA_CURRENT_INDEX");
        if (TextUtils.isEmpty(currentIndexName)) {
            mCurrentIndex = 0;
        } else {
            mCurrentIndex = mTitles2.indexOf(currentIndexName);
        }
        if (mCurrentIndex < 0) {
            mCurrentIndex = 0;
        }
        // getTabAt returns null when there are no tabs, so the select call is guarded.
        TabLayout.Tab targetTab = mTabLayout.getTabAt(mCurrentIndex);
        if (null != targetTab) {
            targetTab.select();
        }
        Log.w("mCurrentIndex",mCurrentIndex+"");
        // The fragments are loaded into the tab container with the chosen index as the one shown
        // first.
        loadMultipleRootFragment(R.id.fl_tab_container, mCurrentIndex, mFragments.toArray(new SupportFragment[mFragments.size()]));
    }

    @Override
    protected String getAnimUrl() {
        // Assumes setData has already passed its null check on dtMain.getData().
        return dtMain.getData().getAnimationUrl();
    }

    @Override
    protected void addAttention() {
        if (null == dtMain) {
            return;
        }
        // The endpoint is chosen from the current state: cancel when hasCollect equals
        // CODE_ATTENTION_TRUE, add otherwise.
        final String url = ScoreConst.CODE_ATTENTION_TRUE == dtMain.getData().getHasCollect() ? HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL : HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
        final int parseInt = Utils.parseInt(compId);
        // Logged-in users toggle on the server; the local state changes only after a success code.
        if (LoginService.isAutoLogin()) {
            new FootballService().addAttention(url, parseInt, code -> {
                if (code == ResConst.RES_CODE_SUCCESS) {
                    // The UI update is posted to the main looper, so the view change runs on the
                    // UI thread whichever thread the callback uses. Inside the post, hasCollect is
                    // read again to decide which way to flip.
                    new Handler(MyApp.getContext().getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (ScoreConst.CODE_ATTENTION_TRUE == dtMain.getData().getHasCollect()) {
                                ivAttention.setSelected(false);
                                dtMain.getData().setHasCollect(ScoreConst.CODE_ATTENTION_FALSE);
                                // A successful server cancel also removes any local
                                // AttentionService record for this match. A successful add does
                                // not insert one.
                                AttentionService.delete(parseInt);
                            } else {
                                ivAttention.setSelected(true);
                                dtMain.getData().setHasCollect(ScoreConst.CODE_ATTENTION_TRUE);
                            }

                        }
                    });
                } else {
                    ViseLog.e("关注操作失败");
                }
            });
        } else {
            // When not logged in, the toggle is purely local: it is stored with AttentionService,
            // keyed by the match id from the data; a match in that table counts as followed, as
            // the popup's star shows it.
            if (ScoreConst.CODE_ATTENTION_TRUE == dtMain.getData().getHasCollect() || AttentionService.find(parseInt) != null) {
                ivAttention.setSelected(false);
                dtMain.getData().setHasCollect(ScoreConst.CODE_ATTENTION_FALSE);
                AttentionService.delete(parseInt);
            } else {
                ivAttention.setSelected(true);
                dtMain.getData().setHasCollect(ScoreConst.CODE_ATTENTION_TRUE);
                AttentionService.insert(dtMain.getData().getId());
            }
        }
    }

    @Override
    protected void startActivityShareVideo() {
        // Opens the share screen with type 1, the match id, and the league, time, team names and
        // logos from dtMain.
        ShareVideoActivity.startActivity(this, 1, this.compId, dtMain.getData().getLeagueName(), dtMain.getData().getMatchTime(),
                dtMain.getData().getHomeName(), dtMain.getData().getAwayName(), dtMain.getData().getHomeLogo(), dtMain.getData().getAwayLogo());
    }

    @Override
    protected void deleteBroadcast() {
        // The null check covers the case where initBroadcast never registered a receiver.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onReceive(String result) {
        // The same broadcast carries the socket's heartbeat and connection-status strings, which
        // are not JSON; they are dropped as FBImdlFragment drops them.
        if ("1".equals(result) || "0".equals(result)
                || "OkHttpClient WebSocket 向后端发送心跳包 0".equals(result)
                || "连接断开,开启重连".equals(result)) {
            return;
        }
        // Parsing has two stages: the broadcast text gives a SocketMsg, then its data string is
        // parsed again into MsgBean.
        SocketMsg socketMsg = JSON.parseObject(result, SocketMsg.class);
        socketMsg.setBeanData(JSON.parseObject(socketMsg.getData(), MsgBean.class));
        // The event type is logged through FbStatsTypeEnum. Whatever the type, the next step calls
        // initData.
        ViseLog.d("推送事件类别：" + FbStatsTypeEnum.valueOf(Integer.valueOf(socketMsg.getBeanData().getType())));
        initData();// 刷新接口
    }

    @Override
    protected void showMorePopup() {
        // The popup needs the follow state and match id, so nothing opens without match data.
        if (dtMain == null || dtMain.getData() == null) {
            return;
        }
        // The popup is given the current hasCollect, type 1 and the match id, and opens under the
        // more button 10dp higher than the default.
        MatchMorePopup matchMorePopup = new MatchMorePopup(this, dtMain.getData().getHasCollect(), 1,
                dtMain.getData().getId());
        matchMorePopup.showAsDropDown(ivMatchMore, 0, ResourceUtils.dp2px(-10.0F));
        matchMorePopup.setOnCheckListener(new MatchMorePopup.OnCheckListener() {
            @Override
            public void onReport() {
                showReportPopup();
            }

            @Override
            public void onAttention(ImageView imageView) {
                // From this point ivAttention refers to the popup's icon, so addAttention shows
                // the new state on that icon.
                ivAttention = imageView;
                addAttention();
            }
        });
    }

    /**
     * 获取同时同轮次的赛事列表-指数赛程
     */
    private void getIndexLeagueMatchInfo() {
        // The loading dialog opens here, and every outcome below closes it. On success, empty
        // schedule, failure or error, the popup is still shown, with an empty list when there is
        // no data.
        showLoading(this);
        Api.getFBIndexLeagueMatchList(dtMain.getData().getLeagueId(), dtMain.getData().getRound(), 1, new RequestCallback<FbIndexLeagueMatchResponse>() {
            @Override
            public void onSucceed(FbIndexLeagueMatchResponse fbIndexLeagueMatchResponse) {
                // A null response or an empty schedule is treated like a failure, which clears
                // leagueIndexMatchBean.
                if (fbIndexLeagueMatchResponse == null || Utils.isEmpty(fbIndexLeagueMatchResponse.getSchedule())) {
                    setNotLeagueIndexMatch();
                    return;
                }
                leagueIndexMatchBean = fbIndexLeagueMatchResponse;
                dismissLoading();
                showLeagueMatchPopup();
            }

            @Override
            public void onFailed(int code, String msg) {
                setNotLeagueIndexMatch();
            }

            @Override
            public void onError() {
                setNotLeagueIndexMatch();
            }
        });
    }


    /**
     * 获取同时同轮次的赛事列表-普通赛程
     */
    private void getLeagueMatchInfo() {
        // Normal-mode version of getIndexLeagueMatchInfo with the same outcome handling, filling
        // leagueMatchBean instead.
        showLoading(this);
        Api.getFBLeagueMatchList(dtMain.getData().getLeagueId(), dtMain.getData().getRound(), 1, new RequestCallback<FbLeagueMatchResponse>() {
            @Override
            public void onSucceed(FbLeagueMatchResponse fbLeagueMatchResponse) {
                if (fbLeagueMatchResponse == null || Utils.isEmpty(fbLeagueMatchResponse.getSchedule())) {
                    setNotLeagueMatch();
                    return;
                }
                dismissLoading();
                leagueMatchBean = fbLeagueMatchResponse;
                showLeagueMatchPopup();
            }

            @Override
            public void onFailed(int code, String msg) {
                setNotLeagueMatch();
            }

            @Override
            public void onError() {
                setNotLeagueMatch();
            }
        });
    }

    /**
     * The popup is shown first and filled afterwards. Its header click opens the league details
     * page for this match's league and season.
     */
    private void showLeagueMatchPopup() {
        FBLeagueMatchListPopup leagueMatchPopup = new FBLeagueMatchListPopup(this);
        leagueMatchPopup.setOnPopupClickListener(() -> {
            LeagueDetailsActivity.startActivity(FootballMatchDetailActivity.this, dtMain.getData().getLeagueId(), 1, dtMain.getData().getSeasonId());
            leagueMatchPopup.dismiss();
        });
        leagueMatchPopup.show(llNormalTitle);

        // The same selectModel test that chose the request chooses the row type, so the registered
        // binder matches the bean held.
        if (selectModel.equals(SelectConst.NORMAL_SCORE)) {
            ImdlViewBinder binder = new ImdlViewBinder(0, false, new ImdlViewBinder.OnImdlInterface() {
                @Override
                public void onItemClick(Imdl data) {
                    // Choosing a row opens that match's detail screen and closes the popup.
                    MatchDetailActivity.enterMatchDetailActivity(FootballMatchDetailActivity.this, data.getId(), 1);
                    leagueMatchPopup.dismiss();
                }

                @Override
                public void onRefreshAttention() {

                }
            });
            leagueMatchPopup.getAdapter().register(Imdl.class, binder);
            // With no data, the title uses this match's league name with an empty logo, and the
            // list is empty.
            if (leagueMatchBean == null || Utils.isEmpty(leagueMatchBean.getSchedule())) {
                leagueMatchPopup.setTitleData(dtMain.getData().getLeagueName(), "");
                leagueMatchPopup.setFBMatchListData(new ArrayList<>());
                return;
            }
            // Minutes are filled in before the list reaches the popup, so running matches show the
            // current minute.
            normalStartTask(leagueMatchBean.getSchedule());
            leagueMatchPopup.setTitleData(leagueMatchBean.getLeagueName(), leagueMatchBean.getLeagueLogo());
            leagueMatchPopup.setFBMatchListData(leagueMatchBean.getSchedule());
        } else {
            ImdlIndexViewBinder binder = new ImdlIndexViewBinder(0, false, new ImdlIndexViewBinder.OnImdlInterface() {
                @Override
                public void onItemClick(ImdlScoreCorner data) {
                    MatchDetailActivity.enterMatchDetailActivity(FootballMatchDetailActivity.this, data.getId(), 1);
                    leagueMatchPopup.dismiss();
                }

                @Override
                public void onRefreshFollow(int id) {

                }
            });
            leagueMatchPopup.getAdapter().register(ImdlScoreCorner.class, binder);
            if (leagueIndexMatchBean == null || Utils.isEmpty(leagueIndexMatchBean.getSchedule())) {
                leagueMatchPopup.setTitleData(dtMain.getData().getLeagueName(), "");
                leagueMatchPopup.setFBMatchListData(new ArrayList<>());
                return;
            }
            scoreStartTask(leagueIndexMatchBean.getSchedule());
            leagueMatchPopup.setTitleData(leagueIndexMatchBean.getLeagueName(), leagueIndexMatchBean.getLeagueLogo());
            leagueMatchPopup.setFBMatchListData(leagueIndexMatchBean.getSchedule());
        }


    }

    private void setNotLeagueMatch() {
        // Clearing the bean makes showLeagueMatchPopup take its empty-list path.
        leagueMatchBean = null;
        dismissLoading();
        showLeagueMatchPopup();
    }

    private void setNotLeagueIndexMatch() {
        leagueIndexMatchBean = null;
        dismissLoading();
        showLeagueMatchPopup();
    }

    /**
     * The list is edited in place: for each running match, the minute text and the plus flag are
     * written from the kickoff time ot, in seconds, and the device clock. Null entries are
     * skipped.
     */
    private void normalStartTask(List<Imdl> list) {
        if (Utils.isEmpty(list)) {
            return;
        }
        String min;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                continue;
            }
            // First half: minute = elapsed seconds / 60 + 1. For 1500 s that is 25 + 1 = 26,
            // giving "26" with plus off. For 2820 s it is 48, above 45, so the text is capped at
            // "45" and plus is turned on.
            if (list.get(i).getS() == 2) {// 进行timing
                if (!StringUtils.isNotNull(list.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                    continue;
                }
                long time = System.currentTimeMillis() / 1000;
                long time44 = (time - Long.parseLong(list.get(i).getOt())) / 60 + 1;
                if (time44 > 45) {
                    min = "45";
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                } else {
                    min = time44 + "";
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                list.get(i).setMinutes(min);
            } else if ((list.get(i).getS() == 4) && StringUtils.isNotNull(list.get(i).getOt())) {
                long time = System.currentTimeMillis() / 1000;
                long time44 = (time - Long.parseLong(list.get(i).getOt())) / 60 + 45 + 1;
                if (time44 > 90) {
                    min = "90";
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                } else {
                    min = time44 + "";
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                list.get(i).setMinutes(min);
            }
        }
    }

    /**
     * Same minute rules as normalStartTask, for the index-mode rows.
     */
    private void scoreStartTask(List<ImdlScoreCorner> list) {
        if (Utils.isEmpty(list)) {
            return;
        }
        String min;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                continue;
            }
            if (list.get(i).getS() == 2) {// 进行timing
                if (!StringUtils.isNotNull(list.get(i).getOt())) {
                    ViseLog.e("定时器——上半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                    continue;
                }
                long time = System.currentTimeMillis() / 1000;
                long time44 = (time - Long.parseLong(list.get(i).getOt())) / 60 + 1;
                if (time44 > 45) {
                    min = "45";
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                } else {
                    min = time44 + "";
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                list.get(i).setMinutes(min);
            } else if (list.get(i).getS() == 4) {
                if (!StringUtils.isNotNull(list.get(i).getOt())) {
                    ViseLog.e("定时器——下半场 —— 开球时间为空 ot = null , id = " + list.get(i).getId());
                    continue;
                }
                long time = System.currentTimeMillis() / 1000;
                // For 1200 s since ot, this gives 20 + 45 + 1 = 66, shown as "66" with plus off.
                long time44 = (time - Long.parseLong(list.get(i).getOt())) / 60 + 45 + 1;
                if (time44 > 90) {
                    min = "90";
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_TRUE);
                } else {
                    min = time44 + "";
                    list.get(i).setPlus(ScoreConst.PLUS_DISPLAY_FALSE);
                }
                list.get(i).setMinutes(min);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
