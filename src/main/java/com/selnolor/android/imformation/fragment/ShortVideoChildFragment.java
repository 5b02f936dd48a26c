/*
 * Lists short videos in two staggered columns, a page at a time, in one of two modes. newInstance
 * passes a VideoChannel, and newAuthorInstance passes only an author id, which leaves channel
 * null; requestData picks the endpoint by that null. pageNum is the page last requested and
 * totalPages the count from the latest response. loadMore advances pageNum only while more pages
 * remain, and failed steps it back. The fragment registers on EventBus in initViews and
 * unregisters in onDestroy. While registered it takes ShortVideo objects sent back from the player
 * and copies their state onto the matching row. Likes go through Api.likeVideo and redraw only the
 * liked row.
 */
package com.selnolor.android.imformation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.ShortVideoPagerActivity;
import com.selnolor.android.imformation.adapter.ShortVideoItemViewBinder;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.imformation.entity.ShortVideoLikeResponse;
import com.selnolor.android.imformation.entity.ShortVideoListResponse;
import com.selnolor.android.imformation.entity.VideoChannel;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One short-video tab: the videos of its channel in two staggered columns, a page at a time.
 * Channel -1 is 热门, asked for as the hot list; the others by their type. A tap opens the video
 * pager on the videos loaded. On an author's page it lists that author's videos instead.
 */
public class ShortVideoChildFragment extends BaseRecyclerViewFragment {
    private static final String EXTRA_CHANNEL = "extra_channel";
    private static final String EXTRA_AUTHOR_ID = "extra_author_id";
    /**
     * Channel id of the 热门 tab, asked for as the hot list instead of as a type.
     */
    private static final int CHANNEL_HOT = -1;

    private VideoChannel channel;
    private int authorId;
    /**
     * Page last requested, 1-based; refresh and the error retry set it back to 1.
     */
    private int pageNum = 1;
    /**
     * Stays 0 until a response arrives, so a load-more before that finds no more pages.
     */
    private int totalPages = 0;

    public static ShortVideoChildFragment newInstance(VideoChannel channel) {
        ShortVideoChildFragment fragment = new ShortVideoChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CHANNEL, channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One author's videos, for the author's page.
     */
    public static ShortVideoChildFragment newAuthorInstance(int authorId) {
        ShortVideoChildFragment fragment = new ShortVideoChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_AUTHOR_ID, authorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channel = (VideoChannel) getArguments().getSerializable(EXTRA_CHANNEL);
            // In channel mode there is no author id and getInt gives 0; in author mode channel
            // stays null, which selects the author endpoint in requestData.
            authorId = getArguments().getInt(EXTRA_AUTHOR_ID);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Paired with the unregister in onDestroy; events arrive on the main thread while
        // registered.
        EventBus.getDefault().register(this);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        ShortVideoItemViewBinder itemViewBinder = new ShortVideoItemViewBinder(2);
        itemViewBinder.setClickListener(new ShortVideoItemViewBinder.ClickListener() {
            @Override
            public void onClickLike(int position, ShortVideo item) {
                doLike(position, item);
            }

            @Override
            public void onItemClick(int position, ShortVideo item) {
                // The pager gets every video loaded so far. The cast holds because only ShortVideo
                // items are ever added, so the tapped position is also the index in this list.
                ArrayList<ShortVideo> videos = new ArrayList<>();
                for (Object o : mItems) {
                    videos.add((ShortVideo) o);
                }
                ShortVideoPagerActivity.enter(getActivity(), position, videos);
            }
        });
        mAdapter.register(ShortVideo.class, itemViewBinder);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
    }

    @Override
    protected void onLazyLoad() {
        // Without a network the error view shows at once, and no request is made.
        if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showLoading();
            requestData();
        } else {
            showError();
        }
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void refresh() {
        mRefreshLayout.setNoMoreData(false);
        pageNum = 1;
        requestData();
    }

    @Override
    protected void loadMore() {
        // Example: totalPages 3 and pageNum 2 makes pageNum 3 and requests it. At pageNum 3 the
        // load-more ends and no-more-data is set.
        if (totalPages > pageNum) {
            pageNum++;
            requestData();
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setNoMoreData(true);
        }
    }

    private void requestData() {
        RequestCallback<ShortVideoListResponse> callback = new RequestCallback<ShortVideoListResponse>() {
            @Override
            public void onSucceed(ShortVideoListResponse res) {
                if (isViewDestroyed) return;
                boolean hasData = false;
                // Page 1 replaces the list, so a refresh that returns no records leaves it empty.
                if (pageNum == 1) {
                    mItems.clear();
                }
                if (res != null) {
                    // totalPages is taken from every response, even one without records.
                    totalPages = res.getPages();
                    if (!Utils.isEmpty(res.getRecords())) {
                        mItems.addAll(res.getRecords());
                        hasData = true;
                    }
                }
                mAdapter.notifyDataSetChanged();
                refreshState(hasData);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(TextUtils.isEmpty(errorMessage) ? getString(R.string.net_request_error) : errorMessage);
                failed();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.net_request_error);
                failed();
            }
        };
        if (channel == null) {
            Api.requestAuthorShortVideoList(pageNum, authorId, callback);
        } else {
            boolean hot = channel.getId() == CHANNEL_HOT;
            // The hot tab sends type -1 with the second flag 1; every other channel sends its own
            // id as the type with that flag -1.
            Api.requestShortVideoList(pageNum, hot ? -1 : channel.getId(), hot ? 1 : -1, -1, callback);
        }
    }

