/*
 * Loads per-team statistics for one season and shows them as a table with a column header and a
 * horizontal scroll that stays in step across rows. A three-entry header picks the statistic: two
 * kinds go through requestSeasonHandicap and goal totals go through requestSeasonGoal. Three
 * filter buttons set the all/home/away scope. Each successful reply rebuilds the column labels and
 * the full row list in memory. Load-more then reveals that list one page at a time without another
 * request. statsType and type are shared state that every request reads, so a reply whose
 * selection has changed since it was sent is ignored.
 */
package com.selnolor.android.data.select.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.adapter.DataContentAdapter;
import com.selnolor.android.data.adapter.DataTopRightAdapter;
import com.selnolor.android.data.entity.DataCustomHeaderModel;
import com.selnolor.android.data.entity.DataCustomModel;
import com.selnolor.android.data.entity.FBLeagueDataResponse;
import com.selnolor.android.data.select.adapter.DataCustomHeaderViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers itself with the content adapter as its scroll listener, so a horizontal drag inside
 * one row reaches onScroll and moves the column header too.
 */
public class FBLeagueDataFragment extends BaseFragment implements DataContentAdapter.OnContentScrollListener {

    private int statsType = 1;// 1让球统计  2大小统计 3进球总数

    @BindView(R.id.state_layout_recycler_view)
    StateLayout mStateLayout;

