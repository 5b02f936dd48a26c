/*
 * Shows short videos in a paged two-column staggered grid loaded from Api.requestShortVideoList,
 * with pull-to-refresh, load-more, liking and an error screen with retry. pageNum is the page to
 * fetch and totalPages the page count from the last response; refresh and the error retry reset
 * pageNum to 1, loadMore advances it, and a failed request rolls it back. Page 1 replaces mItems
 * while later pages append to it, and network callbacks return early once the view is destroyed.
 * The fragment registers on the EventBus in initViews and unregisters in onDestroy, receiving
 * ShortVideo objects whose counters and flags are copied onto matching grid items.
 */
package com.selnolor.android.score.hot.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicroVideoFragment extends BaseRecyclerViewFragment
{
    /**
     * 1-based number of the most recent or pending page request.
     */
    private int pageNum = 1;
    /**
     * Starts at 0, so loadMore only closes the footer until a response has set the real page
     * count.
     */
    private int totalPages = 0;

    public static MicroVideoFragment getInstance()
    {
        return new MicroVideoFragment();
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        ShortVideoItemViewBinder itemViewBinder = new ShortVideoItemViewBinder(-1);
        itemViewBinder.setClickListener(new ShortVideoItemViewBinder.ClickListener()
        {
            @Override
            public void onClickLike(int position, ShortVideo item)
            {
                doLike(position, item);
            }

            @Override
            public void onItemClick(int position, ShortVideo item)
            {
                // Copies the ShortVideo entries of mItems so the pager activity receives the
                // loaded list, opened at the tapped position.
                ArrayList<ShortVideo> videos = new ArrayList<>();
                for (Object o : mItems)
                {
                    if (o instanceof ShortVideo)
                    {
                        videos.add((ShortVideo) o);
                    }
                }

                ShortVideoPagerActivity.enter(getActivity(), position, videos);
            }
        });

        // ShortVideo entries in mItems are drawn with this binder.
        mAdapter.register(ShortVideo.class, itemViewBinder);

        ((LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams()).topMargin = ResourceUtils.dp2px(8f);

    }

    @Override
    protected void onLazyLoad()
    {
        // The first load requests data only when the network is available; otherwise the error
        // screen with its retry handler is shown.
        if (NetworkUtils.isNetAvailable())
            requestData();
        else
            showError();

    }

    @Override
    protected void onSecondResume()
    {
        // Coming back to the fragment reloads from page 1, replacing the list.
        if (NetworkUtils.isNetAvailable())
            refresh();
        else
            showError();
    }

    @Override
    protected void loadMore()
    {
        // Example: after a response reporting 3 pages with pageNum at 2, the condition holds,
        // pageNum becomes 3 and that page is requested; at pageNum 3 it fails and the footer is
        // closed with a toast instead.
        if (totalPages > pageNum)
        {
            pageNum++;

            requestData();
        }
        else
        {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }

    @Override
    protected void refresh()
    {
        // Clears a no-more-data flag set by an earlier response, so load-more works again after
        // refreshing.
        mRefreshLayout.setNoMoreData(false);
        pageNum = 1;

        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager()
    {
        // Two vertical columns.
        return new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
    }

    private void doLike(int position, ShortVideo item)
    {
        // Logged-out users are sent to the login screen with a toast, and no request is made.
        if (LoginService.isAutoLogin())
        {
            Api.likeVideo(item.getId(), new RequestCallback<ShortVideoLikeResponse>()
            {
                @Override
                public void onSucceed(ShortVideoLikeResponse likeResponse)
                {
                    if (isViewDestroyed) return;

                    // The position is bounds-checked against mItems, since the list may have been
                    // replaced while the request was pending; the "REFRESH_LIKE" payload makes
                    // this a partial-change notification rather than a full rebind.
                    if (position >= 0 && position < mItems.size())
                    {
                        item.setHasStars(likeResponse.getHasStars());
                        item.setStarsNum(likeResponse.getCount());
                        mAdapter.notifyItemChanged(position, "REFRESH_LIKE");
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMessage)
                {
                    if (isViewDestroyed) return;
                    if (TextUtils.isEmpty(errorMessage))
                    {
                        ToastUtils.showCenter(R.string.net_request_error);
                    }
                    else
                    {
                        ToastUtils.showCenter(errorMessage);
                    }
                }

                @Override
                public void onError()
                {
                    if (isViewDestroyed) return;
                    ToastUtils.showCenter(R.string.net_request_error);
                }
            });
        }
        else
        {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
        }
    }


    private void requestData()
    {
        // Captured in a final local so the callbacks act on the page this request was for, even if
        // pageNum changes before it returns.
        final int page = pageNum;
        Api.requestShortVideoList(page, -1, -1, -1, new RequestCallback<ShortVideoListResponse>()
        {
            @Override
            public void onSucceed(ShortVideoListResponse videoListResponse)
            {
                if (isViewDestroyed) return;

                boolean hasData = false;
                // The list is cleared before the response is checked, so a null first page leaves
                // it empty.
                if (page == 1)
                    mItems.clear();

                if (videoListResponse != null)
                {
                    totalPages = videoListResponse.getPages();

                    if (!Utils.isEmpty(videoListResponse.getRecords()))
                    {
                        mItems.addAll(videoListResponse.getRecords());
                        // Example: with 20 items already held and 10 records appended, mItems
                        // holds 30 and the inserted range starts at 30 - 10 = 20 with count 10.
                        if (page == 1)
                            mAdapter.notifyDataSetChanged();
                        else
                            mAdapter.notifyItemRangeInserted(mItems.size() - videoListResponse.getRecords().size(), videoListResponse.getRecords().size());
                        hasData = true;
                    }
                }
                else if (page == 1)
                {
                    mAdapter.notifyDataSetChanged();
                }

                // hasData is false when the response is null or has no records, which refreshState
                // uses to close load-more and mark no more data.
                refreshState(hasData);

                // A total below 30 also sets no-more-data, even when this page returned records.
                if (videoListResponse != null && videoListResponse.getTotal() < 30)
                {
                    mRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage)
            {
                if (isViewDestroyed) return;

                if (TextUtils.isEmpty(errorMessage))
                {
                    ToastUtils.showCenter(R.string.net_request_error);
                }
                else
                {
                    ToastUtils.showCenter(errorMessage);
                }
                onRequestFailed(page);
            }

            @Override
            public void onError()
            {
                if (isViewDestroyed) return;

                ToastUtils.showCenter(R.string.net_request_error);
                onRequestFailed(page);
            }
        });
    }

    private void onRequestFailed(int page)
    {
        // Example: a failed request for page 3 while pageNum is still 3 sets pageNum back to 2, so
        // the next loadMore asks for page 3 again; if a refresh has meanwhile reset pageNum to 1,
        // it is left alone, and page 1 is never decremented.
        if (page > 1 && pageNum == page)
            pageNum = page - 1;

        // Items already loaded stay visible; only an empty list switches to the error screen.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1)
            mStateLayout.showContent();
        else if (mItems.size() == 0)
            showError();

        // Both are finished because this path does not know whether a refresh or a load-more
        // started the request.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }

    private void refreshState(boolean hasData)
    {
        // Non-empty lists show content and empty lists the empty message, each skipped when
        // getCurrentState already returns the value compared against.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1)
        {
            mStateLayout.showContent();
        }
        else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2)
        {
            mStateLayout.showEmpty(null, "暂无相关短视频哦~");
        }

        // Only the action the refresh layout is performing is finished; after a load-more without
        // data, the no-more-data footer is also set.
        if (mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh(hasData);
        else if (mRefreshLayout.getState() == RefreshState.Loading)
        {
            mRefreshLayout.finishLoadMore(hasData);
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }

    private void showError()
    {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retry handler for the error screen: shows loading, then reloads from page 1, or without a
     * network goes back to the error screen after 500 ms.
     */
    private View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable())
        {
            pageNum = 1;
            requestData();
        }
        else
        {
            mRefreshLayout.postDelayed(() -> {
                // The delayed action can run after the view is gone, hence the check.
                if (isViewDestroyed) return;

                showError();
            }, 500);
        }
    };

    /**
     * Runs on the main thread because it changes mItems and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShortEvent(ShortVideo shortVideo)
    {
        for (int i = 0; i < mItems.size(); i++)
        {
            Object o = mItems.get(i);
            if (!(o instanceof ShortVideo)) continue;

            ShortVideo item = (ShortVideo) o;
            // Items match on both id and userId; only the first match is updated, then the loop
            // returns.
            if (item.getId() == shortVideo.getId() && item.getUserId() == shortVideo.getUserId())
            {
                //拿到id相等，userId相等的数据对象重新刷新数据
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
    public void onDestroy()
    {
        super.onDestroy();

        // Unregistered after super.onDestroy, balancing the register call in initViews.
        EventBus.getDefault().unregister(this);
    }


}
