/*
 * Shows the user's browse history for one browse type, taken from the fragment arguments, as rows
 * that each group the records sharing a push time string. getBrowseList requests one page of
 * pageSize records, merges them into the existing groups in mItems and rebuilds mItems.
 * refreshState then chooses the content or empty view and ends the pull indicator. The view binder
 * reports taps, which open post, article, circle and image screens, like a post through like, or
 * share a link through doShare. page and mNextPage are the paging state shared by refresh,
 * load-more and the error retry.
 */
package com.selnolor.android.mine.fragment;

import android.os.Bundle;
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
import com.selnolor.android.mine.util.StringUtils;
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

public class MineBrowseFragment extends BaseRecyclerViewFragment {
    /**
     * Browse type read from the arguments in initViews. It is passed both to the view binder and
     * to every list request, and it stays 0 when no arguments are set.
     */
    private int mBrowseType;
    public static final String BROWSE_TYPE = "BROWSE_TYPE";
    private int page = 1;
    private int pageSize = 10;
    /**
     * Next value from the latest response; load-more continues only while it is above 0.
     */
    private int mNextPage;



    /**
     * Stores the browse type in the arguments bundle, where initViews reads it back with a default
     * of 0.
     */
    public static MineBrowseFragment getInstance(int mBrowseType) {
        MineBrowseFragment fragment = new MineBrowseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BROWSE_TYPE,mBrowseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        if(getArguments()!=null){
            mBrowseType =getArguments().getInt(BROWSE_TYPE,0);
        }

        MineBrowseViewBinder viewBinder = new MineBrowseViewBinder(getContext(),mBrowseType);
        viewBinder.setOnClickListener(new MineBrowseViewBinder.OnClickListener() {
            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean data) {
                // Only a post not yet liked sends a like request; a post already marked liked just
                // gets a toast.
                if(data.getHasLike()==0){
                    like(position,data);
                }else{
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int positon, PostListRes.DataBean.PostListBean data) {
                doShare(data.getId(),data.getTitle(),data.getImageList());
            }

            @Override
            public void onPostItem(int position, PostListRes.DataBean.PostListBean data) {
                CommentDetailActivity.enter(getContext(),data);
            }

            @Override
            public void onHeadlineItem(int position, int articleId) {
                InformationDetailActivity.enter(getContext(),articleId,false);
            }

            @Override
            public void onClickCircle(String title, int position, PostListRes.DataBean.PostListBean data) {
                CircleMainActivity.startActivity(getActivity(), data.getCircleId());
            }

            @Override
            public void onClickImage(View imageView, List<?> imageUrl, int position, String imageKey) {
                // A null image list is ignored. The viewer takes an ArrayList of strings, so the
                // list is cast to that type.
                if (imageUrl != null) {
                    ImageViewerActivity.enter(MineBrowseFragment.this.getContext(), (ArrayList<String>) imageUrl, position);
                }
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean data) {

            }

            @Override
            public void onClickMore(View view, int posiion, PostListRes.DataBean.PostListBean data) {

            }
        });
        mAdapter.register(CustomMineCollectBean.class,viewBinder);
    }

    @Override
    protected void onLazyLoad() {
        // When online, the first load goes straight to the request; offline, it shows the error
        // view with its retry listener.
        if (NetworkUtils.isNetAvailable()) {
            getBrowseList();
        } else {
            showError();
        }
    }