    @BindView(R.id.refresh_layout_recyclerview)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.hor_tab_scrollview)
    CustomHorizontalScrollView horTabScrollView;

    /**
     * Read from the fragment arguments in initViews and sent unchanged with every request;
     * getInstance must be used so the "seasonId" argument exists.
     */
    private int seasonId;
    @BindView(R.id.rv_data_header)
    RecyclerView rvDataHeader;
    @BindView(R.id.btn_all)
    Button btnAll;
    @BindView(R.id.btn_owner)
    Button btnOwner;
    @BindView(R.id.btn_guest)
    Button btnGuest;
    @BindView(R.id.rv_tab_right)
    RecyclerView rvTabRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerContent;
    /**
     * Filter scope sent with every request, set to 1, 2 or 3 by the all, owner and guest buttons.
     */
    private int type = 1;
    //设置items
    private List headerItems = new ArrayList();
    /**
     * Same list instance handed to topRightAdapter in initViews; replies clear and refill it in
     * place and then notify, rather than giving the adapter a new list.
     */
    private List topRightItems = new ArrayList();
    private DataTopRightAdapter topRightAdapter;
    private DataContentAdapter contentAdapter;
    /**
     * Holds the three header labels added by initHeaders before they are copied into headerItems.
     */
    private List<DataCustomHeaderModel> customHeaderList = new ArrayList<>();
    private MultiTypeAdapter headerAdapter = new MultiTypeAdapter();

    @BindView(R.id.ll_data_info)
    LinearLayout llDataInfo;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;

    /**
     * Stores seasonId in the arguments Bundle so it survives fragment re-creation; initViews reads
     * it back under the same "seasonId" key.
     */
    public static FBLeagueDataFragment getInstance(int seasonId) {
        FBLeagueDataFragment fragment = new FBLeagueDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Column labels for the current statistic are built here first, then copied into topRightItems
     * for display.
     */
    private List<String> topRightList = new ArrayList<>();

    @Override
    protected void initViews() {
        // getArguments() is only populated when the fragment was made through getInstance.
        seasonId = getArguments().getInt("seasonId");

        DataCustomHeaderViewBinder headerViewBinder = new DataCustomHeaderViewBinder();
        //初始化
        rvDataHeader.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is given the live headerItems list, so initHeaders can fill it later and
        // only needs notifyDataSetChanged.
        headerAdapter.setItems(headerItems);
        rvDataHeader.setAdapter(headerAdapter);
        headerAdapter.register(DataCustomHeaderModel.class, headerViewBinder);

        topRightAdapter = new DataTopRightAdapter(getContext());
        rvTabRight.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topRightAdapter.setDatas(topRightItems);
        rvTabRight.setAdapter(topRightAdapter);

        recyclerContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        contentAdapter = new DataContentAdapter(getContext());
        recyclerContent.setAdapter(contentAdapter);
        contentAdapter.setOnContentScrollListener(this);
        // Each vertical scroll re-applies the adapter's stored horizontal offset to every cached
        // row holder, so rows bound while scrolling line up with the rest instead of showing
        // offset 0.
        recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<DataContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        viewHolderCacheList.get(i).horScrollview.scrollTo(contentAdapter.getOffsetX(), 0);
                    }
                }
            }
        });

        // Dragging the column header scrolls every cached row to the same x; onScroll handles the
        // reverse direction, so header and rows stay aligned either way.
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                List<DataContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        viewHolderCacheList.get(i).horScrollview.scrollTo(scrollX, 0);
                    }
                }
            }
        });
        //切换统计类型
        headerViewBinder.setOnItemClickListener(new DataCustomHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int changeType) {
                // The click position maps to statsType: 0 gives 1 and 1 gives 2, both through
                // requestSeasonHandicap, and any other position gives 3 through requestSeasonGoal.
                showLoading(getContext());
                if (changeType == 0) {
                    statsType = 1;
                    requestSeasonHandicap();
                } else if (changeType == 1) {
                    statsType = 2;
                    requestSeasonHandicap();
                } else {
                    statsType = 3;
                    requestSeasonGoal();
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Row count of the last successful reply; refreshState compares the shown rows against it to
     * decide whether more data remains.
     */
    private int totalNum;
    /**
     * 1-based page of dataList currently revealed; loadMore increments it and every successful
     * reply resets it to 1.
     */
    private int curPage = 1;
    private int pageSize = 30;
    /**
     * Every row from the last reply, while mItems holds only the pages revealed so far and is what
     * the content adapter shows.
     */
    private List<DataCustomModel> dataList = new ArrayList<>();
    private List<DataCustomModel> mItems = new ArrayList<>();

    //刷新
    private void refresh() {
        // Resetting the page here matters only until the reply arrives, since the reply sets
        // curPage to 1 as well; the statistic re-requested is whichever one statsType currently
        // selects.
        curPage = 1;
        if (statsType == 1 || statsType == 2) {
            requestSeasonHandicap();
        } else {
            requestSeasonGoal();
        }
    }

    /**
     * Paging is done on the client from dataList with no network call; nothing happens when no
     * rows are shown yet.
     */
    private void loadMore() {
        if (mItems.isEmpty()) {
            return;
        }
        // Pre-increments the page and takes its slice, e.g. 75 rows with pageSize 30: page 2 is
        // 30..60, page 3 is 60..75 (15 rows), after which mItems.size() reaches totalNum and
        // no-more-data is set.
        int beginIndex = (++curPage - 1) * pageSize;
        int endIndex = Math.min(beginIndex + pageSize, dataList.size());
        mItems.addAll(dataList.subList(beginIndex, endIndex));
        // The inserted positions equal the dataList indices because mItems always holds exactly
        // the first beginIndex rows of dataList before this call.
        contentAdapter.notifyItemRangeInserted(beginIndex, endIndex - beginIndex);
        refreshState(mItems.size());
    }

    /**
     * 刷新以及数据加载状态变化
     */
    protected void refreshState(int movieSize) {
        // Switches the state layout to content when rows are shown and to empty when none are,
        // comparing against the layout's current state code first.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty();
        }
        // Ends whichever gesture is running, reporting success only when at least one row is
        // shown.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(movieSize > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(movieSize > 0);
        }
        // Shown rows covering the whole reply disables further load-more; with an empty reply, 0
        // >= 0 also sets it.
        mRefreshLayout.setNoMoreData(movieSize >= totalNum);
    }

    @Override
    protected void onLazyLoad() {
        // First load sets up the header labels and starts with the default statsType of 1.
        showLoading(getContext());
        initHeaders();
        requestSeasonHandicap();
    }

    /**
     * 进球总数（type 1-所有、2-主场、3-客场）
     */
    private void requestSeasonGoal() {
        // The filter in use is captured at send time so the reply can be checked against the
        // current selection.
        final int requestType = type;
        Api.requestSeasonGoal(seasonId, type, new RequestCallback<FBLeagueDataResponse>() {
            @Override
            public void onSucceed(FBLeagueDataResponse response) {
                // A reply for a statistic or filter that is no longer selected is dropped.
                if (statsType != 3 || requestType != type) {
                    return;
                }
                // Drop checks come before dismissLoading, so a discarded reply leaves the
                // indicator to the newer request.
                dismissLoading();
                // The view may have been torn down while the request was in flight; no view is
                // touched after that.
                if (isViewDestroyed) {
                    return;
                }
                if (!topRightList.isEmpty()) {
                    topRightList.clear();
                }
                if (!topRightItems.isEmpty()) {
                    topRightItems.clear();
                }

                if (!dataList.isEmpty()) {
                    dataList.clear();
                }
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                // Every reply restarts paging, since dataList is rebuilt from scratch below.
                curPage = 1;

                // Nine column labels: a match count, then goals 0 through 6 and a 7+ bucket,
                // matching the eight score keys read below.
                topRightList.add("场");
                topRightList.add("0球");
                topRightList.add("1球");
                topRightList.add("2球");
                topRightList.add("3球");
                topRightList.add("4球");
                topRightList.add("5球");
                topRightList.add("6球");
                topRightList.add("7+");

                // Copied into the adapter's own list and then notified, so the header columns
                // change along with the rows.
                topRightItems.addAll(topRightList);
                topRightAdapter.notifyDataSetChanged();

                if (null != response.getTeamCount() && !response.getTeamCount().isEmpty()) {
                    for (FBLeagueDataResponse.TeamCountDTO teamCountDTO : response.getTeamCount()) {
                        DataCustomModel dataCustomModel = new DataCustomModel();
                        // Score counts are looked up by the string keys "0" to "7"; string
                        // concatenation turns a missing key into the text "null".
                        Map score = teamCountDTO.getScore();
                        dataCustomModel.setTeamName(teamCountDTO.getTeamName());
                        dataCustomModel.setMatchCount("" + teamCountDTO.getMatchs());
                        dataCustomModel.setZeroBall("" + score.get("0"));
                        dataCustomModel.setOneBall("" + score.get("1"));
                        dataCustomModel.setTwoBall("" + score.get("2"));
                        dataCustomModel.setThreeBall("" + score.get("3"));
                        dataCustomModel.setFourBall("" + score.get("4"));
                        dataCustomModel.setFiveBall("" + score.get("5"));
                        dataCustomModel.setSixBall("" + score.get("6"));
                        dataCustomModel.setSevenBall("" + score.get("7"));
                        // Tags the row for the goal-count layout; handicap rows use 0 and
                        // over/under rows use 1.
                        dataCustomModel.setType(2);

                        dataList.add(dataCustomModel);
                    }

                    // The update-time row is changed only when rows exist; on an empty reply it
                    // keeps its earlier visibility.
                    if (TextUtils.isEmpty(response.getUpdateTime())) {
                        llDataInfo.setVisibility(View.GONE);
                    } else {
                        llDataInfo.setVisibility(View.VISIBLE);
                        tvUpdateContent.setText("进球总数，计算球队当场比赛的得失球之和");
                        tvUpdateTime.setText("数据更新于" + response.getUpdateTime());
                    }
                } else {
                    // Execution continues after this, so refreshState still finishes any running
                    // refresh and sets no-more-data for the empty list.
                    mStateLayout.showEmpty();
                }
                // Only the first page is shown, e.g. 45 rows gives 30 now and 15 on load-more,
                // while 20 rows gives all 20 at once.
                totalNum = dataList.size();
                if (dataList.size() > pageSize) {
                    // addAll copies the sublist elements into mItems, so clearing dataList on the
                    // next reply does not change the rows already shown.
                    mItems.addAll(dataList.subList(0, pageSize));
                    contentAdapter.setDatas(mItems);
                } else {
                    mItems.addAll(dataList);
                    contentAdapter.setDatas(mItems);
                }
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Failures are not checked against the current selection; they end both gestures,
                // show the server message and leave the list in its empty state.
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                ToastUtils.showCenter(errorMessage);
                mStateLayout.showEmpty();
            }

            @Override
            public void onError() {
                // Transport errors differ from onFailed only in using the generic network message
                // and the error state.
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError();
            }
        });
    }

    /**
     * 让球和大小统计
     */
    private void requestSeasonHandicap() {
        // Both selections are captured because this path serves two statistics and either may
        // change before the reply arrives.
        final int requestStatsType = statsType;
        final int requestType = type;
        Api.requestSeasonHandicap(seasonId, statsType, type, new RequestCallback<FBLeagueDataResponse>() {
            @Override
            public void onSucceed(FBLeagueDataResponse response) {
                // A reply for a statistic or filter that is no longer selected is dropped.
                if (requestStatsType != statsType || requestType != type) {
                    return;
                }
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                if (!topRightList.isEmpty()) {
                    topRightList.clear();
                }
                if (!topRightItems.isEmpty()) {
                    topRightItems.clear();
                }

                if (!dataList.isEmpty()) {
                    dataList.clear();
                }
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                curPage = 1;

                // statsType has been confirmed equal to the captured value above, so it safely
                // picks the column set for the statistic that was actually requested.
                if (statsType == 1) {
                    topRightList.add("场");
                    topRightList.add("上盘");
                    topRightList.add("下盘");
                    topRightList.add("赢");
                    topRightList.add("输");
                } else {
                    topRightList.add("场");
                    topRightList.add("大");
                    topRightList.add("小");
                    topRightList.add("≤2");
                    topRightList.add("≥3");
                }
                topRightItems.addAll(topRightList);
                topRightAdapter.notifyDataSetChanged();
                // Each count entry becomes one row; the fields read depend on the statistic, but
                // team name and match count are read either way.
                if (null != response.getCounts() && !response.getCounts().isEmpty()) {
                    for (FBLeagueDataResponse.CountsDTO count : response.getCounts()) {
                        DataCustomModel dataCustomModel = new DataCustomModel();
                        if (statsType == 1) {
                            dataCustomModel.setTeamName(count.getTeamName());
                            dataCustomModel.setMatchCount("" + count.getMatchs());
                            dataCustomModel.setUpPan("" + count.getTopHandicap());
                            dataCustomModel.setDownPan("" + count.getDownHandicap());
                            dataCustomModel.setWin("" + count.getWin());
                            dataCustomModel.setLose("" + count.getLost());
                            dataCustomModel.setType(0);
                        } else {
                            dataCustomModel.setTeamName(count.getTeamName());
                            dataCustomModel.setMatchCount("" + count.getMatchs());
                            dataCustomModel.setBig("" + count.getBigBall());
                            dataCustomModel.setSmall("" + count.getSmallBall());
                            // Fills the lessTwo and moreThree columns from getBigTwo and
                            // getBigThree, matching the ≤2 and ≥3 header labels.
                            dataCustomModel.setLessTwo("" + count.getBigTwo());
                            dataCustomModel.setMoreThree("" + count.getBigThree());
                            dataCustomModel.setType(1);
                        }

                        dataList.add(dataCustomModel);
                    }

                    // The explanatory text depends on the statistic, while the update time comes
                    // straight from the reply.
                    if (TextUtils.isEmpty(response.getUpdateTime())) {
                        llDataInfo.setVisibility(View.GONE);
                    } else {
                        llDataInfo.setVisibility(View.VISIBLE);
                        if (statsType == 1)
                            tvUpdateContent.setText("让球统计，指数参照bet365初始指数，让球方为上盘，受让方为\n下盘，平手则为平盘");
                        else
                            tvUpdateContent.setText("大小统计，指数参照bet365初始指数");
                        tvUpdateTime.setText("数据更新于" + response.getUpdateTime());
                    }

                } else {
                    mStateLayout.showEmpty();
                }

                // Same first-page rule as the goal reply: at most pageSize rows are shown, and
                // totalNum records the full count.
                totalNum = dataList.size();
                if (dataList.size() > pageSize) {
                    mItems.addAll(dataList.subList(0, pageSize));
                    contentAdapter.setDatas(mItems);
                } else {
                    mItems.addAll(dataList);
                    contentAdapter.setDatas(mItems);
                }
                refreshState(mItems.size());
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                ToastUtils.showCenter(errorMessage);
                mStateLayout.showEmpty();
            }

            @Override
            public void onError() {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError();
            }
        });
    }

    /**
     * Appends the three labels on each call; onLazyLoad is the only caller, so they are added once
     * per lazy load.
     */
    private void initHeaders() {
        customHeaderList.add(new DataCustomHeaderModel("让球统计"));
        customHeaderList.add(new DataCustomHeaderModel("大小统计"));
        customHeaderList.add(new DataCustomHeaderModel("进球总数"));
        headerItems.addAll(customHeaderList);
        // The header items are filled after the adapter was attached, so the whole list is
        // notified.
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSecondResume() {
        // No data yet means the first load failed or returned nothing, so the current statistic is
        // requested again; otherwise the cached rows are just redrawn and shown.
        if (dataList.size() == 0) {
            showLoading(getContext());
            if (statsType == 1 || statsType == 2) {
                requestSeasonHandicap();
            } else {
                requestSeasonGoal();
            }
        } else {
            contentAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_league_data;
    }

    /**
     * Called by the content adapter when a row scrolls horizontally; the null check covers calls
     * made when the bound header view no longer exists.
     */
    @Override
    public void onScroll(int scollW) {
        if (horTabScrollView != null) {
            horTabScrollView.scrollTo(scollW, 0);
        }
    }

    @OnClick({R.id.btn_all, R.id.btn_owner, R.id.btn_guest})
    public void onClick(View view) {
        // Each button sets the scope and then reloads, even when that button was already selected.
        switch (view.getId()) {
            case R.id.btn_all:
                type = 1;
                showSelectedStyle(type);
                break;
            case R.id.btn_owner:
                type = 2;
                showSelectedStyle(type);
                break;
            case R.id.btn_guest:
                type = 3;
                showSelectedStyle(type);
                break;
        }
    }

    /**
     * The parameter hides the type field; the Integer is unboxed for each comparison, and any
     * value other than 1 or 2 highlights the guest button.
     */
    private void showSelectedStyle(Integer type) {
        if (type == 1) {
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
        } else if (type == 2) {
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
        } else {
            btnAll.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnAll.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnOwner.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            btnOwner.setBackground(ResourceUtils.getDrawableById(R.drawable.transparent_rectangle));
            btnGuest.setTextColor(ResourceUtils.getColorById(R.color.white));
            btnGuest.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_focus_bg));
        }
        // After restyling, the current statistic is reloaded with the new scope; its reply
        // replaces all rows and restarts paging.
        showLoading(getContext());
        if (statsType == 1 || statsType == 2) {
            requestSeasonHandicap();
        } else {
            requestSeasonGoal();
        }

    }
}
