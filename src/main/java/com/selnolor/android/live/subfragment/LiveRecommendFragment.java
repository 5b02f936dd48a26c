/*
 * Builds a two-column live-recommendation feed: an optional ad banner, a hot-match list row, a
 * "now live" header, and pages of live rooms. A full load is a chain of calls: requestAd, then
 * requestHotRecommendData, then requestLivePage. Each step appends to temp and starts the next
 * step whether it succeeded or not. Only the room-page callback copies temp into mItems and
 * notifies the adapter. refresh resets the inherited page to 1 and reruns the chain, while
 * loadMore increments page and calls requestLivePage alone, so later pages append to the same
 * temp.
 */
package com.selnolor.android.live.subfragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.live.entity.Category;
import com.selnolor.android.live.entity.RecommendHotData;
import com.selnolor.android.live.entity.RecommendMatchListBean;
import com.selnolor.android.live.entity.RecommendMatchListResponse;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.live.entity.RoomListResponse;
import com.selnolor.android.live.viewbinder.CategoryViewBinder;
import com.selnolor.android.live.viewbinder.LiveBannerViewBinder;
import com.selnolor.android.live.viewbinder.LiveImageViewBinder;
import com.selnolor.android.live.viewbinder.RecommendMatchListViewBinder;
import com.selnolor.android.live.viewbinder.RecommendMatchViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendFragment extends LiveChildFragment {

    /**
     * Holds the server's next-page value from the last room-page response. It starts at 0, so
     * loadMore called before any successful page reports that there is no more data.
     */
    private int mNextPage = 0;

    /**
     * temp is cleared only in requestAd, so it accumulates ad, hot list, header and every loaded
     * page until the next full reload.
     */
    private List<Object> temp = new ArrayList<>(); // 获取到网络请求数据后，临时存储在这里，然后赋值到mItems中

    @Override
    protected void initViews() {
        super.initViews();
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // This listener does no navigation; it only evaluates whether the clicked header's text
        // equals the title_this_live string.
        categoryViewBinder.setOnClickListener((index, item) -> item.getCategory().equals(ResourceUtils.getString(R.string.title_this_live)));
        mAdapter.register(Category.class, categoryViewBinder);

        RecommendMatchListViewBinder itemViewBinder = new RecommendMatchListViewBinder();
        itemViewBinder.setSeeMore(false);
        itemViewBinder.setSeeMoreClickListener(view -> {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).goHotScore();
            }
        });
        itemViewBinder.setMatchClickListener(new RecommendMatchViewBinder.OnClickListener() {
            @Override
            public void onItemClick(RecommendMatchListBean bean) {
                // A null bean cannot give a match id or type, so a toast is shown instead of
                // opening the detail screen.
                if (bean != null) {
                    MatchDetailActivity.enterMatchDetailActivity(getContext(),
                            bean.getMatchId(), bean.getMatchType(), "直播");
                } else {
                    ToastUtils.showCenter("确少部分数据");
                }
            }

            @Override
            public void onClickReserve(int position, RecommendMatchListBean item) {
                // Reserving needs a logged-in user; otherwise the login screen opens and no
                // request is sent.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                // The request toggles the reservation: a current isReserve of 1 sends
                // REMOVEATTENTION, any other value sends ADDATTENTION.
                Api.getCancelFollow(null, item.getMatchId() + "", item.getMatchType(),
                        item.getIsReserve() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, 2,
                        new RequestCallback<ResString>() {
                            @Override
                            public void onSucceed(ResString result) {
                                // Callbacks can arrive after the view is gone, so each one returns
                                // early rather than touching toasts or the adapter.
                                if (isViewDestroyed) {
                                    return;
                                }
                                // item still carries the state from before the request, so the
                                // message describes the action that was just done.
                                ToastUtils.showCenter(item.getIsReserve() == 1 ? "已取消预约" : "已预约");
                                // Finds the first RecommendMatchListResponse row whose list is
                                // long enough for position. For example, position 3 in a 5-match
                                // list flips entry 3 and notifies row index with position as
                                // payload, then stops.
                                for (int index = 0; index < mItems.size(); index++) {
                                    if (mItems.get(index) instanceof RecommendMatchListResponse) { // 把类型转换为 RecommendMatchListResponse
                                        RecommendMatchListResponse data = ((RecommendMatchListResponse) mItems.get(index));
                                        if (position < data.getList().size()) {
                                            // Flips 1 to 0 and anything else to 1, matching the
                                            // request that was just sent.
                                            data.getList().get(position).setIsReserve(item.getIsReserve() == 1 ? 0 : 1); // 设置一下预约状态
                                            mAdapter.notifyItemChanged(index, position); // 直接根据index设置
                                            break;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                if (isViewDestroyed) {
                                    return;
                                }
                                ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                            }

                            @Override
                            public void onError() {
                                if (isViewDestroyed) {
                                    return;
                                }
                                ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                            }
                        });
            }
        });
        mAdapter.register(RecommendMatchListResponse.class, itemViewBinder);
        // The banner binders are registered only under the same flag that requestAd checks, so
        // BannerRes rows are only added when a binder exists for them.
        if (MenuUtil.displayLiveBanner()) {
            LiveBannerViewBinder liveBannerViewBinder = new LiveBannerViewBinder();
            LiveImageViewBinder liveImageViewBinder = new LiveImageViewBinder();

            liveBannerViewBinder.setOnAdBannerClickListener(bean -> {
                //跳转
                adJump(bean);
            });
            liveImageViewBinder.setOnAdBannerClickListener(bean -> {
                //跳转
                adJump(bean);
            });
            mAdapter.register(BannerRes.class)
                    .to(liveBannerViewBinder, liveImageViewBinder)
                    .withJavaClassLinker((index, item) -> {
                        // requestAd never adds a BannerRes with an empty list. So two or more ads
                        // use the carousel binder, and exactly one uses the single-image binder.
                        if (item.getData().size() > 1) {
                            return LiveBannerViewBinder.class;
                        } else {
                            return LiveImageViewBinder.class;
                        }
                    });
        }
    }

    private void adJump(BannerRes.DataBean bean) {
        // jumpType 2 with a valid URL opens it through a VIEW intent. jumpType 1 with an
        // innerPageId other than 9 is passed to MainActivity. Any other combination does nothing.
        if (bean.getJumpType() == 2 && URLUtil.isValidUrl(bean.getOuterLink())) {
            Uri uri = Uri.parse(bean.getOuterLink());
            startActivity(new Intent("android.intent.action.VIEW", uri));
        } else if (bean.getJumpType() == 1) {
            if (bean.getInnerPageId() != 9) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).jump2InnerPage(bean.getInnerPageId(), bean.getTargetId(), bean.getOuterLink());
                }
            }
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // RoomBean items take 1 of the 2 spans so rooms sit two per row, and every other row type
        // spans the full width. An empty list returns 0.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (Utils.isEmpty(mItems))
                    return 0;
                else {
                    return mItems.get(position) instanceof RoomBean ? 1 : 2;
                }
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected void onLazyLoad() {
        // The chain starts with the inherited page value unchanged; only refresh sets it to 1.
        mStateLayout.showLoading();
        requestAd();
    }

    private void requestAd() {
        // Clearing here makes every full reload rebuild the feed from scratch.
        temp.clear();
        if (MenuUtil.displayLiveBanner()) {
            Api.requestLiveAd(new RequestCallback<BannerRes>() {
                @Override
                public void onSucceed(BannerRes result) {
                    if (isViewDestroyed) {
                        return;
                    }
                    if (result != null && !Utils.isEmpty(result.getData())) {
                        for (BannerRes.DataBean dataBean : result.getData()) {
                            Log.w(TAG, "广告：" + dataBean.toString());
                        }
                        temp.add(result);
                    }
                    // Failure or empty data still moves on to the hot list, so a missing ad never
                    // blocks the rest of the feed.
                    requestHotRecommendData();
                }

                @Override
                public void onFailed(int code, String msg) {
                    requestHotRecommendData();
                }

                @Override
                public void onError() {
                    requestHotRecommendData();
                }
            });
        } else {
            requestHotRecommendData();
        }
    }

    private void requestNewPage() {
        requestLivePage();
    }

    private void requestLivePage() {
        Api.requestRoomListByPage(-1, page, pageSize, 0, null, null, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result != null) {
                    // Stored even when the list is empty, so loadMore can still see whether the
                    // server reports a further page.
                    mNextPage = result.getNext();
                    if (!Utils.isEmpty(result.getList())) {
                        if (page == 1) { // 第一页要加直播标题
                            temp.add(new Category(ResourceUtils.getString(R.string.title_now_live), false,
                                    ResourceUtils.dp2px(4.0F), 16, true, R.drawable.icon_now_live_title));
                        }
                        temp.addAll(result.getList());
                    }
                    // mItems is replaced wholesale with temp, which holds the ad, hot list, header
                    // and all pages loaded so far.
                    mItems.clear();
                    mItems.addAll(temp);
                    if (page > 1 && !Utils.isEmpty(result.getList())) { // 分页加载只局部刷新
                        // The new rooms sit at the end of temp. For example, if temp has 25 items
                        // after 10 rooms are added on page 2, this notifies insertion at 15 for 10
                        // items.
                        mAdapter.notifyItemRangeInserted(temp.size() - result.getList().size(), result.getList().size());
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null result leaves mItems as it was but still redraws it and settles the
                    // state.
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                // Rolling page back makes the next loadMore request the same page again.
                if (page > 1) {
                    page--;
                }
                // Rows gathered earlier in this chain are still shown even though the room request
                // failed.
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (page > 1) {
                    page--;
                }
                mItems.clear();
                mItems.addAll(temp);
                mAdapter.notifyDataSetChanged();
                refreshState(false);
            }
        });
    }

    private void requestHotRecommendData() {
        Api.requestHotRecommendData(new RequestCallback<RecommendHotData>() {
            @Override
            public void onSucceed(RecommendHotData result) {
                if (isViewDestroyed) {
                    return;
                }
                // The whole hot list becomes a single RecommendMatchListResponse row, drawn by the
                // match-list binder.
                if (result != null && !Utils.isEmpty(result.getList())) {
                    temp.add(new RecommendMatchListResponse(result.getList()));
                }
                // The hot list's failure paths also continue to the room page, so the feed still
                // loads without it.
                requestNewPage();
            }

            @Override
            public void onFailed(int code, String msg) {
                requestNewPage();
            }

            @Override
            public void onError() {
                requestNewPage();
            }
        });
    }

    /**
     * The content or empty view is switched only when it differs from the current state, so a
     * repeated call does not reshow it. Then whichever pull action is running, refresh or
     * load-more, is finished with the given success flag.
     */
    @Override
    protected void refreshState(boolean isSuccess) {
        // 状态 1 为内容，2 为空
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

    @Override
    protected void onSecondResume() {
        // With a network and no items, the loading view is shown and a full refresh runs. If items
        // are already shown, autoRefresh is used so they stay visible. Without a network the error
        // view is shown.
        if (NetworkUtils.isNetAvailable()) { // 看是否有网络
            if (mItems.size() == 0) {
                mStateLayout.showLoading();
                refresh();
            } else {
                mRefreshLayout.autoRefresh();
            }
            Log.w(TAG, "isNetAvailable refresh");
        } else {
            Log.w(TAG, "没数据没网络");
            showError();
        }
    }

    /**
     * 刷新 第一页
     */
    @Override
    protected void refresh() {
        // Clears any earlier "no more data" mark so load-more works again after the first page
        // reloads.
        mRefreshLayout.setNoMoreData(false);
        // Setting page to 1 before the chain makes requestLivePage fetch the first page and add
        // the live header.
        page = 1;
        requestAd();
    }

    /**
     * 加载更多
     */
    @Override
    protected void loadMore() {
        // A positive mNextPage means the server reported another page. temp is not cleared on this
        // path, so the new rooms are appended after the existing rows.
        if (mNextPage > 0) {
            page++;
            requestLivePage();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtils.showCenter("没有更多数据了");
        }
    }
}