    @Override
    protected void onSecondResume() {
        // With data already loaded, returning only shows it. With no data, an online return starts
        // the refresh layout's auto refresh, and an offline return shows the error view.
        if (mItems.size()>0) {
            mStateLayout.showContent();
        } else if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showContent();
            mRefreshLayout.autoRefresh();
        } else {
            showError();
        }
    }

    @Override
    protected void loadMore() {
        // Otherwise the load-more indicator ends as successful and a toast says there is no more
        // data.
        if(mNextPage>0){
            page ++;
            getBrowseList();
        }else{
            mRefreshLayout.finishLoadMore(true);
            ToastUtils.showCenter("暂无更多数据");
        }
    }

    @Override
    protected void refresh() {
        // Asking for page 1 makes the success path clear the list before it merges the new
        // records.
        page = 1;
        getBrowseList();
    }

    private void getBrowseList() {
        Api.getMineBrowseList(mBrowseType,page, pageSize, new RequestCallback<MineCollectResponse>() {
            @Override
            public void onSucceed(MineCollectResponse rt) {
                if (page == 1) {
                    mItems.clear();
                }
                // New records are grouped by push time string. LinkedHashMap keeps the groups in
                // the order their first records appear in the response.
                Map<String, List<MineCollectListBean>> collectListMap = new LinkedHashMap<>();
                if (rt!=null) {
                    mNextPage = rt.getNext();
                    if(rt.getCollectList()!=null){
                        for (int i = 0; i < rt.getCollectList().size(); i++) {
                            String pushTime = rt.getCollectList().get(i).getPushTimeStr();
                            MineCollectListBean bean = rt.getCollectList().get(i);
                            if (collectListMap.containsKey(pushTime) && collectListMap.get(pushTime)!=null) {
                                collectListMap.get(pushTime).add(bean);
                            } else {
                                List<MineCollectListBean> list = new ArrayList<>();
                                list.add(bean);
                                collectListMap.put(pushTime, list);
                            }
                        }
                    }
                }

                // Rebuilds the current rows into a map keyed by push time, where each value is
                // that row's own list, so appending to it below grows the list in place. For
                // example, existing groups T1 and T2 plus a new page with records for T2 and T3
                // give T1, a longer T2 and a new T3.
                Map<String, List<MineCollectListBean>> copyMaps = new LinkedHashMap<>();
                for(int i = 0;i<mItems.size();i++){
                    CustomMineCollectBean collectBean = (CustomMineCollectBean)mItems.get(i);
                    if (collectBean.getPushTime()!=null&& copyMaps.containsKey(collectBean.getPushTime())) {
                        copyMaps.get(collectBean.getPushTime()).addAll(collectBean.getList());
                    } else {
                        copyMaps.put(collectBean.getPushTime(), collectBean.getList());
                    }
                }

                // Records whose push time matches an existing group join that group's list, and
                // any other push time becomes a new group after all existing ones.
                for (Map.Entry<String, List<MineCollectListBean>> entry : collectListMap.entrySet()) {
                    if (copyMaps.containsKey(entry.getKey())) {
                        copyMaps.get(entry.getKey()).addAll(entry.getValue());
                    } else {
                        copyMaps.put(entry.getKey(), entry.getValue());
                    }
                }
                // The row count before the rebuild marks where the newly added groups begin.
                int oldCount = mItems.size();
                // mItems is rebuilt from the merged map with one new CustomMineCollectBean per
                // push time, so every row object is replaced even when its group did not change.
                mItems.clear();
                for (Map.Entry<String, List<MineCollectListBean>> entry : copyMaps.entrySet()) {
                    CustomMineCollectBean customMineCollectBean = new CustomMineCollectBean();
                    customMineCollectBean.setPushTime(entry.getKey());
                    customMineCollectBean.setList(entry.getValue());
                    mItems.add(customMineCollectBean);
                }
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The rows before oldCount are announced as changed, since a group there may
                    // have grown, and the groups added past oldCount as inserted. In the example above,
                    // oldCount is 2 and the size is 3, so one row is inserted at position 2. When
                    // no new group appears, the count is 0.
                    mAdapter.notifyItemRangeChanged(0,oldCount);
                    mAdapter.notifyItemRangeInserted(oldCount,mItems.size()-oldCount);
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                // A server message is shown when present; refreshState(false) then lowers the page
                // and ends the indicator as failed.
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                refreshState(false);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * The success flag is passed on, so the refresh or load-more indicator can end as failed. A
     * failure also steps page back, so the next load-more asks for the failed page again.
     */
    private void refreshState(boolean success) {
        if (!success && page > 1) {
            page--;
        }
        // The state layout switches the same way as in the like list: content unless state 1 is
        // current, and the empty view unless state 2 is current.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.drawable.bg_no_data_style_2), "暂无数据");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
        }
    }


    /**
     * 帖子点赞
     */
    private void like(int position, PostListRes.DataBean.PostListBean item) {
        // The item is updated only after a success code: it is marked liked, its count goes up by
        // one, and the row is notified with a payload instead of a full rebind. Any other code
        // toasts the server message, and a null body or a failed request toasts a generic error.
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                // Each callback can arrive after the view is gone, so each one returns early in
                // that case.
                if (isViewDestroyed) {
                    return;
                }
                if (rt != null) {
                    if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum()+1);
                        mAdapter.notifyItemChanged(position,"refresh_like_state");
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
    private void doShare(int postId,String content, List<String> urlList) {
        // Without an attached activity there is nothing to share from, so the call is dropped.
        if (getActivity()==null) {
            return;
        }
        // The shared text is the title with the post link appended; the link is built from
        // ShareUtil.getUrl(4) followed by the post id.
        String postUrl = ShareUtil.getUrl(4) +postId;
        String title =content+ postUrl;
        ShareUtil.shareText(getActivity(), title, content);
    }

    /**
     * Retry from the error view. Online, it resets page to 1 and mNextPage to 0 before requesting.
     * Offline, it shows the error view again after 500 ms unless the view has been destroyed by
     * then.
     */
    private View.OnClickListener onErrorClickListener = (view) -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            mNextPage = 0;
            getBrowseList();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };
    private void showError() {
        // Each call installs the same retry listener, so the offline retry path can call showError
        // again and again while the network stays down.
        mStateLayout.showError(null,null,null,onErrorClickListener);
    }
}
