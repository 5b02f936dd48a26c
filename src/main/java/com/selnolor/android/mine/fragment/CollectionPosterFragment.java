/*
 * Shows the user's collected items (collection type 4) as a vertical list of date groups, one
 * CustomMineCollectBean per push-time string. onLazyLoad, refresh, loadMore, onSecondResume and
 * the error retry all lead to requestMyCollectionByNews. That request clears the list on page 1
 * and merges the returned page into the groups already shown. page and mNextPage are shared
 * between the paging entry points and the request callbacks: loadMore only advances page when the
 * last response reported a positive next value, and failures step page back. Like, share, circle,
 * post, headline and image clicks from the binder are handled in initViews.
 */
package com.selnolor.android.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.activity.InformationDetailActivity;
import com.selnolor.android.mine.adapter.MineBrowseViewBinder;
import com.selnolor.android.mine.entity.CustomMineCollectBean;
import com.selnolor.android.mine.entity.MineCollectListBean;
import com.selnolor.android.mine.entity.MineCollectResponse;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ShareUtil;
import com.selnolor.android.utils.ToastUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectionPosterFragment extends BaseRecyclerViewFragment {
    /**
     * Page to request next, starting at 1; loadMore increments it before the call, and a failure
     * decrements it again so the same page is retried.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Next value from the last successful response; loadMore treats a value above 0 as "more pages
     * exist".
     */
    private int mNextPage;

    public static CollectionPosterFragment getInstance() {
        return new CollectionPosterFragment();
    }

    @Override
    protected void onLazyLoad() {
        if (NetworkUtils.isNetAvailable()) {
            requestMyCollectionByNews();
        } else {
            showError();
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retry handler for the error view: it restarts from page 1 when online, otherwise re-shows
     * the error after 500 ms.
     */
    private View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            mNextPage = 0;
            requestMyCollectionByNews();
        } else {
            mRefreshLayout.postDelayed(() -> {
                // The delayed task can run after the view is gone, so it exits rather than
                // touching the destroyed layout.
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };

    //我的收藏列表
    private void requestMyCollectionByNews() {
        Api.getMyCollection(page, pageSize, 4, new RequestCallback<MineCollectResponse>() {
            @Override
            public void onSucceed(MineCollectResponse response) {
                // A first page replaces everything, so the merge below starts from an empty list
                // and the adapter gets a full refresh.
                if (page == 1) {
                    mItems.clear();
                }
                // LinkedHashMap keeps the groups in the order their dates first appear in the
                // response, and that order becomes the order of the list rows.
                Map<String, List<MineCollectListBean>> map = new LinkedHashMap<>();
                if (response != null) {
                    mNextPage = response.getNext();
                    if (response.getCollectList() != null) {
                        for (int i = 0; i < response.getCollectList().size(); i++) {//获取日期
                            String data = response.getCollectList().get(i).getPushTimeStr();
                            MineCollectListBean bean = response.getCollectList().get(i);
                            if (map.containsKey(data) && map.get(data) != null) {
                                map.get(data).add(bean);
                            } else {
                                List<MineCollectListBean> list = new ArrayList<>();
                                list.add(bean);
                                map.put(data, list);
                            }
                        }
                    }
                }
                //已加载的数据
                Map<String, List<MineCollectListBean>> oldMap = new LinkedHashMap<>();
                // Rebuilds the groups already on screen, keyed by push time, so that a date
                // continuing from the previous page joins its existing group instead of starting a
                // duplicate row.
                for (int i = 0; i < mItems.size(); i++) {
                    CustomMineCollectBean bean = (CustomMineCollectBean) mItems.get(i);
                    // A null push time never merges; a later null-keyed bean replaces the earlier
                    // entry rather than appending to it.
                    if (bean.getPushTime() != null && oldMap.containsKey(bean.getPushTime())) {
                        oldMap.get(bean.getPushTime()).addAll(bean.getList());
                    } else {
                        oldMap.put(bean.getPushTime(), bean.getList());
                    }
                }
                //合并数据
                for (Map.Entry<String, List<MineCollectListBean>> entry : map.entrySet()) {
                    if (oldMap.containsKey(entry.getKey())) {
                        // This appends to the same list object held by the existing group, so the
                        // old row's contents grow in place.
                        oldMap.get(entry.getKey()).addAll(entry.getValue());
                    } else {
                        oldMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // The row count before the rebuild marks where newly created date groups begin.
                int size = mItems.size();
                mItems.clear();
                for (Map.Entry<String, List<MineCollectListBean>> entry : oldMap.entrySet()) {
                    CustomMineCollectBean bean = new CustomMineCollectBean();
                    bean.setPushTime(entry.getKey());
                    bean.setList(entry.getValue());
                    mItems.add(bean);
                }
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The last old row may have absorbed items of its date from the new page, so
                    // it is redrawn. For example, 3 rows (dates A, B, C) plus a page holding C and
                    // D gives notifyItemChanged(2) and an insert of 1 row at 3.
                    if (size > 0) {
                        mAdapter.notifyItemChanged(size - 1);
                    }
                    mAdapter.notifyItemRangeInserted(size, mItems.size() - size);
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Undoes the increment made by loadMore, e.g. a failed page 3 resets page to 2, so
                // the next loadMore asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                refreshState(false);
                // The error view only replaces the list when nothing is loaded; with existing rows
                // the user keeps them and just sees the footer or header finish.
                if (mItems.size() == 0) {
                    showError();
                }
            }

            @Override
            public void onError() {
                if (page > 1) {
                    page--;
                }
                refreshState(false);
                if (mItems.size() == 0) {
                    showError();
                }
            }
        });
    }

    /**
     * Switches the state layout between content and the empty page by item count, skipping the
     * switch when the layout already reports that state, then ends whichever refresh or load-more
     * gesture is running with the given success flag.
     */
    private void refreshState(boolean result) {
        //显示或隐藏缺省页
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2),"暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(result);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(result);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        MineBrowseViewBinder viewBinder = new MineBrowseViewBinder(getContext(), 4);
        viewBinder.setOnClickListener(new MineBrowseViewBinder.OnClickListener() {
            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean bean) {
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean bean) {
                // A like is only sent when the post is not yet liked; otherwise the user is told
                // it is already liked.
                if (bean.getHasLike() == 0) {
                    like(position, bean);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean bean) {
                CircleMainActivity.startActivity(getActivity(), bean.getCircleId());
            }

            @Override
            public void onPostItem(int position, PostListRes.DataBean.PostListBean bean) {
                CommentDetailActivity.enter(getContext(), bean);
            }

            @Override
            public void onHeadlineItem(int position, int id) {
                InformationDetailActivity.enter(getContext(), id,false);
            }

            @Override
            public void onClickImage(View view, List<?> urls, int position, String title) {
                if (urls != null) {
                    ImageViewerActivity.enter(getContext(), (ArrayList<String>) urls, position);
                }
            }

            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean bean) {
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean bean) {
                doShare(bean.getId(), bean.getTitle(), bean.getImageList());
            }
        });
        // Every CustomMineCollectBean row is drawn by this binder, built with the same type 4 that
        // the request uses.
        mAdapter.register(CustomMineCollectBean.class, viewBinder);
    }

    private void like(int position, PostListRes.DataBean.PostListBean item) {
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                // The network reply may arrive after the view is destroyed, so every callback
                // returns early in that case.
                if (isViewDestroyed) {
                    return;
                }
                if (rt != null) {
                    if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                        // Updates the post locally instead of reloading. The "refresh_like_state"
                        // payload lets the binder redraw only the like part of that row.
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    private void doShare(int id, String title, List<String> imageList) {
        if (getActivity() == null) {
            return;
        }
        // The shared text is the title followed by ShareUtil.getUrl(4) and the post id; nothing is
        // shared once the fragment is detached from its activity.
        ShareUtil.shareText(getActivity(), title + ShareUtil.getUrl(4) + id, title);
    }

    @Override
    protected void loadMore() {
        // Without a further page, the load-more footer is closed as successful and a "no more
        // data" toast is shown instead of a request.
        if (mNextPage > 0) {
            page++;
            requestMyCollectionByNews();
        } else {
            mRefreshLayout.finishLoadMore(true);
            ToastUtils.showCenter("暂无更多数据");
        }
    }


    @Override
    protected void refresh() {
        // Only page is reset here; a page-1 response clears mItems itself.
        page = 1;
        requestMyCollectionByNews();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onSecondResume() {
        // On returning to the fragment, rows already loaded are simply shown; an empty list
        // triggers the refresh header's auto refresh when online, or the error view when offline.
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

}
