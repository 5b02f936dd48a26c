/*
 * Shows the hot anchors in the base recycler screen. initView registers the anchor binder, turns
 * off load-more and starts the first refresh behind the loading view. Each refresh asks for page 1
 * and replaces the whole list, then shows either the empty or the content state. A failed request
 * ends the spinner and shows an error view; its retry shows loading and refreshes again.
 */
package com.selnolor.android.live.subactivity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.live.entity.AnchorListResponse;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.live.viewbinder.SearchAnchorViewBinder;
import com.selnolor.android.utils.Utils;

/**
 * The full list of hot anchors ("see more" of the live search's hot anchors): the server sends
 * them in one page; a tap opens the anchor's room.
 */
public class AnchorListActivity extends BaseRecyclerViewActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AnchorListActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("热门主播");
        SearchAnchorViewBinder binder = new SearchAnchorViewBinder();
        // Only the tapped anchor's room id is used to open the room.
        binder.setItemClickListener(anchor -> LiveRoomActivity.startActivity(this, anchor.getRoomId()));
        mAdapter.register(Anchor.class, binder);
        // Pull-up loading is turned off. loadMore still ends the spinner in case it is called.
        mRefreshLayout.setEnableLoadMore(false);
        showLoading();
        refresh();
    }

    @Override
    protected void loadMore() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void refresh() {
        // Always page 1, because this screen does not page.
        Api.getHotAnchorList(1, new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse result) {
                // The answer can arrive after the screen has closed; views are not touched then.
                if (isDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                // The list is cleared before adding, so a refresh replaces it. A null result or an
                // empty list leaves it empty, and the empty state is shown.
                mItems.clear();
                if (result != null && !Utils.isEmpty(result.getList())) {
                    mItems.addAll(result.getList());
                }
                mAdapter.notifyDataSetChanged();
                if (mItems.isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onFailed(int resCode, String resultMsg) {
                // A server-side failure is handled like a network error; resultMsg is not shown.
                onError();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                showError(v -> {
                    showLoading();
                    refresh();
                });
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }
}
