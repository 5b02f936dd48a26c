/*
 * Shows one live channel as a two-column grid: an optional strip of hot anchors, a title row, then
 * live rooms fetched 30 per page, with a no-data row or empty view when nothing comes back. A full
 * load runs in sequence: requestAnchorData clears the staging list temp and fetches the hot
 * anchors, and whatever that call returns, it goes on to requestLivePage for the rooms. Each room
 * reply is appended to temp and mItems is rebuilt from it, so temp holds everything shown across
 * pages. Paging follows the server's next value, with page advanced before a load-more and stepped
 * back on failure.
 */
package com.selnolor.android.live.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.entity.LiveChannel;
import com.selnolor.android.live.entity.NoDataBean;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.RoomListResponse;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.viewbinder.CategoryViewBinder;
import com.selnolor.android.live.viewbinder.HotAnchorClickListener;
import com.selnolor.android.live.viewbinder.HotAnchorListViewBinder;
import com.selnolor.android.live.viewbinder.LiveItemNoDataViewBinder;
import com.selnolor.android.live.viewbinder.VideoItemViewBinder;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class LiveChildFragment extends BaseRecyclerViewFragment {
    protected int page = 1;
    protected int pageSize = 30;
    private static final String EXTRA_LIVE_CHANNEL = "extra_live_channel";
    private LiveChannel liveChannel;
    private int mNextPage = 0;
    private boolean isNewAnchor = false;
    /**
     * Staging list for the rows of the current load: hot-anchor strip, title, rooms or a no-data
     * row. It is cleared only in requestAnchorData, so load-more pages keep appending to it and
     * mItems is refilled from it after every reply.
     */
    private List<Object> temp = new ArrayList<>();

    public static Fragment getInstance(LiveChannel channel) {
        Fragment fragment;
        // Channel id -1 gets a LiveRecommendFragment instead; either way the channel travels in
        // the arguments bundle and is read back in onCreate.
        if (channel.getId() == -1) {
            fragment = new LiveRecommendFragment();
        } else {
            fragment = new LiveChildFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LIVE_CHANNEL, channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.liveChannel = getArguments().getParcelable(EXTRA_LIVE_CHANNEL);
            if (liveChannel != null) {
                // Decided once here, isNewAnchor picks the request parameters and the title row
                // used later; it is true only when the channel's nav name equals 新秀 exactly.
                isNewAnchor = liveChannel.getNavName().equals("新秀");
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        LiveItemNoDataViewBinder noDataBean = new LiveItemNoDataViewBinder();
        mAdapter.register(NoDataBean.class, noDataBean);

        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        categoryViewBinder.setOnClickListener((position, category) -> {
            if (category.getCategory().equals(ResourceUtils.getString(R.string.title_new_anchor))) {
                ToastUtils.showCenter("跳转到新秀主播");
            }
        });
        mAdapter.register(Category.class, categoryViewBinder);
        // The whole hot-anchor list is a single row bound from the AnchorListResponse object;
        // tapping an anchor in it opens that anchor's live room.
        HotAnchorListViewBinder hotAnchorListViewBinder = new HotAnchorListViewBinder(isNewAnchor, false);
        hotAnchorListViewBinder.setOnClickListener(new HotAnchorClickListener() {
            @Override
            public void onItemClick(int position, Anchor anchor) {
                LiveRoomActivity.startActivity(getActivity(), anchor.getRoomId());
            }

            @Override
            public void addAttention(int position, Anchor anchor) {
            }

            @Override
            public void onSeeMore() {
            }
        });
        mAdapter.register(AnchorListResponse.class, hotAnchorListViewBinder);
        // Each live room is one grid cell; tapping it opens the room by its room id.
        VideoItemViewBinder mVideoBinder = new VideoItemViewBinder(true);
        mVideoBinder.setVideoItemClickListener((position, roomBean) -> {
            LiveRoomActivity.startActivity(getActivity(), roomBean.getRoomId());
        });
        mAdapter.register(RoomBean.class, mVideoBinder);
    }
    @Override
    protected void loadMore() {
        // Load-more fetches only the next room page; the hot anchors are not fetched again and
        // temp keeps the earlier rows.
        if (mNextPage > 0) {
            page += 1;
            requestLivePage();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    protected void refresh() {
        // A refresh rebuilds everything from page 1, starting with the hot anchors.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestAnchorData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (Utils.isEmpty(mItems)) {
                    return 0;
                }
                // Rooms take one of the two spans, so they sit two to a row; every other row type
                // spans both columns.
                if (mItems.get(position) instanceof RoomBean) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        return mLayoutManager;
    }

    @Override
    protected void onLazyLoad() {
        if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showLoading();
            requestAnchorData();
        } else {
            showError();
        }
    }

    private void requestAnchorData() {
        temp.clear();
        // The room request follows on success, failure and error alike, so a missing hot-anchor
        // list never blocks the rooms; only a non-empty list is staged.
        Api.getHotAnchorList(isNewAnchor ? 4 : 1, new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse result) {
                if (result != null && !Utils.isEmpty(result.getList())) {
                    temp.add(result);
                }
                requestNewPage();
            }

            @Override
            public void onFailed(int code, String errMsg) {
                requestNewPage();
            }

            @Override
            public void onError() {
                requestNewPage();
            }
        });
    }

    private void requestNewPage() {
        requestLivePage();
    }

    private void requestLivePage() {
        // The new-anchor channel asks with channel id -1 and type 4, and any other channel asks
        // with its own id and type 0.
        Api.requestRoomListByPage(isNewAnchor ? -1 : liveChannel.getId(), page, pageSize, isNewAnchor ? 4 : 0, null, null, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result != null) {
                    // Stored whenever a result arrives, even with an empty list; loadMore reads it
                    // to decide whether another page exists.
                    mNextPage = result.getNext();
                    if (!Utils.isEmpty(result.getList())) {
                        // The title row is staged only with the first page of rooms, after the
                        // hot-anchor strip if there is one.
                        if (page == 1) {
                            if (isNewAnchor) {
                                temp.add(new Category(ResourceUtils.getString(R.string.title_new_anchor), false, ResourceUtils.dp2px(4.0F), 16, true, R.drawable.icon_new_anchor_title));
                            } else {
                                temp.add(new Category(liveChannel.getNavName() + "直播", false, ResourceUtils.dp2px(4.0F), 16, true, R.drawable.icon_now_live_title));
                            }
                        }
                        temp.addAll(result.getList());
                    } else {
                        // An empty first page adds a no-data row only when the hot-anchor strip
                        // was staged, so those anchors stay visible; with nothing staged, mItems
                        // ends up empty and refreshState shows the full empty view.
                        if (page == 1 && temp.size() > 0)
                            temp.add(new NoDataBean(R.drawable.bg_no_data_style_2, "暂无数据"));
                    }
                    mItems.clear();
                    mItems.addAll(temp);
                    // Refilling mItems from temp keeps older rows in place, so only the new rooms
                    // are announced. Example: strip, title and 30 rooms make 32 rows; page 2 adds
                    // 30, giving 62, and rows 32 to 61 are inserted.
                    if (page > 1 && !Utils.isEmpty(result.getList())) {
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getList().size(), result.getList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // Success always reports hasMore as true; whether paging goes on is decided by
                // mNextPage in loadMore.
                refreshState(true);
            }
            @Override
            public void onFailed(int code, String errMsg) {
                // Undoes the advance made by loadMore, so the next load-more asks for the same
                // page again; the step-back happens before the destroyed-view check.
                if (page > 1) {
                    page -= 1;
                }
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showCenter(errMsg);
                }
                // Whatever was staged, such as the hot anchors or earlier pages, is still shown
                // after a failure.
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }

            @Override
            public void onError() {
                if (page > 1) {
                    page -= 1;
                }
                if (isViewDestroyed) {
                    return;
                }
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }
        });
    }

    protected void refreshState(boolean hasMore) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            // Unlike the search tabs, the empty view here uses a fixed drawable and text.
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasMore);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasMore);
        }
    }

    protected void showError() {
        // The error view carries onErrorClickListener as its retry action.
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_child_layout;
    }

    @Override
    protected void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            // With no rows yet, the loading view covers the screen during the reload; with rows
            // present, the refresh layout's own auto-refresh is started so the current list stays
            // visible.
            if (mItems.size() == 0) {
                mStateLayout.showLoading();
                refresh();
            } else {
                mRefreshLayout.autoRefresh();
            }
            Log.w(TAG, "isNetAvailable refresh");
        } else {
            //没有网络没有数据
            Log.w(TAG, "没数据没网络");
            showError();
        }
    }

    private View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        // Online, a retry restarts the full load from page 1. Offline, the error view is put back
        // after 500 ms, so the loading view shows only briefly, unless the view has been destroyed
        // by then.
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestAnchorData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };
}
