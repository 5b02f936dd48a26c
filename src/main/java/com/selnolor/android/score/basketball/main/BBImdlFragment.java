/*
 * Shows one tab of live basketball matches, fetched from BasketballService, narrowed by the tab
 * type, and then kept current by websocket pushes. onResume registers this fragment as the socket
 * receiver and refetches; onPause unregisters it. A push arrives in onReceive, is parsed with
 * fastjson and posted to the main looper. socketRefresh then edits the matching entity in matchs
 * in place (scores, state, odds) and notifies the adapter for that row. matchs is the list given
 * to mAdapter.setItems, and the filters clear and refill it rather than replace it, while
 * matchs_selected holds the last full server result that the filters copy from.
 */
package com.selnolor.android.score.basketball.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.attention.entity.BBImdlRangFen;
import com.selnolor.android.score.basketball.imdl.entity.BBEventBean;
import com.selnolor.android.score.basketball.imdl.entity.BBImdlRes;
import com.selnolor.android.score.basketball.imdl.entity.BBOddsBean;
import com.selnolor.android.score.basketball.imdl.entity.BBSocketEvent;
import com.selnolor.android.score.basketball.result.adapter.BBImdlViewBinder;
import com.selnolor.android.score.basketball.service.BBSelectService;
import com.selnolor.android.score.basketball.service.BasketballService;
import com.selnolor.android.score.main.BasketballMainFragment;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.socket.util.BBSocketUtil;
import com.selnolor.android.utils.ToastUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class BBImdlFragment extends BaseRecyclerViewFragment implements View.OnClickListener, BBSocketReceiver.Message, BBImdlViewBinder.OnViewBinderInterface {
    /**
     * Index 0 is empty so that typeNum values 1 to 3 index the title directly; toastFilterType
     * reads mTitles[typeNum].
     */
    private String[] mTitles = {"", "全部", "热门", "竞彩"};
    private static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Read from the KEY_TYPE argument: 1 shows every match and the floating filter button, 2 shows
     * hot leagues only, and any other value shows matches whose state is 2 to 9.
     */
    private int mType;
    private BBImdlViewBinder mViewBinder;

    /**
     * Set by refresh so that the next init call closes the pull-to-refresh indicator exactly once
     * and then clears it.
     */
    private boolean mIsRefresh = false;
    private boolean isHotSelect = false;//是否是热门
    private boolean isJingCai = false;//是否是竞彩
    /**
     * True only between initSetting in onResume and onPause; it gates the floating goal/state
     * toast so that a paused tab raises none.
     */
    private boolean isSupportInvisible = false;

    private ImageView img_suspend_btn;
    private LinearLayout fb_tab_layout;
    private TextView fb_tv_all, fb_tv_hot;
    /**
     * Created by countTimer on each click of the floating button; a tab click cancels and restarts
     * it so the tabs stay open five more seconds.
     */
    private CountDownTimer countDownTimer;
    /**
     * 1 = all, 2 = hot, 3 = the JingCai filter; it picks the toast title and the icon the floating
     * button returns with.
     */
    private int typeNum;

    /**
     * Rows the adapter shows, which is the filtered copy of matchs_selected that socket pushes
     * edit in place.
     */
    private List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Last unfiltered result from the server, cleared at the start of every init.
     */
    private List<BBImdlEntity> matchs_selected = new ArrayList<>();

    /**
     * Factory that stores the tab type in the arguments, where initViews reads it back into mType.
     */
    public static BBImdlFragment getInstance(int tag) {
        BBImdlFragment sf = new BBImdlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, tag);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_child_time;
    }

    @Override
    protected void refresh() {
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this tab's zero-based position to shared state, e.g. mType 1 gives position 0.
        BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION = mType - 1;
        BBSelectConst.CURRENT_COMP_BB = 0;
        mStateLayout.showLoading();
        initSetting();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast_BB();
    }

    /**
     * Clears the shared request date and registers this fragment for basketball socket messages
     * through the inherited initBroadcast_BB.
     */
    private void initSetting() {
        isSupportInvisible = true;
        BBSelectConst.REQ_DATE = null;
        initBroadcast_BB(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
        }

        mRefreshLayout.setEnableLoadMore(false);//禁止加载更多

        img_suspend_btn = mRootView.findViewById(R.id.img_suspend_btn);
        fb_tab_layout = mRootView.findViewById(R.id.fb_tab_time_layout);
        fb_tv_all = mRootView.findViewById(R.id.fb_tv_all);
        fb_tv_hot = mRootView.findViewById(R.id.fb_tv_hot);
        img_suspend_btn.setOnClickListener(this);
        fb_tv_all.setOnClickListener(this);
        fb_tv_hot.setOnClickListener(this);

        // The binder is registered for BBImdlEntity and calls back into this fragment for clicks
        // and attention-count changes.
        mViewBinder = new BBImdlViewBinder(0, this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
        if (mType == 1) {
            img_suspend_btn.setVisibility(View.VISIBLE);
        } else {
            img_suspend_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the row whose id equals the pushed id by linear search and updates only the first such
     * row (the break below ends the loop). Type 1 carries state and scores, 2 carries odds, 3
     * carries state changes that may raise a toast; any other type still rebinds the matched row
     * in full.
     */
    private void socketRefresh(BBEventBean msgBean) {
        int msgType = msgBean.getType();
        Integer state = msgBean.getState();
        Integer event = msgBean.getEvent();

        ViseLog.d("推送事件id = " + msgBean.getId());
        ViseLog.d("推送事件msgBean = " + JSONObject.toJSONString(msgBean));

        for (int i = 0; i < matchs.size(); i++) {
            int matchId = matchs.get(i).getId();
            if (msgBean.getId() == matchId) {

                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getHomeName());

                if (msgType == 1) {
                    // Gives the quarter named by this state a score of 0 where it is null, before
                    // the score comparisons below run.
                    setState(i, state);//按状态补全为空的节比分

                    if (msgBean.getTime() != null) {
                        matchs.get(i).setProgressTime(msgBean.getTime());//赛事进度时间
                    }
                    if (msgBean.getTotalScore() != null) {
                        matchs.get(i).setAllScore(msgBean.getTotalScore());//总分
                    }
                    if (msgBean.getDiffScore() != null) {
                        matchs.get(i).setDiffScore(msgBean.getDiffScore());//分差
                    }

                    //改变比赛状态
                    if (msgBean.getState() != null) {
                        matchs.get(i).setState(msgBean.getState());
                    }
                    //状态为10的赛事置于队尾
                    if (state != null && state == 10) {
                        BBImdlEntity mataBean = matchs.get(i);
                        mataBean.setState(10);
                        matchs.remove(i);
                        matchs.add(mataBean);
                        // The rows in between move up a place, so the move is announced too.
                        final int from = i;
                        final int to = matchs.size() - 1;
                        // socketRefresh already runs on the main looper, so runOnUiThread runs
                        // this at once rather than queueing it.
                        getActivity().runOnUiThread(() -> mAdapter.notifyItemMoved(from, to));
                        i = to;
                    }

                    //改变比分
                    if (event != null) {
                        // Event 0 means the home side changed; any other value is handled as the
                        // away side.
                        matchs.get(i).setEvent(event);//变动方，0为主队

                        // For each quarter, the stored value is compared with the pushed one
                        // first, so the change flag is set only when the score really differs, and
                        // then the new value is stored.
                        if (event == 0) {
                            if (msgBean.getOneScore() != null) {
                                if (!matchs.get(i).getHomeOneScore().equals(msgBean.getOneScore())) {
                                    matchs.get(i).setEvent_home_1(1);//标记比分变动
                                }
                                matchs.get(i).setHomeOneScore(msgBean.getOneScore());//第一节比分
                            }

                            if (msgBean.getTwoScore() != null) {
                                if (!matchs.get(i).getHomeTwoScore().equals(msgBean.getTwoScore())) {
                                    matchs.get(i).setEvent_home_2(1);//标记比分变动
                                }
                                matchs.get(i).setHomeTwoScore(msgBean.getTwoScore());//第二节比分
                            }

                            if (msgBean.getThreeScore() != null) {
                                if (!matchs.get(i).getHomeThreeScore().equals(msgBean.getThreeScore())) {
                                    matchs.get(i).setEvent_home_3(1);//标记比分变动
                                }
                                matchs.get(i).setHomeThreeScore(msgBean.getThreeScore());//第三节比分
                            }

                            if (msgBean.getFourScore() != null) {
                                if (!matchs.get(i).getHomeFourScore().equals(msgBean.getFourScore())) {
                                    matchs.get(i).setEvent_home_4(1);//标记比分变动
                                }
                                matchs.get(i).setHomeFourScore(msgBean.getFourScore());//第四节比分
                            }

                            if (msgBean.getOtScore() != null) {
                                // equals is called on the pushed overtime score, which was checked
                                // non-null, so a stored overtime score that is still null counts
                                // as a change.
                                if (!msgBean.getOtScore().equals(matchs.get(i).getHomeAddScore())) {
                                    matchs.get(i).setEvent_home_5(1);//标记比分变动
                                }
                                matchs.get(i).setHomeAddScore(msgBean.getOtScore());//加时比分
                            }

                            if (msgBean.getScore() != null) {
                                // A changed total sets the home flag and clears the away flag, so
                                // that only the side that scored last is marked.
                                if (!matchs.get(i).getHomeScore().equals(msgBean.getScore())) {
                                    matchs.get(i).setEvent_home_6(1);//标记比分变动
                                    matchs.get(i).setEvent_away_6(0);//清除客队变动标记
                                }
                                matchs.get(i).setHomeScore(msgBean.getScore());//总比分
                            }
                        } else {
                            if (msgBean.getOneScore() != null) {
                                if (!matchs.get(i).getAwayOneScore().equals(msgBean.getOneScore())) {
                                    matchs.get(i).setEvent_away_1(1);//标记比分变动
                                }
                                matchs.get(i).setAwayOneScore(msgBean.getOneScore());//第一节比分
                            }

                            if (msgBean.getTwoScore() != null) {
                                if (!matchs.get(i).getAwayTwoScore().equals(msgBean.getTwoScore())) {
                                    matchs.get(i).setEvent_away_2(1);//标记比分变动
                                }
                                matchs.get(i).setAwayTwoScore(msgBean.getTwoScore());//第二节比分
                            }

                            if (msgBean.getThreeScore() != null) {
                                if (!matchs.get(i).getAwayThreeScore().equals(msgBean.getThreeScore())) {
                                    matchs.get(i).setEvent_away_3(1);//标记比分变动
                                }
                                matchs.get(i).setAwayThreeScore(msgBean.getThreeScore());//第三节比分
                            }

                            if (msgBean.getFourScore() != null) {
                                if (!matchs.get(i).getAwayFourScore().equals(msgBean.getFourScore())) {
                                    matchs.get(i).setEvent_away_4(1);//标记比分变动
                                }
                                matchs.get(i).setAwayFourScore(msgBean.getFourScore());//第四节比分
                            }

                            if (msgBean.getOtScore() != null) {
                                if (!msgBean.getOtScore().equals(matchs.get(i).getAwayAddScore())) {
                                    matchs.get(i).setEvent_away_5(1);//标记比分变动
                                }
                                matchs.get(i).setAwayAddScore(msgBean.getOtScore());//加时比分
                            }

                            if (msgBean.getScore() != null) {
                                // Mirror of the home branch: a changed away total marks the away
                                // side and clears the home mark.
                                if (!matchs.get(i).getAwayScore().equals(msgBean.getScore())) {
                                    matchs.get(i).setEvent_away_6(1);//标记比分变动
                                    matchs.get(i).setEvent_home_6(0);//清除主队变动标记
                                }
                                matchs.get(i).setAwayScore(msgBean.getScore());//总比分
                            }
                        }
                    }

                } else if (msgType == 2) {
                    // Odds type 2 updates the rangFen line and type 3 the zongFen line; any other
                    // odds type, or a push with no odds, changes nothing but still rebinds the
                    // row.
                    BBOddsBean.OddsBean oddsOdds = msgBean.getOdds();
                    int oddsType;
                    if (oddsOdds != null) {
                        oddsType = oddsOdds.getOddsType();
                        if (oddsType == 2) {
                            setBBRangFenData(oddsOdds, matchs.get(i).getRangFen(), oddsOdds.getDataType());
                        } else if (oddsType == 3) {
                            setBBRangFenData(oddsOdds, matchs.get(i).getZongFen(), oddsOdds.getDataType());
                        }
                    }
                } else if (msgType == 3) {
                    setState(i, state);
                    if (msgBean.getTime() != null) {
                        matchs.get(i).setProgressTime(msgBean.getTime());
                    }

                    //浮动提示
                    if (state != null && (state == 3 || state == 5 || state == 7 || state == 10)) {
                        if (isSupportInvisible) {
                            BBSocketUtil.socketToast(matchs.get(i), msgBean, MyApp.getContext().getCurrentActivity());
                        }
                    }
                }
                // Type 1 pushes get a partial score rebind, while the others rebind the whole row
                // (see notifyItemChange).
                notifyItemChange(msgType, i);
                break;
            }
        }
    }

    /**
     * dataType picks which trio of fields receives the pushed left/middle/right values: 1 the
     * plain fields, 2 the End fields, 3 the Run fields; any other value, or a null argument,
     * leaves rangFen unchanged.
     */
    private void setBBRangFenData(BBOddsBean.OddsBean oddsOdds, BBImdlRangFen rangFen, int dataType) {
        if (oddsOdds != null && rangFen != null) {
            if (dataType == 1) {
                rangFen.setLeft(oddsOdds.getLeft());//上盘赔率
                rangFen.setMiddle(oddsOdds.getMiddle());//盘口
                rangFen.setRight(oddsOdds.getRight());//下盘赔率
            } else if (dataType == 2) {
                rangFen.setEndLeft(oddsOdds.getLeft());//上盘赔率
                rangFen.setEndMiddle(oddsOdds.getMiddle());//盘口
                rangFen.setEndRight(oddsOdds.getRight());//下盘赔率
            } else if (dataType == 3) {
                rangFen.setRunLeft(oddsOdds.getLeft());//上盘赔率
                rangFen.setRunMiddle(oddsOdds.getMiddle());//盘口
                rangFen.setRunRight(oddsOdds.getRight());//下盘赔率
            }
        }
    }

    /**
     * Called from socketRefresh, and the adapter is touched only on the UI thread.
     * Score pushes pass the REFRESH_SCORE payload for a partial rebind; other pushes rebind the
     * whole row.
     */
    private void notifyItemChange(int msgType, int i) {
        // msgType and i are captured by value, so the row index is the one computed when
        // socketRefresh ran.
        getActivity().runOnUiThread(() -> {
            if (msgType == 1) {
                mAdapter.notifyItemChanged(i, BBImdlViewBinder.REFRESH_SCORE);
            } else {
                mAdapter.notifyItemChanged(i);
            }
        });
    }

    /**
     * Maps state 2, 4, 6 and 8 to quarters one to four and puts 0 into that quarter's null scores
     * only. For example, state 4 with a null home second-quarter score and an away score of 12
     * sets home to 0 and leaves away at 12; null or other states change nothing.
     */
    private void setState(int index, Integer state) {
        if (state != null) {
            if (state == 2) {
                //第一节比分为空时补0
                if (matchs.get(index).getHomeOneScore() == null) {
                    matchs.get(index).setHomeOneScore(0);
                }
                if (matchs.get(index).getAwayOneScore() == null) {
                    matchs.get(index).setAwayOneScore(0);
                }
            }
            if (state == 4) {
                //第二节比分为空时补0
                if (matchs.get(index).getHomeTwoScore() == null) {
                    matchs.get(index).setHomeTwoScore(0);
                }
                if (matchs.get(index).getAwayTwoScore() == null) {
                    matchs.get(index).setAwayTwoScore(0);
                }
            }
            if (state == 6) {
                //第三节比分为空时补0
                if (matchs.get(index).getHomeThreeScore() == null) {
                    matchs.get(index).setHomeThreeScore(0);
                }
                if (matchs.get(index).getAwayThreeScore() == null) {
                    matchs.get(index).setAwayThreeScore(0);
                }
            }
            if (state == 8) {
                //第四节比分为空时补0
                if (matchs.get(index).getHomeFourScore() == null) {
                    matchs.get(index).setHomeFourScore(0);
                }
                if (matchs.get(index).getAwayFourScore() == null) {
                    matchs.get(index).setAwayFourScore(0);
                }
            }
        }
    }

    private void getData() {
        // A new service object is made per call, and its callback passes the response to init.
        BasketballService service = new BasketballService();
        service.getImmediately(res -> init(res));
    }

    public void init(BBImdlRes res) {
        // The response can arrive after the fragment has lost its activity or view, so it is
        // dropped then.
        if (getActivity() == null || isViewDestroyed) return;

        if (mIsRefresh) {
            mIsRefresh = false;
            mRefreshLayout.finishRefresh(true);
        }

        try {
            // If res, its data or its result is null, matchs_selected ends up empty but matchs
            // keeps its previous rows, so the old list stays on screen.
            matchs_selected.clear();
            if (res != null) {
                if (res.getData() != null) {
                    if (res.getData().getResult() != null) {
                        matchs_selected.addAll(res.getData().getResult());

                        // The same dispatch as mType's meaning: 1 goes through allData, which also
                        // respects the hot/JingCai flags, and 2 always takes hot leagues.
                        if (mType == 1) {
                            allData();
                        } else if (mType == 2) {
                            hotData();
                        } else {
                            //进行中的赛事
                            underWayData();
                        }
                    }
                }
            }

            // Any exception while filling the lists is printed and swallowed, so the empty/content
            // state below is still set.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setListviewVisibility();
    }

    /**
     * Chooses between the empty message and the list from the current size of matchs, on the UI
     * thread.
     */
    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (matchs == null || matchs.size() == 0) {
                    mStateLayout.showEmpty(0, "没有相关比赛哦~");
                } else {
                    mStateLayout.showContent();
                }
            });
        }
    }

    @Override
    public void onReceive(String str) {
        if ("1".equals(str) || "0".equals(str) || "BB WebSocket 收到心跳包响应：1".equals(str) || "WebSocket 向后端发送心跳包 0".equals(str))
            return;

        try {
            BBSocketEvent mEvent = JSON.parseObject(str, BBSocketEvent.class);
            BBEventBean msgBean = JSON.parseObject(mEvent.getData(), BBEventBean.class);

            // The update is posted to the main looper and re-checks the activity and view when it
            // runs, since the view may be gone by then; parse failures are printed and ignored.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getActivity() != null && !isViewDestroyed) {
                    socketRefresh(msgBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshAttentionNumbers() {
        // The parent is cast to BasketballMainFragment, so this tab expects to be hosted by it.
        if (getParentFragment() != null) {
            ((BasketballMainFragment) getParentFragment()).refreshAttentionCount();
        }
    }

    @Override
    public void onDeletePosition(int mPosition) {
    }

    @Override
    public void onRefreshAttentionCount() {
        refreshAttentionNumbers();
    }

    @Override
    public void onItemClick(BBImdlEntity bean) {
        //跳转赛事详情
        MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getId(), 2);
    }

    /**
     * The JingCai filter wins over the hot filter, and with neither set every fetched match is
     * shown.
     */
    private void allData() {
        if (isJingCai) {
            matchs.clear();
            matchs.addAll(BBSelectService.filterJingCai(matchs_selected));
        } else if (isHotSelect) {
            hotData();
        } else {
            matchs.clear();
            matchs.addAll(matchs_selected);
        }
    }

    /**
     * Keeps matches whose leagueHot is exactly 1, preserving server order.
     */
    private void hotData() {
        List<BBImdlEntity> hotList = new ArrayList<>();
        if (matchs_selected.size() > 0) {
            for (int i = 0; i < matchs_selected.size(); i++) {
                if (matchs_selected.get(i).getLeagueHot() == 1) {
                    hotList.add(matchs_selected.get(i));
                }
            }
        }

        matchs.clear();
        matchs.addAll(hotList);
    }

    /**
     * Keeps states strictly between 1 and 10, i.e. 2 to 9, so a match moved to state 10 by a push
     * drops out at the next fetch.
     */
    private void underWayData() {
        List<BBImdlEntity> inPlayList = new ArrayList<>();

        if (matchs_selected.size() > 0) {
            for (int i = 0; i < matchs_selected.size(); i++) {
                int state = matchs_selected.get(i).getState();
                if (state > 1 && state < 10) {
                    inPlayList.add(matchs_selected.get(i));
                }
            }
        }

        matchs.clear();
        matchs.addAll(inPlayList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_tv_all:
                isJingCai = false;
                isHotSelect = false;
                BBSelectService.updateCurrentOptions(0);
                BBSelectService.setHasSelecteData(false);
                mStateLayout.showLoading();
                getData();
                suspend(1);

                typeNum = 1;
                // cancel then start restarts the five-second countdown from its full length, so
                // the tabs stay open five seconds after the last tab click. Before the first
                // floating-button click there is no timer, so nothing restarts.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                // typeNum is set just above, so the toast names the tab just chosen.
                toastFilterType();
                break;
            case R.id.fb_tv_hot:
                isJingCai = false;
                isHotSelect = true;

                BBSelectService.updateCurrentOptions(0);
                BBSelectService.setHasSelecteData(false);
                typeNum = 2;
                mStateLayout.showLoading();
                getData();
                suspend(2);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
                toastFilterType();
                break;
            case R.id.img_suspend_btn:
                // Opening the tabs keeps the current filter, so the button comes back with its
                // icon unless a tab is clicked first.
                typeNum = isJingCai ? 3 : (isHotSelect ? 2 : 1);
                // The tab layout fades in over 1.5 s while the button fades out over 1 s and is
                // then set to GONE.
                fb_tab_layout.setVisibility(View.VISIBLE);

                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(1500);// 设置动画持续时间
                animationSet.addAnimation(alphaAnimation);
                fb_tab_layout.startAnimation(alphaAnimation);//tabLayout渐现

                AlphaAnimation alphaAnimationG = new AlphaAnimation(1f, 0f);
                alphaAnimationG.setDuration(1000);// 设置动画持续时间
                animationSet.addAnimation(alphaAnimationG);
                img_suspend_btn.startAnimation(alphaAnimationG);//图标渐隐

                /** * 一定不要忘了，给图片设置隐藏 */
                img_suspend_btn.setVisibility(View.GONE);
                // Each click builds and starts a new timer, whose onFinish hides the tabs and
                // brings the button back.
                countTimer();
                break;
        }
    }

    /**
     * Shows the active filter by its title; typeNum must be 1 to 3 here to name a filter.
     */
    private void toastFilterType() {
        ToastUtils.show("根据设置，已为您显示 篮球-" + mTitles[typeNum] + " 赛事");
    }

    /**
     * Counts down 5000 ms; the one-second ticks do nothing, and all the work happens in onFinish.
     */
    private void countTimer() {
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimationG = new AlphaAnimation(1f, 0f);
                alphaAnimationG.setDuration(1000);// 设置动画持续时间
                animationSet.addAnimation(alphaAnimationG);
                fb_tab_layout.startAnimation(alphaAnimationG);//tabLayout渐隐
                // The layout is set GONE right after its fade starts, and the button is made
                // visible before its own fade-in.
                fb_tab_layout.setVisibility(View.GONE);//tabLayout以动画形式完全隐藏掉
                img_suspend_btn.setVisibility(View.VISIBLE);//图标显示出来

                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(1500);// 设置动画持续时间
                animationSet.addAnimation(alphaAnimation);
                img_suspend_btn.startAnimation(alphaAnimation);//图标渐现
                // The button's icon follows the last filter chosen; a typeNum outside 1 to 3
                // leaves the current icon.
                switch (typeNum) {
                    case 1:
                        img_suspend_btn.setBackgroundResource(R.drawable.icon_suspend_all);
                        break;
                    case 2:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_hot);
                        break;
                    case 3:
                        img_suspend_btn.setBackgroundResource(R.mipmap.icon_suspend_fb_jc);
                        break;
                }
            }
        }.start();
    }

    /**
     * 1 highlights the all tab with its label and leaves hot as an icon only; 2 does the reverse.
     * Other values leave both tabs as they are.
     */
    private void suspend(int typeNum) {
        switch (typeNum) {
            case 1:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_all_fb), null, null, null);
                fb_tv_all.setText("全部");

                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_hot), null, null, null);
                fb_tv_hot.setText("");
                break;
            case 2:
                fb_tv_all.setBackgroundResource(R.drawable.shape_suspend_unselect_bg);
                fb_tv_all.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_all_fb_pass), null, null, null);
                fb_tv_all.setText("");

                fb_tv_hot.setBackgroundResource(R.drawable.shape_suspend_select_bg);
                fb_tv_hot.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_suspend_hot_nor), null, null, null);
                fb_tv_hot.setText("热门");

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mViewBinder != null) {
            mViewBinder.onDestroyView();
        }
    }
}