    private void failed() {
        // A failed load-more steps pageNum back, so the next one asks for the same page. Example:
        // page 3 fails, pageNum returns to 2.
        if (pageNum > 1) {
            pageNum--;
        }
        // The error view shows only over an empty list; refreshState then keeps it, since it does
        // not replace an error with the empty view.
        if (mItems.isEmpty()) {
            showError();
        }
        refreshState(false);
    }

    private void refreshState(boolean hasData) {
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else if (mStateLayout.getCurrentState() != StateLayout.STATE_ERROR) {
            mStateLayout.showEmpty(null, "暂无相关短视频哦~");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
        }
        // Set on every update. Example: pageNum 2 of totalPages 2 gives no more data; pageNum 1 of
        // 3 allows load-more.
        mRefreshLayout.setNoMoreData(totalPages <= pageNum);
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    private final View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        // The retry always restarts from page 1, whatever page had failed.
        pageNum = 1;
        requestData();
    };

    private void doLike(int position, ShortVideo item) {
        // Without a login the user goes to the login screen with a toast, and nothing is sent.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        Api.likeVideo(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
            @Override
            public void onSucceed(ShortVideoLikeResponse likeResponse) {
                if (isViewDestroyed) return;
                // The response gives the new like flag and count. The REFRESH_LIKE payload lets
                // RecyclerView pass it to that row's bind.
                item.setHasStars(likeResponse.getHasStars());
                item.setStarsNum(likeResponse.getCount());
                mAdapter.notifyItemChanged(position, ShortVideoItemViewBinder.REFRESH_LIKE);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(TextUtils.isEmpty(errorMessage) ? getString(R.string.net_request_error) : errorMessage);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * The player sends a video back when its like, follow, comment or collect state changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortEvent(ShortVideo shortVideo) {
        // Matches by id and stops at the first match, redrawing that one row. Each item is cast to
        // ShortVideo, which holds because no other type is added.
        for (int i = 0; i < mItems.size(); i++) {
            ShortVideo item = (ShortVideo) mItems.get(i);
            if (item.getId() == shortVideo.getId()) {
                item.setHasFollow(shortVideo.getHasFollow());
                item.setHasStars(shortVideo.getHasStars());
                item.setStarsNum(shortVideo.getStarsNum());
                item.setCommentNum(shortVideo.getCommentNum());
                item.setCollect(shortVideo.getCollect());
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so the bus drops this fragment once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
