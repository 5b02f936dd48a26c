/*
 * Pages through live rooms other than the given room and shows them in a two-column grid under a
 * full-width title row. refresh and the error retry reset page to 1, and loadMore advances it
 * while the server reports a next page. requestData appends the results and calls refreshState to
 * settle the state and refresh views. page and mNextPage are shared by these paths, and a failed
 * request rolls page back so the same page is fetched again.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.RoomListResponse;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.viewbinder.CategoryViewBinder;
import com.selnolor.android.live.viewbinder.VideoItemViewBinder;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class OtherLiveFragment extends BaseRecyclerViewFragment {

    /**
     * Read from the arguments in onCreate; it stays 0 when none were set.
     */
    private long roomId;
    private int page = 1;
    /**
     * Copied from response.getNext() on success; loadMore treats any value above 0 as meaning more
     * pages are available.
     */
    private int mNextPage = 0;
    protected final int pageSize = 16;

    public static OtherLiveFragment newInstance(long roomId) {
        OtherLiveFragment fragment = new OtherLiveFragment();
        Bundle args = new Bundle();
        args.putLong("extra_room_id", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getLong("extra_room_id");
        }
    }

    /**
     * On page 1 the list is emptied and the adapter notified at once, so a refresh never shows old
     * rooms under new ones.
     */
    private void requestData() {
        if (page == 1) {
            mItems.clear();
            mAdapter.notifyDataSetChanged();
        }
        Api.requestOtherRoomListByPage(roomId, page, pageSize, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                if (response != null) {
                    mNextPage = response.getNext();
                    if (!Utils.isEmpty(response.getList())) {
                        // The title row is added only for a non-empty first page, so an empty
                        // result leaves mItems empty and refreshState shows the empty view.
                        if (page == 1) {
                            mItems.add(new Category(ResourceUtils.getString(R.string.title_now_live), false, ResourceUtils.dp2px(4), 14, true, R.drawable.icon_now_live_title));
                        }
                        mItems.addAll(response.getList());
                    }
                    // Appended pages use a range insert. Example: 17 items (the title plus 16
                    // rooms) and a new page of 16 give a size of 33, so 16 items are inserted
                    // starting at position 17.
                    if (page > 1 && !Utils.isEmpty(response.getList())) {
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Undoes the page++ from loadMore. This runs before the view check so the counter
                // stays right even if the view is gone, and page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (page > 1) {
                    page--;
                }
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    @Override
    protected void loadMore() {
        // With no next page, the load-more footer is finished and a toast is shown instead of
        // sending a request.
        if (mNextPage > 0) {
            page++;
            requestData();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    protected void refresh() {
        // Clears any no-more-data flag on the refresh layout before starting over from page 1.
        mRefreshLayout.setNoMoreData(false);
        page = 1;
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each room takes one of the two spans, so two rooms fit per row; the title row
                // takes both spans.
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });
        return layoutManager;
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    protected void onSecondResume() {
        // Items already loaded are simply shown. An empty list with network asks the refresh
        // layout to start a refresh, and with no network the error view is shown.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retries from page 1 when online; offline, it shows the error again after 500 ms unless the
     * view was destroyed in the meantime.
     */
    private View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };

    @Override
    protected void initViews() {
        super.initViews();
        // The cast requires the RecyclerView to sit directly in a SmartRefreshLayout; the margins
        // are 8 dp on the left, top and right only.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.setMargins(ResourceUtils.dp2px(8), ResourceUtils.dp2px(8), ResourceUtils.dp2px(8), 0);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        mAdapter.register(Category.class, categoryViewBinder);
        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder(true);
        videoItemViewBinder.setVideoItemClickListener((position, bean) -> LiveRoomActivity.startActivity(MyApp.getContext(), bean.getRoomId()));
        mAdapter.register(RoomBean.class, videoItemViewBinder);
    }

    /**
     * isSuccess is passed to finishRefresh or finishLoadMore so the refresh layout can show the
     * outcome; the state checks avoid showing a state the layout already reports.
     */
    private void refreshState(boolean isSuccess) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "没有可查看的视频直播赛事哦！");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }
}
