/*
 * Shows the followed experts as a paged vertical list, opens an expert's page on tap, and
 * unfollows after a confirm dialog. getDataList sends every list request, and its callback merges
 * the result into mItems, stores the server's next-page marker in mNextPage, and ends in
 * setListData. setListData picks the content or empty view and closes the running pull gesture.
 * Paging is optimistic: loadMore increments mPageNum before the request and the failure paths roll
 * it back. cancelFollow removes a row only after the server confirms.
 */
package com.selnolor.android.mine.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.AttentionListBean;
import com.selnolor.android.live.entity.AttentionListResponse;
import com.selnolor.android.mine.adapter.AttentionExpertViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * @ClassName AttentionExpertFragment
 * @Description 关注专家
 */

public class AttentionExpertFragment extends BaseRecyclerViewFragment {
    /**
     * One-based page to request; reset to 1 by refresh, second resume and retry.
     */
    private int mPageNum = 1;
    private int mPageSize = 8;
    /**
     * The getNext value from the last response, where 0 means no further page. It starts at 0, so
     * a load-more before any successful response only reports that everything is loaded.
     */
    private int mNextPage;
    private CustomDialog customDialog;

    public static AttentionExpertFragment getInstance(){
        return new AttentionExpertFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        AttentionExpertViewBinder binder = new AttentionExpertViewBinder();
        binder.setVideoItemClickListener(new AttentionExpertViewBinder.VideoItemClickListener() {
            @Override
            public void onItemClickListener(int position, AttentionListBean bean) {
                try {
                    ExpertPageActivity.enter(getActivity(), Integer.parseInt(bean.getUserId()),1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cancelFollowListener(int position, AttentionListBean bean) {
                // The dialog is created once and reused; its buttons are rebound on each click so
                // confirm acts on the row just tapped.
                if (customDialog == null) {
                    customDialog = new CustomDialog(getContext());
                }
                customDialog.setTitle("确定取消关注吗?");
                customDialog.setCancel(ResourceUtils.getString(R.string.cancel), (dialog -> {
                    dialog.dismiss();
                }));
                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), (dialog -> {
                    // The dialog is closed before the request starts, so the loading indicator
                    // shown by cancelFollow is not hidden behind it.
                    dialog.dismiss();
                    cancelFollow(position, bean);
                }));
                customDialog.show();
            }
        });
        mAdapter.register(AttentionListBean.class,binder);
    }

    @Override
    protected void onLazyLoad() {
        // No explicit showLoading is needed here because getDataList shows it itself.
        getDataList();
    }

    @Override
    protected void onSecondResume() {
        if (NetworkUtils.isNetAvailable()) {
            mPageNum = 1;
            getDataList();
        } else {
            showError();
        }
    }

    @Override
    protected void loadMore() {
        // When the server reported no next page, the gesture is closed without a request.
        if(mNextPage == 0){
            toast("已经全部加载完毕");
            mRefreshLayout.finishLoadMore();
        }else {
            // The page advances before the request, and onFailed and onError undo it.
            mPageNum++;
            getDataList();
        }
    }

    @Override
    protected void refresh() {
        mPageNum = 1;
        getDataList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void getDataList() {
        showLoading(getContext());
        Api.requestMyAttentionRoomListByPage(3, mPageNum, mPageSize, new RequestCallback<AttentionListResponse>() {
            @Override
            public void onSucceed(AttentionListResponse attentionListResponse) {
                // Page 1 replaces the list instead of appending, so pulling to refresh drops rows
                // that are no longer followed.
                if (mPageNum == 1) {
                    mItems.clear();
                }
                if (attentionListResponse != null) {
                    // mNextPage is updated even when the list is null, which can end paging on an
                    // otherwise empty response.
                    mNextPage = attentionListResponse.getNext();
                    if(attentionListResponse.getList()!=null) mItems.addAll(attentionListResponse.getList());
                }
                if (mPageNum == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    if(attentionListResponse!=null && attentionListResponse.getList()!=null) {
                        // The range covers only the appended rows, e.g. 16 rows after adding 8
                        // gives insert at 8 with count 8.
                        mAdapter.notifyItemRangeInserted(mItems.size() - attentionListResponse.getList().size(), attentionListResponse.getList().size());
                    }else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                setListData();
            }

            @Override
            public void onFailed(int code, String message) {
                // The rollback makes the next load-more ask for the same page again, e.g. a failed
                // page 3 sets mPageNum back to 2 so retrying requests 3.
                if (mPageNum > 1) mPageNum--;
                if (!TextUtils.isEmpty(message)){
                    ToastUtils.showCenter(message);
                }
                // Both branches settle the view and gesture; offline, the retry error screen then
                // replaces it.
                if (NetworkUtils.isNetAvailable()) {
                    setListData();
                } else {
                    setListData();
                    showError();
                }
            }

            @Override
            public void onError() {
                if (mPageNum > 1) mPageNum--;
                setListData();
                ToastUtils.showCenter("获取专家列表失败");
            }
        });
    }

    private void setListData() {
        dismissLoading();
        // state 1: content shown, state 2: empty/error shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        }else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2){
            mStateLayout.showError(R.drawable.bg_no_data_style_2,"您还没有关注的专家哦~", "去关注",view ->{
                getActivity().finish();
            });
        }
        // Gestures are closed without a success flag here, so a failed load does not set
        // no-more-data; paging ends only through mNextPage.
        if(mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        }else if(mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
    }

    //取消关注
    private void cancelFollow(int position, AttentionListBean bean) {
        // The id is captured before the request because the success callback's parameter is also
        // named bean and hides this one.
        final String userId = bean.getUserId();
        showLoading(getContext());
        Api.getCancelFollow(null,bean.getUserId(),0,
                Api.REMOVEATTENTION, 1, new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString bean) {
                        dismissLoading();
                        // The row is looked up by userId, applied only after the server
                        // confirms the unfollow.
                        for (int i = 0; i < mItems.size(); i++) {
                            Object item = mItems.get(i);
                            // The instanceof check skips any row of another type, so a foreign
                            // item cannot cause a ClassCastException.
                            if (item instanceof AttentionListBean && TextUtils.equals(((AttentionListBean) item).getUserId(), userId)) {
                                mItems.remove(i);
                                mAdapter.notifyItemRemoved(i);
                                break;
                            }
                        }
                        ToastUtils.showCenter(R.string.author_remove_success);
                        // Removing the last row switches to the empty view, whose button finishes
                        // the host activity.
                        if (mItems.size() == 0){
                            mStateLayout.showError(R.drawable.bg_no_data_style_2,"您还没有关注的专家哦~", "去关注",view ->{
                                getActivity().finish();
                            });
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(message)){
                            ToastUtils.showCenter(message);
                        }else {
                            ToastUtils.showCenter(R.string.author_remove_fail);
                        }
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        ToastUtils.showCenter(R.string.author_remove_fail);
                    }
                });


    }

    private void showError() {
        // A new retry handler is built on each call; while offline it reschedules showError every
        // 500 ms after a tap.
        mStateLayout.showError(null, null, null, v -> {
            mStateLayout.showLoading();
            if (NetworkUtils.isNetAvailable()) {
                mPageNum = 1;
                getDataList();
            } else {
                mRefreshLayout.postDelayed(() -> {
                    if(isViewDestroyed) return;
                    showError();
                }, 500);
            }
        });
    }
}
