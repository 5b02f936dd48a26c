/*
 * Builds a match-analysis screen with four sections: league points, head-to-head history, each
 * side's recent results, and each side's upcoming fixtures. Each section is filled by a
 * DataService request whose JSON reply is parsed with fastjson and applied on the UI thread. The
 * match id and a JSON copy of DTMain arrive through the arguments bundle; onCreate reads them,
 * onViewCreated binds views and click listeners, and the first onSupportVisible starts all loads
 * once. Filter and count tabs keep per-section fields that are sent back to DataService on each
 * reload. Every section swaps between its list and a no-data placeholder by toggling visibility.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.score.football.detail.data.adapter.Points01Adapter;
import com.selnolor.android.score.football.detail.data.entity.PointsRes;
import com.selnolor.android.score.football.detail.imdl.adapter.CompAwayAdapter;
import com.selnolor.android.score.football.detail.imdl.adapter.CompHomeAdapter;
import com.selnolor.android.score.football.detail.imdl.adapter.HistoryAdapter;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.selnolor.android.score.football.detail.imdl.entity.DataCompRes;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryEntity;
import com.selnolor.android.score.football.detail.imdl.entity.HistoryRes;
import com.selnolor.android.score.football.detail.imdl.view.ListviewUtil;
import com.selnolor.android.score.football.detail.imdl.view.ScrollViewListView;
import com.selnolor.android.score.football.detail.service.DataService;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础信息
 */
public class AnalysisBasicFragment extends BaseMainFragment {

    /**
     * Factory that packs the match id under EXTRA_ID and the DTMain serialized to a JSON string
     * under EXTRA_DTMain; onCreate reads both keys back, so they must stay in step with it.
     */
    public static AnalysisBasicFragment getInstance(DTMain mDtMain,String mId){
        AnalysisBasicFragment f = new AnalysisBasicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", mId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(mDtMain));
        f.setArguments(bundle);
        return f;
    }

    private String compId;
    private DTMain dtMain;

