/*
 * Shows a date-tabbed list of basketball matches for one selected day and keeps it current from
 * live socket pushes. Every resume, tab tap, calendar pick or pull-to-refresh calls getData, whose
 * callback rebuilds the date tabs and refills the shared matchs list that the adapter renders. A
 * broadcast receiver is registered in onResume and removed in onPause. While registered, onReceive
 * parses each push and socketRefresh patches the matching entry in matchs in place. mDateValues
 * holds the selected date across all these paths, and mDateList and mTabs stay index-aligned so a
 * tab index maps straight to a date.
 */
package com.selnolor.android.competition.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.competition.dialog.CalendarDialog;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.basketball.attention.adapter.BBAttentionViewBinder;
import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import com.selnolor.android.score.basketball.imdl.entity.BBEventBean;
import com.selnolor.android.score.basketball.imdl.entity.BBSocketEvent;
import com.selnolor.android.score.basketball.result.adapter.BBImdlViewBinder;
import com.selnolor.android.score.basketball.service.BasketballService;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.log.ViseLog;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 篮球-历史关注
 */
public class BBHistoryCollectActivity extends BaseActivity implements BBSocketReceiver.Message, BBImdlViewBinder.OnViewBinderInterface {

    private CalendarDialog dialog;
    private ImageView mImgCalender, mIvBack;
    private MagicIndicator mIndicator;
    private StateLayout mStateLayout;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private CommonNavigator commonNavigator;
    /**
     * Set only by pull-to-refresh, so the fetch callback knows it must end the refresh animation;
     * it is cleared there before anything else runs.
     */
    private boolean mIsRefresh = false;
    private MultiTypeAdapter mAdapter;
    /**
     * The adapter is given this exact list in initRecycler, so it is only cleared, filled and
     * reordered in place, never reassigned; reassigning it would leave the adapter showing the old
     * list.
     */
    private List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Date keys for the tabs, kept at the same length and order as mTabs, so onTabSelect can look
     * up the date with the tab index.
     */
    private ArrayList<String> mDateList = new ArrayList<>();
    private ArrayList<String> mTabs = new ArrayList<>();
    private BBImdlViewBinder mViewBinder;
    /**
     * Currently selected date; it is sent to the service, used to pick the highlighted tab, and
     * compared against calendar picks to skip reloading the same day.
     */
    private String mDateValues;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bb_history_collect_layout;
    }

    @Override
    protected void initView() {
        mImgCalender = findViewById(R.id.img_calender_history);
        mIvBack = findViewById(R.id.iv_back);
        mIndicator = findViewById(R.id.indicators_bb_history);
        mStateLayout = findViewById(R.id.state_layout_recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout_recyclerview);
        mRecyclerView = findViewById(R.id.recycler_view);
        initListener();
        initRecycler();
    }

    @Override
    protected void initData() {
        // Starts on the value of DateUtils.getDate(), the same value setDateTab compares against
        // to label a tab "今日".
        mDateValues = DateUtils.getDate();
    }

    private void initListener() {
        // The whole day is loaded in one request, so only pull-to-refresh is enabled; the flag
        // tells the callback to call finishRefresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> {
            mIsRefresh = true;
            getData();
        });

        mImgCalender.setOnClickListener(view -> {
            // A new dialog is built on each tap, seeded with the current selection so it opens on
            // that date.
            dialog = new CalendarDialog(this, mDateValues, -1);
            dialog.setOnSelectListener(r -> {
                // A null result or the date already shown does nothing; only a new date shows the
                // loading state and refetches.
                if (null != r && !mDateValues.equals(r)){
                    mDateValues = r;
                    mStateLayout.showLoading();
                    getData();
                }
            });
            dialog.show();
        });
        mIvBack.setOnClickListener(view -> finish());
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // BBAttentionViewBinder is stored under the BBImdlViewBinder type so onDestroy can release
        // it later.
        mAdapter = new MultiTypeAdapter();
        mViewBinder = new BBAttentionViewBinder(this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not just the first, so the list is fetched again after
        // returning from the match detail screen.
        mStateLayout.showLoading();
        getData();
        // Registered here and removed in onPause, so live pushes are handled only while the screen
        // is in the foreground and one receiver exists per resume.
        initBroadcast_BB(this);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        deleteBroadcast_BB();
    }

    private BBSocketReceiver BBbroadcastReceiver;

    private void initBroadcast_BB(BBSocketReceiver.Message listener) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.receiver.action.SOCKET_MSG_BB");
            BBbroadcastReceiver = new BBSocketReceiver();
            registerReceiver(BBbroadcastReceiver, filter);
            // The receiver calls back into this activity's onReceive; the listener is set after
            // registration inside the same try block.
            BBbroadcastReceiver.setMessage(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteBroadcast_BB() {
        try {
            // Any exception, for example when no receiver is registered, is caught and printed so
            // pausing never crashes.
            unregisterReceiver(BBbroadcastReceiver);
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(String message) {
        try {
            // Plain heartbeat texts are not JSON and are dropped before parsing.
            if ("1".equals(message) || "0".equals(message) || "BB WebSocket 收到心跳包响应：1".equals(message) || "WebSocket 向后端发送心跳包 0".equals(message)){
                return;
            }
            // The push is parsed twice: the outer event carries its payload in data as a JSON
            // string, which is then parsed into BBEventBean. Any parse failure is printed and the
            // push is ignored.
            BBSocketEvent socketEvent = JSON.parseObject(message, BBSocketEvent.class);
            String data = socketEvent.getData();
            BBEventBean eventBean = JSON.parseObject(data, BBEventBean.class);
            socketRefresh(eventBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void socketRefresh(BBEventBean eventBean) {
        Integer state = eventBean.getState();
        Integer event = eventBean.getEvent();
        ViseLog.d("推送事件id = " + eventBean.getId());
        // Linear search by match id; only the first match found is updated, because the loop
        // breaks after one hit.
        for (int i = 0; i < matchs.size(); i++) {
            int id = matchs.get(i).getId();
            if (eventBean.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getHomeName());

                // Zero-fill the quarter scores for the new state before any scores are copied, so
                // later steps can overwrite those zeros.
                setState(i,state);

                // A time of null or 0 leaves the shown progress time unchanged.
                if (eventBean.getTime() != null && eventBean.getTime() != 0) {
                    matchs.get(i).setProgressTime(eventBean.getTime());
                }

                if (eventBean.getTotalScore() != null) {
                    matchs.get(i).setAllScore(eventBean.getTotalScore());
                }

                if (eventBean.getDiffScore() != null) {
                    // 总分差/分差
                    matchs.get(i).setDiffScore(eventBean.getDiffScore());
                }

                if (eventBean.getState() != null) {
                    matchs.get(i).setState(eventBean.getState());
                }

                // State 10 moves the entry to the end of the list, and i is pointed at its new
                // index so the score writes below reach the moved entry. Example: with 5 matches
                // and a hit at index 1, the entry is removed and appended, and i becomes 4.
                if (state != null && state == 10) {
                    BBImdlEntity entity = matchs.get(i);
                    entity.setState(10);
                    matchs.remove(i);
                    matchs.add(entity);
                    // 已结束的比赛移到了列表末尾
                    i = matchs.size() - 1;
                }

                if (event != null) {
                    matchs.get(i).setEvent(event);
                    // Event 0 writes the home fields; any other non-null event writes the away
                    // fields. Each score that arrives is compared with the stored value first.
                    if (event == 0) {//主队最新比分 0.得分方(0主1客)
                        if (eventBean.getOneScore() != null) {
                            // Objects.equals handles nulls, so a stored null replaced by a number
                            // counts as a change. A change sets the matching flag (1 to 4 for
                            // quarters, 5 for overtime, 6 for total) before the value is stored.
                            if (!Objects.equals(matchs.get(i).getHomeOneScore(), eventBean.getOneScore())) {
                                matchs.get(i).setEvent_home_1(1);
                            }
                            matchs.get(i).setHomeOneScore(eventBean.getOneScore());
                        }
                        if (eventBean.getTwoScore() != null) {
                            if (!Objects.equals(matchs.get(i).getHomeTwoScore(), eventBean.getTwoScore())) {
                                matchs.get(i).setEvent_home_2(1);
                            }
                            matchs.get(i).setHomeTwoScore(eventBean.getTwoScore());
                        }
                        if (eventBean.getThreeScore() != null) {
                            if (!Objects.equals(matchs.get(i).getHomeThreeScore(), eventBean.getThreeScore())) {
                                matchs.get(i).setEvent_home_3(1);
                            }
                            matchs.get(i).setHomeThreeScore(eventBean.getThreeScore());
                        }
                        if (eventBean.getFourScore() != null) {
                            if (!Objects.equals(matchs.get(i).getHomeFourScore(), eventBean.getFourScore())) {
                                matchs.get(i).setEvent_home_4(1);
                            }
                            matchs.get(i).setHomeFourScore(eventBean.getFourScore());
                        }
                        if (eventBean.getOtScore() != null) {
                            if (!Objects.equals(matchs.get(i).getHomeAddScore(), eventBean.getOtScore())) {
                                matchs.get(i).setEvent_home_5(1);
                            }
                            matchs.get(i).setHomeAddScore(eventBean.getOtScore());
                        }
                        if (eventBean.getScore() != null) {
                            if (!Objects.equals(matchs.get(i).getHomeScore(), eventBean.getScore())) {
                                matchs.get(i).setEvent_home_6(1);
                            }
                            matchs.get(i).setHomeScore(eventBean.getScore());
                        }
                    } else {//客队最新比分
                        if (eventBean.getOneScore() != null) {
                            if (!Objects.equals(matchs.get(i).getAwayOneScore(), eventBean.getOneScore())) {
                                matchs.get(i).setEvent_away_1(1);
                            }
                            matchs.get(i).setAwayOneScore(eventBean.getOneScore());
                        }
                        if (eventBean.getTwoScore() != null) {
                            if (!Objects.equals(matchs.get(i).getAwayTwoScore(), eventBean.getTwoScore())) {
                                matchs.get(i).setEvent_away_2(1);
                            }
                            matchs.get(i).setAwayTwoScore(eventBean.getTwoScore());
                        }
                        if (eventBean.getThreeScore() != null) {
                            if (!Objects.equals(matchs.get(i).getAwayThreeScore(), eventBean.getThreeScore())) {
                                matchs.get(i).setEvent_away_3(1);
                            }
                            matchs.get(i).setAwayThreeScore(eventBean.getThreeScore());
                        }
                        if (eventBean.getFourScore() != null) {
                            if (!Objects.equals(matchs.get(i).getAwayFourScore(), eventBean.getFourScore())) {
                                matchs.get(i).setEvent_away_4(1);
                            }
                            matchs.get(i).setAwayFourScore(eventBean.getFourScore());
                        }
                        if (eventBean.getOtScore() != null) {
                            if (!Objects.equals(matchs.get(i).getAwayAddScore(), eventBean.getOtScore())) {
                                matchs.get(i).setEvent_away_5(1);
                            }
                            matchs.get(i).setAwayAddScore(eventBean.getOtScore());
                        }
                        if (eventBean.getScore() != null) {
                            if (!Objects.equals(matchs.get(i).getAwayScore(), eventBean.getScore())) {
                                matchs.get(i).setEvent_away_6(1);
                            }
                            matchs.get(i).setAwayScore(eventBean.getScore());
                        }
                    }
                }
                ViseLog.d("switch分发完成 刷新界面");
                // One full refresh covers the reorder and all field changes; the break stops the
                // loop, whose indices shifted if the entry was moved.
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 当比赛状态变化以后，把之前没有的分数加上。
     * */
    private void setState(int position, Integer state){
        // State 2 fills quarter one, 4 fills quarter two, 6 fills quarter three and 8 fills
        // quarter four, on both sides, and only where the score is still null. Other states and
        // null change nothing.
        if (state != null) {
            if (state == 2) {
                if (matchs.get(position).getHomeOneScore() == null) {
                    matchs.get(position).setHomeOneScore(0);
                }
                if (matchs.get(position).getAwayOneScore() == null) {
                    matchs.get(position).setAwayOneScore(0);
                }
            }

            if (state == 4) {
                if (matchs.get(position).getHomeTwoScore() == null) {
                    matchs.get(position).setHomeTwoScore(0);
                }
                if (matchs.get(position).getAwayTwoScore() == null) {
                    matchs.get(position).setAwayTwoScore(0);
                }
            }

            if (state == 6) {
                if (matchs.get(position).getHomeThreeScore() == null) {
                    matchs.get(position).setHomeThreeScore(0);
                }
                if (matchs.get(position).getAwayThreeScore() == null) {
                    matchs.get(position).setAwayThreeScore(0);
                }
            }

            if (state == 8) {
                if (matchs.get(position).getHomeFourScore() == null) {
                    matchs.get(position).setHomeFourScore(0);
                }
                if (matchs.get(position).getAwayFourScore() == null) {
                    matchs.get(position).setAwayFourScore(0);
                }
            }
        }
    }

    /**
     * 获取赛果数据
     */
    private void getData() {
        // The callback does its view updates through runOnUiThread in setDateTab and setResData.
        new BasketballService().getResults("", 2, mDateValues, res -> {
            try {
                // Ends the pull-to-refresh animation only when this fetch came from a pull.
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }
                if (res != null) {
                    // The old matches are cleared whenever a response arrives, so a response with
                    // no result shows the empty state instead of the previous day.
                    matchs.clear();

                    if (res.getData() != null) {
                        if (res.getData().getDates() != null) {
                            setDateTab(res.getData().getDates());
                        }

                        if (res.getData().getResult() != null) {
                            matchs.addAll(res.getData().getResult());
                        }
                    }
                }
                // Runs whether or not data arrived, so the loading state always resolves to
                // content or empty.
                setResData();
            } catch (Exception e) {
                e.printStackTrace();
                setNoData();
            }
        });
    }

    private void setDateTab(LinkedHashMap<String, String> linkedHashMap) {
        ArrayList<String> date = new ArrayList<>();

        mDateList.clear();
        mTabs.clear();

        // LinkedHashMap keeps the server's order. Each label is the key without its first five
        // characters, a line break, then the map value.
        for (String key : linkedHashMap.keySet()){
            mDateList.add(key);
            date.add(key.substring(5) + "\n" + Objects.requireNonNull(linkedHashMap.get(key)));
        }

        // Starts at 1 so the first entry gets no tab; the remove(0) below drops the same entry
        // from mDateList, keeping both lists the same length. With 8 map entries, 7 tabs and 7
        // dates remain.
        for (int i = 1; i < date.size(); i++) {
            if (DateUtils.getDate().equals(mDateList.get(i))) {
                mTabs.add("今日");
            } else {
                mTabs.add(date.get(i));
            }
        }
        mDateList.remove(0);
        //确保当前选中的日期也在列表中
        if (!mDateList.contains(mDateValues)) {
            // If the selected date is missing from the tabs, it is added so it can be highlighted:
            // at the end as "今日" when it is today, otherwise at the front with a label built from
            // the date and its weekday.
            if (DateUtils.getDate().equals(mDateValues)) {
                mDateList.add(mDateValues);
                mTabs.add("今日");
            } else {
                mDateList.add(0, mDateValues);
                mTabs.add(0, mDateValues.substring(5) + "\n" + DateUtils.getDateToWeek(mDateValues));
            }
        }

        // The indicator touches views, so it is built on the UI thread.
        runOnUiThread(this::initIndicator);
    }

    /**
     * 初始化日期indicator
     */
    private void initIndicator() {
        // The navigator is created once, but a new adapter is set on every rebuild so the tab
        // count and labels follow the new mTabs.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // No pager drives this indicator, so the selected tab is set by hand: onPageSelected plus
        // onPageScrolled with offset 0 places the highlight on the tab for mDateValues.
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).equals(mDateValues)) {
                mIndicator.onPageSelected(i);
                mIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    private void onTabSelect(int index) {
        // Relies on mDateList and mTabs sharing indexes; the index comes from the title view's
        // click closure.
        mDateValues = mDateList.get(index);
        mStateLayout.showLoading();
        getData();
    }

    /**
     * 指示器
     */
    private IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        indicator.setLineHeight(ResourceUtils.dp2px(36));
        indicator.setRoundRadius((ResourceUtils.dp2px(4)));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.white));
        return indicator;
    }

    /**
     * 标题
     */
    private IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs.get(index));
        // Labels contain a line break, so multi-line text must be allowed.
        titleView.setSingleLine(false);
        titleView.setNormalColor(Color.parseColor("#A0A7B6"));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        // Normal and selected use the same size and typeface, so only the colour marks the
        // selected tab.
        titleView.setNormalSize(10);
        titleView.setSelectedSize(10);
        titleView.setPadding(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);
        titleView.setOnClickListener(view -> {
            onTabSelect(index);
        });
        return titleView;
    }

    public void setResData() {
        // Posted to the UI thread because the fetch callback calls it.
        runOnUiThread(() -> {
            mAdapter.notifyDataSetChanged();
            setNoData();
        });
    }

    private void setNoData() {
        // Shows the list when there is at least one match, otherwise the empty view with its
        // message.
        if (null != matchs && matchs.size() > 0) {
            mStateLayout.showContent();
        } else {
            mStateLayout.showEmpty(0, "暂无数据");
        }
    }

    @Override
    public void onItemClick(BBImdlEntity entity) {
        MatchDetailActivity.enterMatchDetailActivity(this, entity.getId(), 2);
    }

    @Override
    public void onDeletePosition(int position) {
        // The removal notice lets the row animate out. The range change then rebinds the rows that
        // shifted up: deleting index 2 of 5 notifies 2 rows starting at index 2.
        matchs.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, matchs.size() - position);
        setNoData();
    }

    @Override
    public void onRefreshAttentionCount() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the binder release what it holds once the screen is gone.
        if (mViewBinder != null) {
            mViewBinder.onDestroyView();
        }
    }
}
