/*
 * Shows the users the current user follows as a pageable list, driven by the refresh layout's own
 * pull-to-refresh and load-more gestures. initData shows a loading state and fetches page 1;
 * refresh resets page to 1 and loadMore increments it, both reusing requestFocusList, which clears
 * the list on page 1 and appends otherwise. refreshState then switches between content and empty
 * views, finishes whichever gesture is running and sets the no-more-data flag from the size of the
 * last page. The activity registers with BusUtils in initView and unregisters in onDestroy.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.message.adapter.FocusListViewBinder;
import com.selnolor.android.message.entity.MsgFocus;
import com.selnolor.android.message.entity.MsgFocusResponse;
import com.selnolor.android.message.entity.RoomDetailResponse;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class FocusActivity extends BaseRecyclerViewActivity {

    private int page = 1;
    /**
     * Also the no-more-data threshold: a page shorter than this ends further loading.
     */
    private int pageSize = 10;
    private FocusListViewBinder focusListViewBinder;

    public static void enter(Context context) {
        Intent intent = new Intent(context, FocusActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mStateLayout.showLoading();
        requestFocusList();
    }

    private void requestFocusList() {
        Api.getFocusList(page, pageSize, new RequestCallback<MsgFocusResponse>() {
            @Override
            public void onSucceed(MsgFocusResponse data) {
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mItems.clear();
                }
                int currentDataCount;
                if (!Utils.isEmpty(data.getList())) {
                    currentDataCount = data.getList().size();

                    mItems.addAll(data.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The inserted range starts where the new entries begin: with 10 rows
                        // shown and 10 new ones, size becomes 20 and rows 10 to 19 are inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getList().size(), data.getList().size());
                    }
                } else {
                    currentDataCount = 0;
                    // An empty later page leaves the list unchanged, so no notify is needed.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                refreshState(currentDataCount);
            }

            @Override
            public void onFailed(int code, String message) {
                // Failures count as zero rows, so the gesture finishes unsuccessfully and
                // no-more-data is set.
                refreshState(0);
            }

            @Override
            public void onError() {
                refreshState(0);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy.
        BusUtils.register(this);
        tvTitle.setText(R.string.message_focus_list);
        // Lets load-more fire even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        focusListViewBinder = new FocusListViewBinder();
        mAdapter.register(MsgFocus.class, focusListViewBinder);
        focusListViewBinder.setOnItemClickListener(new FocusListViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MsgFocus msgFocus) {
                // An isAnchor of 1 opens the live room after looking up its id by room number; any
                // other value opens the user detail page.
                if (msgFocus.getIsAnchor() == 1) {
                    requestRoomDetail(msgFocus.getRoomNum());
                } else {
                    UserDetailActivity.enter(FocusActivity.this, msgFocus.getId(), "");

                }
            }
        });
    }

    private void requestRoomDetail(String roomNum) {
        Api.getRoomDetailByNum(roomNum, new RequestCallback<RoomDetailResponse>() {
            @Override
            public void onSucceed(RoomDetailResponse data) {
                // Nothing opens when the room detail is null.
                if (data != null) {
                    LiveRoomActivity.startActivity(FocusActivity.this, data.getRoomId());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    @Override
    protected void loadMore() {
        page++;
        requestFocusList();
    }

    @Override
    protected void refresh() {
        // Clears the no-more-data flag set by the previous last page, or load-more would stay
        // blocked after reloading.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestFocusList();
    }

    /**
     * Finishes only the gesture actually running, reporting success when rows arrived. Example: 7
     * rows with pageSize 10 sets no more data; 10 rows keeps load-more enabled.
     */
    protected void refreshState(int currentDataCount) {
        // state 1: content shown, state 2: empty shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有关注哦~~");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(currentDataCount > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(currentDataCount > 0);
        }
        mRefreshLayout.setNoMoreData(currentDataCount < pageSize);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    /**
     * Public entry that reloads from page 1 through refresh.
     */
    public void updateFocusList() {
        refresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_focus;
    }

}