    private boolean hasLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            // DTMain travels as JSON text and is rebuilt here; without arguments both compId and
            // dtMain stay null, and every loader dereferences dtMain.
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    /**
     * Root of the inflated layout; every later findViewById and visibility toggle goes through
     * this field rather than the fragment's own view lookup.
     */
    private View v;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_data_analysis_basic_layout, null);
        return v;
    }

    private LinearLayout mLlPointLayout;
    private ShapeTextView mTvPointsTab;
    private View mPointNoData;
    private ScrollViewListView mPointListView;

    private ShapeTextView mTvHistoryTab1,mTvHistoryTab2,mTvHistoryTab6,mTvHistoryTab10;
    private ScrollViewListView mHistoryListView;
    private ImageView ivHistoryAvatar;
    private TextView tvHistoryWonTab,tvHistoryDrawTab,tvHistoryLossTab,tvHistoryjinshi;
    private TextView tvHistoryVictory,tvHistoryWonRate,tvHistoryBigRate;

    private ShapeTextView mTvRecentHomeTab1,mTvRecentHomeTab2,mTvRecentHomeTab6,mTvRecentHomeTab10; //主队
    private ScrollViewListView mRecentHomeListView;
    private ImageView ivHomeAvatar;
    private TextView tvHomeWonTab,tvHomeDrawTab,tvHomeLossTab,tvHomejinshi;
    private TextView tvHomeVictory,tvHomeWonRate,tvHomeBigRate;

    private ShapeTextView mTvRecentAwayTab1,mTvRecentAwayTab2,mTvRecentAwayTab6,mTvRecentAwayTab10; //客队
    private ScrollViewListView mRecentAwayListView;
    private ImageView ivAwayAvatar;
    private TextView tvAwayWonTab,tvAwayDrawTab,tvAwayLossTab,tvAwayjinshi;
    private TextView tvAwayVictory,tvAwayWonRate,tvAwayBigRate;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListener, because the listeners are attached to the fields
        // that initView assigns.
        initView();
        initListener();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Loads are deferred to the first time the fragment becomes visible and then done once;
        // later visibility changes keep the existing content, and reloads only happen through the
        // tab listeners.
        if (hasLoaded) return;
        hasLoaded = true;

        // The four loaders are independent requests; history and recent-home each call
        // showLoading, and their replies call dismissLoading on arrival.
        initPoints();
        initHistory();
        initRecent();
        initDetailComp();
    }

    /**
     * Binds every view field once from v; the id names pair each section's filter tabs, 6/10 count
     * tabs, list, avatar, win/draw/loss bars and rate labels.
     */
    private void initView() {
        mLlPointLayout = v.findViewById(R.id.ll_point_layout);
        mTvPointsTab = v.findViewById(R.id.stv_points_tab);
        mPointNoData = v.findViewById(R.id.noData_data_points);
        mPointListView = v.findViewById(R.id.listview_points);

        mTvHistoryTab1 = v.findViewById(R.id.stv_history_tab1);
        mTvHistoryTab2 = v.findViewById(R.id.stv_history_tab2);
        mTvHistoryTab6 = v.findViewById(R.id.tv_history_count_6);
        mTvHistoryTab10 = v.findViewById(R.id.tv_history_count_10);
        mHistoryListView = v.findViewById(R.id.listview_history);
        ivHistoryAvatar = v.findViewById(R.id.iv_history_home_avatar);
        tvHistoryWonTab = v.findViewById(R.id.tv_history_won_tab);
        tvHistoryDrawTab = v.findViewById(R.id.tv_history_draw_tab);
        tvHistoryLossTab = v.findViewById(R.id.tv_history_loss_tab);
        tvHistoryjinshi = v.findViewById(R.id.tv_history_jin_shi);
        tvHistoryVictory = v.findViewById(R.id.tv_history_victory_rate);
        tvHistoryWonRate = v.findViewById(R.id.tv_history_won_rate);
        tvHistoryBigRate = v.findViewById(R.id.tv_history_big_rate);

        mTvRecentHomeTab1 = v.findViewById(R.id.stv_recent_home_tab1);
        mTvRecentHomeTab2 = v.findViewById(R.id.stv_recent_home_tab2);
        mTvRecentHomeTab6 = v.findViewById(R.id.tv_recent_home_count_6);
        mTvRecentHomeTab10 = v.findViewById(R.id.tv_recent_home_count_10);
        mRecentHomeListView = v.findViewById(R.id.listview_recent_home);
        ivHomeAvatar = v.findViewById(R.id.iv_recent_home_avatar);
        tvHomeWonTab = v.findViewById(R.id.tv_home_won_tab);
        tvHomeDrawTab = v.findViewById(R.id.tv_home_draw_tab);
        tvHomeLossTab = v.findViewById(R.id.tv_home_loss_tab);
        tvHomejinshi = v.findViewById(R.id.tv_home_jin_shi);
        tvHomeVictory = v.findViewById(R.id.tv_home_victory_rate);
        tvHomeWonRate = v.findViewById(R.id.tv_home_won_rate);
        tvHomeBigRate = v.findViewById(R.id.tv_home_big_rate);

        mTvRecentAwayTab1 = v.findViewById(R.id.stv_recent_away_tab1);
        mTvRecentAwayTab2 = v.findViewById(R.id.stv_recent_away_tab2);
        mTvRecentAwayTab6 = v.findViewById(R.id.tv_recent_away_count_6);
        mTvRecentAwayTab10 = v.findViewById(R.id.tv_recent_away_count_10);
        mRecentAwayListView = v.findViewById(R.id.listview_recent_away);
        ivAwayAvatar = v.findViewById(R.id.iv_recent_away_avatar);
        tvAwayWonTab = v.findViewById(R.id.tv_away_won_tab);
        tvAwayDrawTab = v.findViewById(R.id.tv_away_draw_tab);
        tvAwayLossTab = v.findViewById(R.id.tv_away_loss_tab);
        tvAwayjinshi = v.findViewById(R.id.tv_away_jin_shi);
        tvAwayVictory = v.findViewById(R.id.tv_away_victory_rate);
        tvAwayWonRate = v.findViewById(R.id.tv_away_won_rate);
        tvAwayBigRate = v.findViewById(R.id.tv_away_big_rate);
    }

    /**
     * Each section follows one pattern: a toggle tab flips a boolean (or int), recolours itself
     * red when on and grey when off, then re-requests that section's data with the new state.
     */
    private void initListener() {
        // pointTabIsSelect alternates between 0 and 1 on each tap, and the new value is sent as
        // the first argument of getPoints by initPoints.
        mTvPointsTab.setOnClickListener(view -> {
            if (pointTabIsSelect == 0) {
                pointTabIsSelect = 1;
                mTvPointsTab.setTextColor(Color.parseColor("#F51712"));
            } else {
                pointTabIsSelect = 0;
                mTvPointsTab.setTextColor(Color.parseColor("#A0A7B6"));
            }

            initPoints();
        });

        // The two history toggle tabs are independent, so all four on/off combinations of
        // isComp_history and isHome_history can be requested.
        mTvHistoryTab1.setOnClickListener(view -> {
            isComp_history = !isComp_history;
            if (isComp_history) {
                mTvHistoryTab1.setTextColor(Color.parseColor("#F51712"));
            }else {
                mTvHistoryTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });

        mTvHistoryTab2.setOnClickListener(view -> {
            isHome_history = !isHome_history;
            if (isHome_history) {
                mTvHistoryTab2.setTextColor(Color.parseColor("#F51712"));
            }else {
                mTvHistoryTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_history();
        });

        // The 6 and 10 tabs act as a radio pair: tapping the one already selected does nothing, so
        // no duplicate request is sent.
        mTvHistoryTab6.setOnClickListener(view -> {
            if (count_history != 6) {
                count_history = 6;
                setHistoryTabStyle(mTvHistoryTab6,mTvHistoryTab10);
                getData_history();
            }
        });

        mTvHistoryTab10.setOnClickListener(view -> {
            if (count_history != 10) {
                count_history = 10;
                setHistoryTabStyle(mTvHistoryTab10,mTvHistoryTab6);
                getData_history();
            }
        });

        // Recent-home tabs change only the *_recent_home fields and reload only the home list; the
        // away side has its own separate state below.
        mTvRecentHomeTab2.setOnClickListener(view -> {
            isHome_recent_home = !isHome_recent_home;
            if (isHome_recent_home) {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#F51712"));
            }else {
                mTvRecentHomeTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });

        mTvRecentHomeTab1.setOnClickListener(view -> {
            isComp_recent_home = !isComp_recent_home;
            if (isComp_recent_home) {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#F51712"));
            }else {
                mTvRecentHomeTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_home();
        });

        mTvRecentHomeTab6.setOnClickListener(view -> {
            if (count_recent_home != 6) {
                count_recent_home = 6;
                setHistoryTabStyle(mTvRecentHomeTab6,mTvRecentHomeTab10);
                getData_recent_home();
            }
        });

        mTvRecentHomeTab10.setOnClickListener(view -> {
            if (count_recent_home != 10) {
                count_recent_home = 10;
                setHistoryTabStyle(mTvRecentHomeTab10,mTvRecentHomeTab6);
                getData_recent_home();
            }
        });

        // Away tabs mirror the home ones but drive the *_recent_away fields and
        // getData_recent_away, so home and away filters can differ.
        mTvRecentAwayTab2.setOnClickListener(view -> {
            isHome_recent_away = !isHome_recent_away;
            if (isHome_recent_away) {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#F51712"));
            }else {
                mTvRecentAwayTab2.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });

        mTvRecentAwayTab1.setOnClickListener(view -> {
            isComp_recent_away = !isComp_recent_away;
            if (isComp_recent_away) {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#F51712"));
            }else {
                mTvRecentAwayTab1.setTextColor(Color.parseColor("#A0A7B6"));
            }
            getData_recent_away();
        });

        mTvRecentAwayTab6.setOnClickListener(view -> {
            if (count_recent_away != 6) {
                count_recent_away = 6;
                setHistoryTabStyle(mTvRecentAwayTab6,mTvRecentAwayTab10);
                getData_recent_away();
            }
        });

        mTvRecentAwayTab10.setOnClickListener(view -> {
            if (count_recent_away != 10) {
                count_recent_away = 10;
                setHistoryTabStyle(mTvRecentAwayTab10,mTvRecentAwayTab6);
                getData_recent_away();
            }
        });
    }

    /**
     * Marks tv1 as the selected count tab (red text, white fill) and tv2 as unselected (grey text,
     * light grey fill); callers always pass the tapped tab first.
     */
    private void setHistoryTabStyle(ShapeTextView tv1,ShapeTextView tv2){
        tv1.setTextColor(Color.parseColor("#F51712"));
        tv2.setTextColor(Color.parseColor("#A0A7B6"));

        tv1.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
        tv2.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8")).intoBackground();
    }

    /**
     * Stays 0 or 1, toggled only by mTvPointsTab, and is passed to getPoints on every load.
     */
    private int pointTabIsSelect = 0; //初始值为0；然后看有没有赛事积分数据没有就隐藏积分那一块
    private void initPoints() {
        // The request is skipped if the fragment is not attached; the reply is checked again
        // because the fragment can detach while the request is pending.
        if (getActivity() == null) {
            return;
        }

        DataService s = new DataService();
        // Round comes from the match data held in dtMain, so dtMain must be set before the first
        // load.
        s.getPoints(pointTabIsSelect,compId, dtMain.getData().getRound(), response -> {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The callback is not assumed to run on the main thread, so all parsing and view
            // changes are posted there through runOnUiThread.
            activity.runOnUiThread(() -> {
                try {
                    PointsRes res = JSON.parseObject(response, PointsRes.class);

                    // An empty statistic list hides the whole points block and returns early, so
                    // setNoData_data_comp_home is never reached with an empty list from this path.
                    if (res.getData().getStatistic().size() == 0) {
                        mLlPointLayout.setVisibility(View.GONE);
                        return;
                    }
                    int isCup = res.getData().getIsCup();
                    int leagueType = res.getData().getLeagueType();
                    if (isCup == 0 && (leagueType == 0 || leagueType == 3)) {
                        //非杯赛的这两种联赛类型不展示积分
                        mLlPointLayout.setVisibility(View.GONE);
                    } else {
                        mLlPointLayout.setVisibility(View.VISIBLE);
                        // A new adapter is built on every load, so toggling the points tab
                        // replaces the previous rows rather than appending to them.
                        Points01Adapter adapter = new Points01Adapter(getActivity(),res.getData().getStatistic());
                        mPointListView.setAdapter(adapter);
                        ListviewUtil.setListViewHeightBasedOnChildren(mPointListView);
                    }

                    // Runs for both the shown and hidden cases; in the hidden case it only changes
                    // children of a layout that is already GONE.
                    setNoData_data_comp_home(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or null-access failure falls back to the no-data placeholder for
                    // points.
                    setNoData_data_comp_home(null);
                }
            });
        });
    }

    /**
     * Shows the points placeholder when res is null or has no statistic rows, otherwise shows the
     * list; it reads res.getData() without a null check, so callers pass either null or a parsed
     * reply.
     */
    private void setNoData_data_comp_home(PointsRes res) {
        if (res == null || res.getData().getStatistic().size() == 0) {
            //无数据
            mPointNoData.setVisibility(View.VISIBLE);
            mPointListView.setVisibility(View.GONE);
        } else {
            //有数据
            mPointNoData.setVisibility(View.GONE);
            mPointListView.setVisibility(View.VISIBLE);
        }
    }

//====================================历史=========================================================================

    private int count_history = 6;
    /**
     * History query state: count_history is 6 or 10, and the two flags are flipped by the history
     * tabs; all three go into every getHistory call for this section.
     */
    private boolean isComp_history;
    private boolean isHome_history;
    private HistoryAdapter mHistoryAdapter;
    /**
     * Rows backing mHistoryAdapter; it is cleared and refilled in place on each reply and the
     * adapter is then notified.
     */
    private List<HistoryEntity> mHistoryList = new ArrayList<>();
    private void initHistory() {
        // The home logo is shown as the history avatar; the adapter is attached while the list is
        // still empty, then the first request fills it.
        ImageUtils.load(dtMain.getData().getHomeLogo(),ivHistoryAvatar);

        mHistoryAdapter = new HistoryAdapter(getActivity(),mHistoryList,1);
        mHistoryListView.setAdapter(mHistoryAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mHistoryListView);

        getData_history();
    }

    private void getData_history() {
        // showLoading here pairs with dismissLoading inside initDataHistory once the reply is
        // handled on the UI thread.
        showLoading(getContext());
        DataService s = new DataService();
        // The leading argument 1 is what separates this request from the recent-form requests,
        // which pass 2; the reply is routed to initDataHistory.
        s.getHistory(1, isHome_history, isComp_history, count_history, dtMain, response ->
                initDataHistory(response));
    }

    private void initDataHistory(String data) {
        Activity activity = getActivity();
        if (activity == null){
            return;
        }

        // Everything after this point runs on the main thread, which is needed for the view and
        // adapter updates.
        activity.runOnUiThread(() -> {
            try {
               dismissLoading();
                HistoryRes res = JSON.parseObject(data, HistoryRes.class);
                if (res != null) {
                    // Only a reply whose code equals ResConst.RES_CODE_SUCCESS updates the
                    // section; other codes leave the list, summary and no-data views as they were.
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        //历史
                        setHistoryDate(res.getData().getStatHomeInfo());

                        // DataService.jsonToHistory turns the parsed reply into adapter rows; the
                        // summary bars are updated first from getStatHomeInfo.
                        List<HistoryEntity> mList = DataService.jsonToHistory(res);
                        mHistoryList.clear();
                        mHistoryList.addAll(mList);
                        mHistoryAdapter.notifyDataSetChanged();

                        // The placeholder state follows the freshly converted list, so an empty
                        // successful reply shows the no-data view.
                        setNoData_history(mList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_history(null);
            }
        });
    }

    /**
     * Toggles three views together: the placeholder becomes visible only when the header row and
     * list are hidden, and the reverse when there are rows.
     */
    private void setNoData_history(List<HistoryEntity> mList) {
        if (mList == null || mList.size() == 0) {
            //无数据
            v.findViewById(R.id.noData_history).setVisibility(View.VISIBLE);
            v.findViewById(R.id.titleLayout_history_nodata).setVisibility(View.GONE);
            v.findViewById(R.id.listview_history).setVisibility(View.GONE);
        } else {
            //有数据
            v.findViewById(R.id.noData_history).setVisibility(View.GONE);
            v.findViewById(R.id.titleLayout_history_nodata).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_history).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns win/draw/loss counts into the layout weights of the three bars and fills the text
     * labels. Example: win=3, draw=0, lose=2, count=5 gives one zero so g=90; win weight
     * 90*3/5=54, draw weight 10, loss weight 100-54-10=36.
     */
    private void setHistoryDate(HistoryRes.DataBean.StatHomeInfoBean infoBean) {
        if (infoBean == null){
            return;
        }
        //判断胜平负比例,修改框框比例
        List<Integer> mIntegerList = new ArrayList<>();
        mIntegerList.add(infoBean.getWin());
        mIntegerList.add(infoBean.getFlat());
        mIntegerList.add(infoBean.getLose());
        // num counts how many of the three outcomes are zero, and that count selects the weighting
        // rule below.
        int num = 0;
        for (int j = 0; j < mIntegerList.size(); j++) {
            if (mIntegerList.get(j) == 0) {
                num++;
            }
        }
        int weight_win = 1, weight_draw = 1, weight_lose = 1;
        // With no zero counts the raw counts are the weights directly, e.g. 2/1/3 gives bars in
        // the ratio 2:1:3.
        if (num == 0) {
            weight_win = infoBean.getWin();
            weight_draw = infoBean.getFlat();
            weight_lose = infoBean.getLose();
        } else if (num == 3) {
            //全为0时三项等宽
        } else {
            // Each zero outcome reserves 10 for its own bar, so the remaining bars share 100 -
            // num*10: 90 with one zero, 80 with two.
            int g = 100 - num * 10; //  百分比
            int lv = 0;
            weight_win = infoBean.getWin();
            lv = infoBean.getCount();
            weight_win = setRatio(weight_win, lv,g);

            weight_draw = infoBean.getFlat();
            lv = infoBean.getCount();
            weight_draw = setRatio(weight_draw, lv,g);

            // Loss takes whatever remains of 100, so the three weights add up to 100 in this
            // branch.
            weight_lose = 100 - weight_win - weight_draw;
        }
        // Width 0 with a weight makes LinearLayout split the row's width in proportion to the
        // three weights.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight_win);
        tvHistoryWonTab.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight_draw);
        tvHistoryDrawTab.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight_lose);
        tvHistoryLossTab.setLayoutParams(params3);

        tvHistoryWonTab.setText(infoBean.getWin()+"胜");
        tvHistoryDrawTab.setText(infoBean.getFlat()+"平");
        tvHistoryLossTab.setText(infoBean.getLose()+"负");

        // Goals for and against share one label in the form 进X球   失Y球.
        tvHistoryjinshi.setText("进"+infoBean.getGoalsScored()+"球   失"+infoBean.getGoalsAllowed()+"球");
        tvHistoryVictory.setText(infoBean.getWinPlate() + "%");
        tvHistoryWonRate.setText(infoBean.getCsRate() + "%");
        // getBigBall can be null; Java string concatenation would print null%, so 0% is shown
        // instead.
        if (infoBean.getBigBall() != null) {
            tvHistoryBigRate.setText(infoBean.getBigBall() + "%");
        } else {
            tvHistoryBigRate.setText("0%");
        }
    }

    /**
     * Scales num to a share of g using integer division; a zero count always returns 10, and when
     * lv is not positive the count is returned unchanged. Example: num=1, lv=3, g=90 gives
     * 90*1/3=30.
     */
    private int setRatio(int num, int lv,int g) {
        if (num == 0) {
            return 10;
        } else {
            if (lv > 0) {
                num = (g * num / lv);
            }
        }
        return num;
    }

//===========================近期战绩==================================================================================

    private int count_recent_home = 6;
    /**
     * Recent-home query state, handled the same way as the history fields but sent with type 2.
     */
    private boolean isComp_recent_home;
    private boolean isHome_recent_home;
    private HistoryAdapter mRecentHomeAdapter;
    private List<HistoryEntity> mRecentHomeList = new ArrayList<>();

    /**
     * Recent-away state starts with the same values as the home state, which is what lets the
     * first home reply be reused for the away list.
     */
    private int count_recent_away = 6;
    private boolean isComp_recent_away;
    private boolean isHome_recent_away;
    private HistoryAdapter mRecentAwayAdapter;
    private List<HistoryEntity> mRecentAwayList = new ArrayList<>();

    /**
     * Both avatars and both adapters are set up here, but only the home request is sent; the away
     * list is filled from that same first reply through mIsFirstRecent.
     */
    private void initRecent() {
        //主队
        ImageUtils.load(dtMain.getData().getHomeLogo(),ivHomeAvatar);

        mRecentHomeAdapter = new HistoryAdapter(getActivity(),mRecentHomeList,1);
        mRecentHomeListView.setAdapter(mRecentHomeAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentHomeListView);

        //客队
        ImageUtils.load(dtMain.getData().getAwayLogo(),ivAwayAvatar);

        mRecentAwayAdapter = new HistoryAdapter(getActivity(),mRecentAwayList,1);
        mRecentAwayListView.setAdapter(mRecentAwayAdapter);
        ListviewUtil.setListViewHeightBasedOnChildren(mRecentAwayListView);

        getData_recent_home();
    }

    /**
     * One request fills both fixture lists; the home and away adapters each receive the whole data
     * object, plus a 1, and pick their side themselves.
     */
    private void initDetailComp() {
        DataService s = new DataService();
        s.getCompList(compId, data -> {
            Activity activity = getActivity();
            if (activity == null){
                return;
            }

            activity.runOnUiThread(() -> {
                try {
                    DataCompRes res = JSON.parseObject(data, DataCompRes.class);
                    if (res != null) {
                        if (res.getData() != null) {
                            //主队
                            if (!Utils.isEmpty(res.getData().getHomeTeamMatch())) {
                                ScrollViewListView compListHome = v.findViewById(R.id.listview_comp_home);
                                CompHomeAdapter compHomeAdapter = new CompHomeAdapter(getActivity(), res.getData(), 1);
                                compListHome.setAdapter(compHomeAdapter);
                                ListviewUtil.setListViewHeightBasedOnChildren(compListHome);
                            }
                            //客队
                            if (!Utils.isEmpty(res.getData().getAwayTeamMatch())) {
                                ScrollViewListView compListAway = v.findViewById(R.id.listview_comp_away);
                                CompAwayAdapter compAwayAdapter = new CompAwayAdapter(getActivity(), res.getData(), 1);
                                compListAway.setAdapter(compAwayAdapter);
                                ListviewUtil.setListViewHeightBasedOnChildren(compListAway);
                            }
                        }
                    }

                    // These run whether or not the lists were bound, so each placeholder reflects
                    // that side's own match list.
                    setNoData_data_detailComp_home(res);
                    setNoData_data_detailComp_away(res);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure both sides fall back to their placeholders.
                    setNoData_data_detailComp_home(null);
                    setNoData_data_detailComp_away(null);
                }
            });

        });
    }

    private void getData_recent_home() {
        // showLoading pairs with the dismissLoading in initData_recent_home, and with the one in
        // initData_recent_away on the first reply.
        showLoading(getContext());
        DataService s = new DataService();
        s.getHistory(2, isHome_recent_home, isComp_recent_home, count_recent_home, dtMain, new DataService.Callback() {
            @Override
            public void result(String data) {
                initData_recent_home(data);
                //首次加载时客队也使用这次的结果
                if (mIsFirstRecent){
                    mIsFirstRecent = false;
                    initData_recent_away(data);
                }
            }
        });
    }

    private void getData_recent_away() {
        showLoading(getContext());
        DataService s = new DataService();
        // Away reloads send the away-side state and route only to initData_recent_away.
        s.getHistory(2, isHome_recent_away, isComp_recent_away, count_recent_away, dtMain, new DataService.Callback() {
            @Override
            public void result(String data) {
                initData_recent_away(data);
            }
        });
    }

    /**
     * Applies a type 2 reply to the home list and summary; jsonToRecentHome builds the rows and
     * getStatHomeInfo supplies the counts.
     */
    private void initData_recent_home(String data) {
        Activity activity = getActivity();
        if (activity == null){
            return;
        }

        activity.runOnUiThread(() -> {
            try {
                dismissLoading();
                HistoryRes res = JSON.parseObject(data, HistoryRes.class);
                if (res != null) {
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        List<HistoryEntity> mList = DataService.jsonToRecentHome(res);
                        mRecentHomeList.clear();
                        mRecentHomeList.addAll(mList);
                        mRecentHomeAdapter.notifyDataSetChanged();

                        // The weighting that follows repeats setHistoryDate but writes to the
                        // home-side views; the same example applies, e.g. win=3, draw=0, lose=2,
                        // count=5 gives 54/10/36.
                        HistoryRes.DataBean.StatHomeInfoBean infoBean = res.getData().getStatHomeInfo();

                        //判断胜平负比例,修改框框比例
                        List<Integer> mIntegerList = new ArrayList<>();
                        mIntegerList.add(infoBean.getWin());
                        mIntegerList.add(infoBean.getFlat());
                        mIntegerList.add(infoBean.getLose());
                        int num = 0;
                        for (int j = 0; j < mIntegerList.size(); j++) {
                            if (mIntegerList.get(j) == 0) {
                                num++;
                            }
                        }
                        int weight_win = 1, weight_draw = 1, weight_lose = 1;
                        if (num == 0) {
                            weight_win = infoBean.getWin();
                            weight_draw = infoBean.getFlat();
                            weight_lose = infoBean.getLose();
                        } else if (num == 3) {
                            //全为0时三项等宽
                        } else {
                            int g = 100 - num * 10; //  百分比
                            int lv = 0;
                            weight_win = infoBean.getWin();
                            lv = infoBean.getCount();
                            weight_win = setRatio(weight_win, lv,g);
                            weight_draw = infoBean.getFlat();
                            lv = infoBean.getCount();
                            weight_draw = setRatio(weight_draw, lv,g);

                            weight_lose = 100 - weight_win - weight_draw;
                        }
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight_win);
                        tvHomeWonTab.setLayoutParams(params1);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight_draw);
                        tvHomeDrawTab.setLayoutParams(params2);
                        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight_lose);
                        tvHomeLossTab.setLayoutParams(params3);

                        tvHomeWonTab.setText(infoBean.getWin()+"胜");
                        tvHomeDrawTab.setText(infoBean.getFlat()+"平");
                        tvHomeLossTab.setText(infoBean.getLose()+"负");

                        tvHomejinshi.setText("进"+infoBean.getGoalsScored()+"球   失"+infoBean.getGoalsAllowed()+"球");
                        tvHomeVictory.setText(infoBean.getWinPlate() + "%");
                        tvHomeWonRate.setText(infoBean.getCsRate() + "%");
                        if (infoBean.getBigBall() != null) {
                            tvHomeBigRate.setText(infoBean.getBigBall() + "%");
                        } else {
                            tvHomeBigRate.setText("0%");
                        }
                    }
                }

                // The placeholder follows the list's current contents, so a non-success reply
                // keeps whatever state the previous rows gave.
                setNoData_recent_home(mRecentHomeList);
            } catch (Exception e) {
                // The raw reply is logged before falling back to the no-data view, to show what
                // failed to parse.
                ViseLog.e("recent_home====" + data);
                e.printStackTrace();
                setNoData_recent_home(null);
            }
        });
    }

    /**
     * Starts true and is cleared by the first home reply, which then also feeds
     * initData_recent_away.
     */
    private boolean mIsFirstRecent = true;
    /**
     * Mirrors initData_recent_home but converts with jsonToRecentAway and reads the counts from
     * getStatAwayInfo, so the same reply text can fill the away side.
     */
    private void initData_recent_away(String data) {
        Activity activity = getActivity();
        if (activity == null){
            return;
        }

        activity.runOnUiThread(() -> {
            try {
                dismissLoading();
                HistoryRes res = JSON.parseObject(data, HistoryRes.class);
                if (res!= null) {
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        List<HistoryEntity> mList = DataService.jsonToRecentAway(res);
                        mRecentAwayList.clear();
                        mRecentAwayList.addAll(mList);
                        mRecentAwayAdapter.notifyDataSetChanged();

                        HistoryRes.DataBean.StatAwayInfoBean infoBean = res.getData().getStatAwayInfo();

                        //判断胜平负比例,修改框框比例
                        List<Integer> mIntegerList = new ArrayList<>();
                        mIntegerList.add(infoBean.getWin());
                        mIntegerList.add(infoBean.getFlat());
                        mIntegerList.add(infoBean.getLose());
                        int num = 0;
                        for (int j = 0; j < mIntegerList.size(); j++) {
                            if (mIntegerList.get(j) == 0) {
                                num++;
                            }
                        }
                        int weight_win = 1, weight_draw = 1, weight_lose = 1;
                        if (num == 0) {
                            weight_win = infoBean.getWin();
                            weight_draw = infoBean.getFlat();
                            weight_lose = infoBean.getLose();
                        } else if (num == 3) {
                            //全为0时三项等宽
                        } else {
                            int g = 100 - num * 10; //  百分比
                            int lv = 0;
                            weight_win = infoBean.getWin();
                            lv = infoBean.getCount();
                            weight_win = setRatio(weight_win, lv,g);
                            weight_draw = infoBean.getFlat();
                            lv = infoBean.getCount();
                            weight_draw = setRatio(weight_draw, lv,g);

                            // As on the home side, loss takes the rest of 100 so the three weights
                            // total 100 when one or two outcomes are zero.
                            weight_lose = 100 - weight_win - weight_draw;
                        }
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight_win);
                        tvAwayWonTab.setLayoutParams(params1);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight_draw);
                        tvAwayDrawTab.setLayoutParams(params2);
                        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight_lose);
                        tvAwayLossTab.setLayoutParams(params3);

                        tvAwayWonTab.setText(infoBean.getWin()+"胜");
                        tvAwayDrawTab.setText(infoBean.getFlat()+"平");
                        tvAwayLossTab.setText(infoBean.getLose()+"负");

                        tvAwayjinshi.setText("进"+infoBean.getGoalsScored()+"球   失"+infoBean.getGoalsAllowed()+"球");
                        tvAwayVictory.setText(infoBean.getWinPlate() + "%");
                        tvAwayWonRate.setText(infoBean.getCsRate() + "%");
                        if (infoBean.getBigBall() != null) {
                            tvAwayBigRate.setText(infoBean.getBigBall() + "%");
                        } else {
                            tvAwayBigRate.setText("0%");
                        }
                    }
                }

                // Driven by the list's current contents, as on the home side.
                setNoData_recent_away(mRecentAwayList);
            } catch (Exception e) {
                e.printStackTrace();
                ViseLog.e("recent_away====" + data);
                setNoData_recent_away(null);
            }
        });
    }

    /**
     * Switches the recent-home section between its rows and its placeholder; a null list is
     * treated the same as an empty one.
     */
    private void setNoData_recent_home(List<HistoryEntity> mList) {
        if (mList == null || mList.size() == 0) {
            //无数据
            v.findViewById(R.id.noData_recent_home).setVisibility(View.VISIBLE);
            v.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.GONE);
            v.findViewById(R.id.listview_recent_home).setVisibility(View.GONE);
        } else {
            //有数据
            v.findViewById(R.id.noData_recent_home).setVisibility(View.GONE);
            v.findViewById(R.id.titleLayout_home_nodata).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_recent_home).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same switch for the recent-away section, using the away view ids.
     */
    private void setNoData_recent_away(List<HistoryEntity> mList) {
        if (mList == null || mList.size() == 0) {
            //无数据
            v.findViewById(R.id.noData_recent_away).setVisibility(View.VISIBLE);
            v.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.GONE);
            v.findViewById(R.id.listview_recent_away).setVisibility(View.GONE);
        } else {
            //有数据
            v.findViewById(R.id.noData_recent_away).setVisibility(View.GONE);
            v.findViewById(R.id.titleLayout_away_nodata).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_recent_away).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each link in the chain is checked for null before the size test, so null replies, missing
     * data and empty match lists all show the placeholder.
     */
    private void setNoData_data_detailComp_home(DataCompRes res) {
        if (res == null || res.getData() == null || res.getData().getHomeTeamMatch() == null || res.getData().getHomeTeamMatch().size() == 0) {
            //无数据
            v.findViewById(R.id.noData_data_comp_home).setVisibility(View.VISIBLE);
            v.findViewById(R.id.layout_header_comp_home).setVisibility(View.GONE);
            v.findViewById(R.id.listview_comp_home).setVisibility(View.GONE);
        } else {
            //有数据
            v.findViewById(R.id.noData_data_comp_home).setVisibility(View.GONE);
            v.findViewById(R.id.layout_header_comp_home).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_comp_home).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same checks as the home side, applied to getAwayTeamMatch and the away view ids.
     */
    private void setNoData_data_detailComp_away(DataCompRes res) {
        if (res == null || res.getData() == null || res.getData().getAwayTeamMatch() == null || res.getData().getAwayTeamMatch().size() == 0) {
            //无数据
            v.findViewById(R.id.noData_data_comp_away).setVisibility(View.VISIBLE);
            v.findViewById(R.id.layout_header_comp_away).setVisibility(View.GONE);
            v.findViewById(R.id.listview_comp_away).setVisibility(View.GONE);
        } else {
            //有数据
            v.findViewById(R.id.noData_data_comp_away).setVisibility(View.GONE);
            v.findViewById(R.id.layout_header_comp_away).setVisibility(View.VISIBLE);
            v.findViewById(R.id.listview_comp_away).setVisibility(View.VISIBLE);
        }
    }
}
