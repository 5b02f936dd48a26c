/*
 * Shows a room's live playback recordings as a paged vertical list and opens a tapped recording in
 * an external video player. getDataList fetches page mPageNum of mPageSize items for mRoomId.
 * refresh goes back to page 1, and loadMore moves on a page only while the last response's next
 * value is nonzero. Every success and failure path ends in setListData, which hides the loading
 * dialog, switches between the list and the no-data view, and settles the refresh layout.
 * Pull-to-refresh is disabled, so reloads come from onSecondResume or the error view's retry
 * click.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.AnchorPlaybackRes;
import com.selnolor.android.live.entity.PlaybackDateListRes;
import com.selnolor.android.live.entity.PlaybackDetailsInfo;
import com.selnolor.android.live.entity.PlaybackListBean;
import com.selnolor.android.live.viewbinder.AnchorPlaybackViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youqiu.statelayout.StateLayout;

public class AnchorPlaybackFragment extends BaseRecyclerViewFragment {

    /**
     * Bundle key under which getInstance stores the room id and onLazyLoad reads it back.
     */
    private static final String ROOM_ID = "ROOM_ID";

    private long mRoomId;
    protected StateLayout mStateLayout;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * Page number, starting at 1, sent by the next getDataList call; loadMore raises it, and a
     * failed request for page 2 or later steps it back by one.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * Holds the next value from the last non-null response; 0, which is also its starting value,
     * means no further page, and both loadMore and setListData check it.
     */
    private int mNextPage;
    private LinearLayout mNoDataLayout;
    private TextView mNoDataTitle;

    /**
     * Carries the room id in the arguments Bundle so onLazyLoad can read it; if the arguments are
     * missing, the id stays 0.
     */
    public static AnchorPlaybackFragment getInstance(long roomId){
        AnchorPlaybackFragment fragment = new AnchorPlaybackFragment();
        Bundle bundle =new Bundle();
        bundle.putLong(ROOM_ID,roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout_recyclerview);
        mStateLayout = mRootView.findViewById(R.id.state_layout_recycler_view);
        mNoDataLayout = mRootView.findViewById(R.id.no_data_layout);
        mNoDataTitle = mRootView.findViewById(R.id.tv_no_data_desc);

        // The no-data view starts hidden until the first response chooses between it and the list;
        // with refresh disabled, only load-more gestures drive paging.
        mNoDataLayout.setVisibility(View.GONE);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setEnableRefresh(false);

        AnchorPlaybackViewBinder binder = new AnchorPlaybackViewBinder();
        binder.setOnPlaybackListener(new AnchorPlaybackViewBinder.OnPlaybackListener() {
            @Override
            public void onPlayback(int position, PlaybackListBean data) {
                Api.getPlaybackDetailsInfo(data.getId(), new RequestCallback<PlaybackDetailsInfo>() {
                    @Override
                    public void onSucceed(PlaybackDetailsInfo result) {
                        if (getActivity() != null && result != null && StringUtils.isNotNull(result.getUrl())) {
                            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(result.getUrl()), "video/*"));
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
        mAdapter.register(PlaybackDateListRes.class,binder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_info_child_layout;
    }

    @Override
    protected void onLazyLoad() {
        // Missing arguments leave mRoomId at 0, and the request is still sent.
        if (getArguments() != null) {
            mRoomId = getArguments().getLong(ROOM_ID, 0);
        }
        getDataList();
    }

    @Override
    protected void onSecondResume() {
        // With no network, the error view is shown instead of requesting, and its retry click
        // takes over.
        if (NetworkUtils.isNetAvailable()) {
            refresh();
        } else {
            showError();
        }
    }

    @Override
    protected void loadMore() {
        // Does nothing while the list is empty, so load-more cannot ask for page 2 before page 1
        // has filled the list.
        if(mItems.size()>0){
            // mNextPage 0 means the last response reported no further page, so the spinner is
            // stopped and the page number stays put.
            if(mNextPage==0){
                toast("已经全部加载完毕");
                mRefreshLayout.finishLoadMore();
            }else{
                mPageNum++;
                getDataList();
            }
        }
    }

    @Override
    protected void refresh() {
        // Page 1 makes the success handler clear mItems before adding the response.
        mPageNum=1;
        getDataList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void getDataList(){
        showLoading(getContext());
        Api.getAnchorPlaybackList(mRoomId, mPageNum, mPageSize,
                new RequestCallback<AnchorPlaybackRes>() {
                    @Override
                    public void onSucceed(AnchorPlaybackRes result) {
                        // Drops the response once the view is gone, since the code below touches
                        // views and the adapter.
                        if (isViewDestroyed || getContext()==null) {
                            return;
                        }
                        if(result!=null){
                            mNextPage = result.getNext();
                            // Only page 1 replaces the list, even when it comes back empty.
                            if(mPageNum==1){
                                mItems.clear();
                            }
                            if (!Utils.isEmpty(result.getList())) {
                                mItems.addAll(result.getList());
                            }
                            // A later page notifies only the new range: with 10 items and a 4-item
                            // page 2, mItems becomes 14 and the insert starts at 14 - 4 = 10 with
                            // count 4. Page 1 or an empty page falls back to a full redraw.
                            if(mPageNum>1&&!Utils.isEmpty(result.getList())){
                                mAdapter.notifyItemRangeInserted(mItems.size()-result.getList().size(),
                                        result.getList().size());
                            }else{
                                mAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // A null result leaves mItems and mNextPage unchanged and only
                            // redraws.
                            mAdapter.notifyDataSetChanged();
                        }
                        setListData();
                    }

                    @Override
                    public void onFailed(int errCode, String errorMsg) {
                        if(!TextUtils.isEmpty(errorMsg)){
                            ToastUtils.showCenter(errorMsg);
                        }else{
                            ToastUtils.showCenter("获取回放列表失败");
                        }
                        // Stepping back makes the next loadMore ask for the failed page again: a
                        // failed page 3 leaves mPageNum at 2, and loadMore raises it back to 3.
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                        setListData();
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter("获取回放列表失败");
                        if (mPageNum > 1) {
                            mPageNum--;
                        }
                        setListData();
                    }
                });
    }

    private void setListData() {
        dismissLoading();
        mStateLayout.showContent();
        // Shows the list when mItems has anything; otherwise shows the no-data view with its
        // message.
        if (mItems.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataTitle.setText("主播暂无直播回放");
        }
        // Finishes whichever gesture the layout is in, if any, then sets the no-more-data flag
        // from mNextPage.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if(mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
        //设置已加载所有数据
        mRefreshLayout.setNoMoreData(mNextPage==0);
    }

    private void showError(){
        // On retry with network, reloads from page 1; without network, waits 500 ms and shows the
        // error view again (unless the view was destroyed meanwhile), leaving the next attempt to
        // another click.
        mStateLayout.showError(null, null, null, v -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if (isViewDestroyed) {
                        return;
                    }
                    showError();
                }, 500);
            }
        });
    }
}
