/*
 * Shows the signed-in user's followed authors as a paged vertical list, opens an entry's expert
 * page on tap, and unfollows an entry after a confirm dialog. onLazyLoad, refresh, onSecondResume,
 * loadMore and the retry listener all feed requestData. Its callback rebuilds or extends mItems,
 * moves `page` forward only when a non-empty page arrives, and then calls refreshState.
 * refreshState chooses between the content and empty views and closes whichever pull gesture is
 * running. removeAuthor changes mItems only in its success callback, and every network callback
 * returns early once isViewDestroyed is set.
 */
package com.selnolor.android.mine.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.AttentionListBean;
import com.selnolor.android.live.entity.AttentionListResponse;
import com.selnolor.android.mine.adapter.AttentionAuthorViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class AttentionAuthorFragment extends BaseRecyclerViewFragment {
    private CustomDialog customDialog;
    /**
     * Next page to request, starting at 1. It goes back to 1 on refresh, second resume and retry,
     * and advances only after a non-empty page, so loadMore can send the current value as it is.
     */
    private int page = 1;
    public static AttentionAuthorFragment getInstance() {
        return new AttentionAuthorFragment();
    }

    @Override
    protected void loadMore() {
        // Nothing is reset here; this depends on the previous successful load having already
        // advanced `page`.
        requestData();
    }

    @Override
    protected void refresh() {
        page = 1;
        showLoading(getContext());
        // refreshState sets no-more-data whenever a load-more comes back empty or fails, so a
        // refresh must clear it before load-more can fire again.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        AttentionAuthorViewBinder binder = new AttentionAuthorViewBinder(4);
        binder.setOnRemoveClickListener(new AttentionAuthorViewBinder.OnRemoveClickListener() {
            @Override
            public void onClickRemove(int position, AttentionListBean attentionListBean) {
                // The dialog is created once and reused; each click resets the title and both
                // buttons so the confirm lambda captures this row's position and bean.
                if (customDialog == null) {
                    customDialog = new CustomDialog(getContext());
                }
                customDialog.setTitle("确定取消关注吗?");
                customDialog.setCancel(ResourceUtils.getString(R.string.cancel), (dialog -> {
                    dialog.dismiss();
                }));
                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), (dialog -> {
                    removeAuthor(position, attentionListBean);
                }));
                customDialog.show();
            }

            @Override
            public void onClickItem(AttentionListBean attentionListBean) {
                try {
                    // userId is a String; parseInt throws on null or non-numeric ids, and the
                    // catch turns that into a tap that does nothing.
                    ExpertPageActivity.enter(getActivity(), Integer.parseInt(attentionListBean.getUserId()),1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Every row uses this binder, and the cast in removeAuthor depends on mItems holding only
        // AttentionListBean.
        mAdapter.register(AttentionListBean.class,binder);
    }

    private void removeAuthor(int position, AttentionListBean attentionListBean) {
        showLoading(getContext());
        Api.getCancelFollow(null,
                attentionListBean.getUserId(),
                0, Api.REMOVEATTENTION, 1, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString bean) {
                // The response can arrive after the view is gone, and touching mItems, the adapter
                // or mStateLayout then is skipped.
                if(isViewDestroyed) return;
                dismissLoading();
                // The row is looked up by userId, applied only after the server confirms.
                for (int i = 0; i < mItems.size(); i++) {
                    if (TextUtils.equals(((AttentionListBean) mItems.get(i)).getUserId(), attentionListBean.getUserId())) {
                        mItems.remove(i);
                        mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
                // Removing the last row shows the same empty view that refreshState uses; its
                // button finishes the host activity.
                if (mItems.size() == 0){
                    mStateLayout.showError(R.drawable.bg_no_data_style_2,"您还没有关注的作者哦~", "去关注",view ->{
                        getActivity().finish();
                    });
                }
                ToastUtils.showCenter(R.string.author_remove_success);
            }

            @Override
            public void onFailed(int code, String message) {
                if(isViewDestroyed) return;
                dismissLoading();
                // The server's message is preferred, with the generic failure string used when it
                // is null or empty.
                if (!TextUtils.isEmpty(message)){
                    ToastUtils.showCenter(message);
                }else {
                    ToastUtils.showCenter(R.string.author_remove_fail);
                }
            }

            @Override
            public void onError() {
                if(isViewDestroyed) return;
                dismissLoading();
                ToastUtils.showCenter(R.string.author_remove_fail);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void requestData() {
        // Requests `page` with a page size of 8; `page` is read again inside the callback, so it
        // must not change while the request is in flight.
        Api.requestMyAttentionRoomListByPage(4, page, 8,
                new RequestCallback<AttentionListResponse>() {
                    @Override
                    public void onSucceed(AttentionListResponse attentionListResponse) {
                        if(isViewDestroyed) return;
                        boolean isSucceed = false;
                        // On page 1 the list is replaced, so a refresh that returns nothing leaves
                        // mItems empty and refreshState shows the empty view.
                        if(page == 1){
                            mItems.clear();
                        }
                        if (attentionListResponse != null && !Utils.isEmpty(attentionListResponse.getList())) {
                            mItems.addAll(attentionListResponse.getList());
                            if(page == 1){
                                mAdapter.notifyDataSetChanged();
                            }else {
                                // The insert starts where the new rows begin, e.g. 8 existing rows
                                // plus 5 returned gives size 13, insert at 8 with count 5.
                                mAdapter.notifyItemRangeInserted(mItems.size() - attentionListResponse.getList().size(),attentionListResponse.getList().size());
                            }
                            isSucceed = true;
                            page++;
                        }else {
                            // An empty later page leaves mItems untouched and does not advance
                            // `page`, so the next load-more asks for the same page again.
                            if(page == 1){
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // A null or empty response reaches refreshState as false, which ends a
                        // load-more with no-more-data set.
                        refreshState(isSucceed);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if(isViewDestroyed) return;
                        if (!TextUtils.isEmpty(message)){
                            ToastUtils.showCenter(message);
                        }
                        // Both branches close the loading state; only the offline branch then
                        // replaces the view with the retry error screen.
                        if (NetworkUtils.isNetAvailable()) {
                            refreshState(false);
                        } else {
                            refreshState(false);
                            showError();
                        }
                    }

                    @Override
                    public void onError() {
                        if(isViewDestroyed) return;
                        ToastUtils.showCenter("获取作者列表失败");
                        refreshState(false);
                    }
                });
    }

    private void refreshState(boolean isSucceed) {
        dismissLoading();
        // state 1: content shown, state 2: empty/error shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if(mItems.size() == 0 && mStateLayout.getCurrentState() != 2){
            mStateLayout.showError(R.drawable.bg_no_data_style_2,"您还没有关注的作者哦~", "去关注",view ->{
                getActivity().finish();
            });
        }
        // Only a gesture the user started is finished; lazy loads and second-resume loads leave
        // the layout idle, so neither branch runs.
        if(mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh(isSucceed);
        }else if(mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore(isSucceed);
            // Any failed or empty load-more marks the end of the list until refresh or
            // onSecondResume clears the flag.
            mRefreshLayout.setNoMoreData(!isSucceed);
        }
    }

    @Override
    protected void onLazyLoad() {
        showLoading(getContext());
        requestData();
    }

    @Override
    protected void onSecondResume() {
        // Later resumes reload from page 1 without the loading dialog; offline they go straight to
        // the retry error view.
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            mRefreshLayout.setNoMoreData(false);
            requestData();
        } else {
            showError();
        }
    }

    /**
     * Kept in a field so every showError call attaches the same retry handler.
     */
    private View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            // When still offline, the loading view shows for 500 ms and then the error view
            // returns; the guard skips this if the view was destroyed in the meantime.
            mRefreshLayout.postDelayed(() -> {
                if(isViewDestroyed) return;
                showError();
            }, 500);
        }
    };


    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

}
