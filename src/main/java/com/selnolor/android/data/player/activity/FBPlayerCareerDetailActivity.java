/*
 * Shows a football player's career statistics as a paged list whose columns scroll sideways under
 * a fixed header row. initView reads the player id, team id and header labels from the intent,
 * sets up a horizontal header list and a vertical content list, and wires pull-to-refresh and
 * load-more. initData then fetches the current page. Each response replaces the rows on page 1 or
 * appends them on later pages, ends the running refresh or load-more, and marks no more data when
 * a page is short. One horizontal offset is shared between the tab strip and every cached row
 * through three listeners.
 */
package com.selnolor.android.data.player.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.data.entity.FBCareerStatsModel;
import com.selnolor.android.data.entity.FBPlayerCareerStatsResponse;
import com.selnolor.android.data.player.adapter.PlayerCareerContentAdapter;
import com.selnolor.android.data.player.adapter.PlayerCareerHeaderAdapter;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选手 - 生涯
 */
public class FBPlayerCareerDetailActivity extends BaseActivity implements PlayerCareerContentAdapter.OnContentScrollListener {

    @BindView(R.id.rv_header_data)
    RecyclerView rvHeaderData;
    private PlayerCareerHeaderAdapter careerHeaderAdapter;
    @BindView(R.id.state_layout_base_recycler_view_activity)
    StateLinearLayout mStateLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_Career_data)
    RecyclerView rvCareerData;
    @BindView(R.id.hor_tab_scrollview)
    CustomHorizontalScrollView horTabScrollView;
    private PlayerCareerContentAdapter contentAdapter;

    /**
     * The page number starts at 1. It is raised before load-more, lowered again when load-more
     * fails, and reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Not sent with the request, and only used to judge whether a page was the last one.
     */
    private int pageSize = 10;
    /**
     * Rows for all loaded pages, changed in place by each response before the content adapter is
     * notified.
     */
    private List<FBCareerStatsModel> mCareerItems = new ArrayList<>();

    private int playerId;
    private int teamId;

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fb_player_career_detail;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initData() {
        getPlayerCareerInfo();
    }

    private void getPlayerCareerInfo() {
        Api.requestFBPlayerCareerStats(playerId, teamId, "", page, new RequestCallback<FBPlayerCareerStatsResponse>() {
            @Override
            public void onSucceed(FBPlayerCareerStatsResponse data) {
                int dataSize = 0;
                if (data != null && !data.getList().isEmpty()) {
                    dataSize = data.getList().size();
                    // Page 1 replaces the old rows, so a refresh never keeps stale entries, while
                    // later pages append.
                    if (page == 1) {
                        if (!mCareerItems.isEmpty()) mCareerItems.clear();
                        mCareerItems.addAll(data.getList());
                    } else {
                        mCareerItems.addAll(data.getList());
                    }
                    if (mCareerItems.isEmpty()) {
                        mStateLayout.showEmpty();
                    } else {
                        mStateLayout.showContent();
                    }
                } else if (page == 1) {
                    // A null or empty first page shows the empty state; later pages keep the rows.
                    mStateLayout.showEmpty();
                }
                // The adapter is notified on every success, including when a later page brings no
                // rows.
                contentAdapter.notifyDataSetChanged();
                // Only the gesture currently running is finished, and it counts as successful only
                // when the page had rows.
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh(dataSize > 0);
                } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore(dataSize > 0);
                }
                // With a page size of 10, a page of 10 rows leaves load-more on, while 7 rows or
                // an empty page turn it off.
                mRefreshLayout.setNoMoreData(dataSize < pageSize);
            }

            @Override
            public void onFailed(int code, String msg) {
                finishWithFailure();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                finishWithFailure();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Ends whichever gesture is running as failed, and page-- undoes onLoadMore's increment so the
     * next load-more asks for the same page again.
     */
    private void finishWithFailure() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(false);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            page--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void initView() {
        playerId = getIntent().getIntExtra("playerId", 0);
        teamId = getIntent().getIntExtra("teamId", 0);
        // Column titles for the header row, passed in by the caller.
        ArrayList<String> headDatas = getIntent().getStringArrayListExtra("headData");

        // Load-more stays off while the rows do not fill the screen, and the footer does not stay
        // pinned after the last page.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        tvTitle.setText("职业生涯");
        //头部数据
        rvHeaderData.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        careerHeaderAdapter = new PlayerCareerHeaderAdapter(getApplicationContext());
        careerHeaderAdapter.setDatas(headDatas);
        rvHeaderData.setAdapter(careerHeaderAdapter);
        //具体数据
        rvCareerData.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        contentAdapter = new PlayerCareerContentAdapter(getApplicationContext());
        contentAdapter.setDatas(mCareerItems);
        rvCareerData.setAdapter(contentAdapter);
        contentAdapter.setOnContentScrollListener(this);
        // When the list scrolls vertically, every cached row is scrolled to the adapter's stored
        // offset, so rows coming into view line up with the rest.
        rvCareerData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                List<PlayerCareerContentAdapter.ItemViewHolder> viewholderList = contentAdapter.getViewHolderCacheList();
                if (null == viewholderList) return;

                int viewholderCount = viewholderList.size();
                for (int i = 0; i < viewholderCount; i++) {

                    PlayerCareerContentAdapter.ItemViewHolder viewHolder = viewholderList.get(i);
                    viewHolder.horScrollview.scrollTo(contentAdapter.getOffsetX(), 0);
                }
            }
        });

        // Scrolling the tab strip sideways moves every cached row to the same x position.
        horTabScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                List<PlayerCareerContentAdapter.ItemViewHolder> viewholderList = contentAdapter.getViewHolderCacheList();
                if (null == viewholderList) return;
                int viewholderCount = viewholderList.size();
                for (int i = 0; i < viewholderCount; i++) {
                    PlayerCareerContentAdapter.ItemViewHolder viewHolder = viewholderList.get(i);
                    viewHolder.horScrollview.scrollTo(scrollX, 0);
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getPlayerCareerInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getPlayerCareerInfo();
                // Turns load-more back on for the new first page, and the response's own
                // setNoMoreData call can turn it off again.
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * Called by the content adapter when a row scrolls sideways, and mirrors that offset to the
     * tab strip. The null check covers the field being cleared by unbind.
     */
    @Override
    public void onScroll(int offsetX) {
        if (null != horTabScrollView) {
            horTabScrollView.scrollTo(offsetX, 0);
        }
    }
}
