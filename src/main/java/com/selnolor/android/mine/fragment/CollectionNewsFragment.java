/*
 * Lists the user's collected news articles (collection type 3), ten per page, grouped under their
 * push-time labels in a vertical list. Each successful page is bucketed by getPushTimeStr and
 * merged with the groups already in mItems, so a label spanning a page boundary stays one group.
 * mItems is then rebuilt as one CustomMineCollectBean per label in first-seen order. The
 * MineBrowseViewBinder callbacks open detail, circle and image screens, share a link, or send a
 * like that updates the row in place, while page and mNextPage are shared by refresh, loadMore,
 * the error retry and the failure handler.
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
import java.util.Set;

public class CollectionNewsFragment extends BaseRecyclerViewFragment {

    /**
     * Page being requested; refresh and the error retry set it to 1, loadMore raises it and a
     * failure lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Next-page marker from the latest response; loadMore requests more only while it is above
     * zero.
     */
    private int mNextPage;

    public static CollectionNewsFragment getInstance() {
        return new CollectionNewsFragment();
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
     * 请求我的收藏 类型：资讯 news
     */
    private void requestMyCollectionByNews() {
        Api.getMyCollection(page, pageSize, 3, new RequestCallback<MineCollectResponse>() {
            @Override
            public void onSucceed(MineCollectResponse rt) {
                // For page 1 the old groups are dropped first, so the merge below starts from the
                // new page alone.
                if (page == 1)
                    mItems.clear();
                // group the new page by push time
                LinkedHashMap<String, List<MineCollectListBean>> tempHm = new LinkedHashMap<>();
                if (rt != null) {
                    mNextPage = rt.getNext();
                    if (rt.getCollectList() != null) {
                        for (int i = 0; i < rt.getCollectList().size(); i++) {
                            String pushTime = rt.getCollectList().get(i).getPushTimeStr();
                            MineCollectListBean listBean = rt.getCollectList().get(i);
                            // A label absent from the map, or mapped to null, starts a new bucket;
                            // later items with that label join it, keeping server order within
                            // each label.
                            if (!tempHm.containsKey(pushTime) || tempHm.get(pushTime) == null) {
                                List list = new ArrayList();
                                list.add(listBean);
                                tempHm.put(pushTime, list);
                            } else {
                                tempHm.get(pushTime).add(listBean);
                            }
                        }
                    }
                }
                // merge existing groups with the new ones
                LinkedHashMap<String, List<MineCollectListBean>> newHm = new LinkedHashMap<>();
                int itemCount = 0;
                // Every element of mItems is cast to CustomMineCollectBean, so this list must only
                // ever hold group objects.
                for (int i = 0; i < mItems.size(); i++) {
                    CustomMineCollectBean customMineCollectBean = (CustomMineCollectBean) mItems.get(i);
                    if (customMineCollectBean.getPushTime() != null && newHm.containsKey(customMineCollectBean.getPushTime())) {
                        newHm.get(customMineCollectBean.getPushTime()).addAll(customMineCollectBean.getList());
                    } else {
                        newHm.put(customMineCollectBean.getPushTime(), customMineCollectBean.getList());
                    }
                }
                Set<Map.Entry<String, List<MineCollectListBean>>> entrySet = tempHm.entrySet();
                for (Map.Entry<String, List<MineCollectListBean>> entry : entrySet) {
                    // A label already present, for example the last day of the previous page
                    // continuing on this one, gets the new items appended instead of a second
                    // header.
                    if (newHm.containsKey(entry.getKey())) {
                        newHm.get(entry.getKey()).addAll(entry.getValue());
                    } else {
                        newHm.put(entry.getKey(), entry.getValue());
                    }
                }
                // itemCount keeps the group count from before the rebuild so the adapter can be
                // told which rows changed and which are new.
                itemCount = mItems.size();
                mItems.clear();
                Set<Map.Entry<String, List<MineCollectListBean>>> newEntrySet = newHm.entrySet();
                CustomMineCollectBean tCustomMineCollectBean;
                // LinkedHashMap iteration keeps earlier groups first, then the labels that first
                // appear on this page.
                for (Map.Entry<String, List<MineCollectListBean>> entry : newEntrySet) {
                    tCustomMineCollectBean = new CustomMineCollectBean();
                    tCustomMineCollectBean.setPushTime(entry.getKey());
                    tCustomMineCollectBean.setList(entry.getValue());
                    mItems.add(tCustomMineCollectBean);
                }
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Earlier groups may have grown, so all old rows are marked changed and only
                    // the extra groups inserted: 3 groups before plus a page with two labels, one
                    // matching group 3, gives 4 groups, a change over rows 0 to 2 and one insert
                    // at 3.
                    mAdapter.notifyItemRangeChanged(0, itemCount);
                    mAdapter.notifyItemRangeInserted(itemCount, mItems.size() - itemCount);
                }
                // Success is reported even when the page held no items.
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                handleRequestFailed();
            }

            @Override
            public void onError() {
                handleRequestFailed();
            }
        });
    }

    private void handleRequestFailed() {
        if (isViewDestroyed) {
            return;
        }
        // Reverting page lets the next loadMore retry the page that failed.
        if (page > 1) {
            page--;
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(false);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(false);
        }
        // An empty list gets the retry error view; a list with rows keeps them and shows a toast.
        if (mItems.size() == 0) {
            showError();
        } else {
            toastError();
        }
    }

    private void refreshState(boolean isSuccess) {
        // The layout is switched only when it does not already report state 1 or 2, then whichever
        // of refresh or load-more is active is closed with the given result.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSuccess);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The listener is attached before the binder is registered for CustomMineCollectBean rows.
        MineBrowseViewBinder mineBrowseViewBinder = new MineBrowseViewBinder(getContext(), 3);
        mineBrowseViewBinder.setOnClickListener(new MineBrowseViewBinder.OnClickListener() {
            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean postListBean) {
                // Only a post with getHasLike of 0 sends a like request; otherwise a toast says it
                // is already liked.
                if (postListBean.getHasLike() == 0) {
                    like(position, postListBean);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean postListBean) {
                doShare(postListBean.getId(), postListBean.getTitle(), postListBean.getImageList());
            }

            @Override
            public void onPostItem(int position, PostListRes.DataBean.PostListBean postListBean) {
                CommentDetailActivity.enter(getContext(), postListBean);
            }

            @Override
            public void onHeadlineItem(int position, int id) {
                InformationDetailActivity.enter(getContext(), id, false);
            }

            @Override
            public void onClickCircle(String circleName, int circleID, PostListRes.DataBean.PostListBean postListBean) {
                // The circle screen opens with the circle id taken from the post itself.
                CircleMainActivity.startActivity(getActivity(), postListBean.getCircleId());
            }

            @Override
            public void onClickImage(View view, List<?> imageInfo, int position, String cirName) {
                // A null image list opens nothing.
                if (imageInfo != null)
                    ImageViewerActivity.enter(getContext(), (ArrayList) imageInfo, position);
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean postListBean) {

            }

            @Override
            public void onClickMore(View postItemView, int position, PostListRes.DataBean.PostListBean postListBean) {

            }
        });
        mAdapter.register(CustomMineCollectBean.class, mineBrowseViewBinder);
    }

    private void like(int position, final PostListRes.DataBean.PostListBean postListBean) {
        Api.requestCommunityLikePost(postListBean.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isViewDestroyed) {
                    return;
                }
                if (rt != null) {
                    // On a success code the like is applied locally, for example likeNum 7 becomes
                    // 8, and notifyItemChanged passes the payload refresh_like_state, which
                    // RecyclerView hands to the binder as a partial-update payload for that row.
                    if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                        postListBean.setHasLike(1);
                        postListBean.setLikeNum(postListBean.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, "refresh_like_state");
                    } else {
                        // A non-success code shows the server's message; a null body, a failure or
                        // an error shows the generic error toast.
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

    private void doShare(int postId, String title, List<String> imageList) {
        // Sharing needs a host activity; when detached nothing happens.
        if (getActivity() == null) {
            return;
        }
        // The shared text is the title followed by ShareUtil.getUrl(4) and the post id, with the
        // title passed again as the last argument.
        ShareUtil.shareText(getActivity(), title + ShareUtil.getUrl(4) + postId, title);
    }

    /**
     * Retrying restarts paging from page 1; offline it keeps the loading view for 500 ms, then
     * shows the error again if the view still exists.
     */
    private View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            mNextPage = 0;
            requestMyCollectionByNews();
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
    protected void loadMore() {
        // With no next page the footer is closed as successful and a centered no-more-data toast
        // appears.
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
        // Refresh asks for page 1 again; the success handler clears the old groups before merging.
        page = 1;
        requestMyCollectionByNews();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // One group per row, scrolling vertically.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onSecondResume() {
        // Coming back to an empty list refreshes automatically when online, or shows the error
        // view offline; a filled list just shows its content.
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
