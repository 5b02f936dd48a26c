/*
 * Lists the anchors the user follows, eight per page, and lets a row be unfollowed. requestData
 * asks for the current page and appends the reply, advancing page only when rows come back.
 * Refresh and the second resume reset page to 1, so the reply replaces the list. Unfollow goes
 * through a confirm dialog, then removeAnchor calls the API and drops the row on success.
 * refreshState runs after every list reply to pick the content or empty view and to finish the
 * running refresh or load-more.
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
import com.selnolor.android.mine.adapter.AttentionAnchorViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.expert.detail.ExpertPageActivity;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 关注-主播：关注的主播，每页 8 个，可取消关注。
 */
public class AttentionAnchorFragment extends BaseRecyclerViewFragment {
    //关注类型：主播
    private static final int TYPE_ANCHOR = 2;
    /**
     * Built on the first unfollow tap and reused; each tap sets the title and both buttons again,
     * so confirm acts on the row tapped last.
     */
    private CustomDialog customDialog;
    /**
     * Next page to ask for, starting at 1; loadMore just repeats requestData because the previous
     * non-empty reply already advanced page.
     */
    private int page = 1;

    public static AttentionAnchorFragment getInstance() {
        return new AttentionAnchorFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        AttentionAnchorViewBinder binder = new AttentionAnchorViewBinder();
        binder.setVideoItemClickListener(new AttentionAnchorViewBinder.VideoItemClickListener() {
            @Override
            public void cancelFollowListener(int pos, AttentionListBean bean) {
                if (customDialog == null) {
                    customDialog = new CustomDialog(getContext());
                }
                customDialog.setTitle("确定取消关注吗?");
                customDialog.setCancel(ResourceUtils.getString(R.string.cancel), dialog -> dialog.dismiss());
                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                    dialog.dismiss();
                    removeAnchor(pos, bean);
                });
                customDialog.show();
            }

            @Override
            public void onItemClickListener(int pos, AttentionListBean bean) {
                try {
                    // userId is text; a non-numeric value throws on parseInt, the exception is
                    // caught, and the tap then opens nothing.
                    ExpertPageActivity.enter(getActivity(), Integer.parseInt(bean.getUserId()), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.register(AttentionListBean.class, binder);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    protected void onSecondResume() {
        page = 1;
        requestData();
    }

    @Override
    protected void refresh() {
        page = 1;
        // Clears the no-more-data mark that an empty or failed load-more set in refreshState.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    private void requestData() {
        Api.requestMyAttentionRoomListByPage(TYPE_ANCHOR, page, 8, new RequestCallback<AttentionListResponse>() {
            @Override
            public void onSucceed(AttentionListResponse response) {
                // Replies can arrive after the view is gone; each callback returns early then,
                // before touching the list or views.
                if (isViewDestroyed) return;
                // Page 1 clears before the null check, so an empty first reply leaves an empty
                // list and refreshState shows the empty view.
                if (page == 1) mItems.clear();
                boolean isSucceed = false;
                if (response != null && !Utils.isEmpty(response.getList())) {
                    mItems.addAll(response.getList());
                    isSucceed = true;
                    // An empty reply leaves page as it was, so the next load-more asks for the
                    // same page again.
                    page++;
                }
                mAdapter.notifyDataSetChanged();
                refreshState(isSucceed);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                if (!TextUtils.isEmpty(message)) ToastUtils.showCenter(message);
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter("获取主播列表失败");
                refreshState(false);
            }
        });
    }

    private void removeAnchor(int position, AttentionListBean bean) {
        Api.getCancelFollow(null, bean.getUserId(), 0, Api.REMOVEATTENTION, TYPE_ANCHOR, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString result) {
                if (isViewDestroyed) return;
                // The row is looked up by userId: the list may have changed since the tap.
                for (int i = 0; i < mItems.size(); i++) {
                    if (TextUtils.equals(((AttentionListBean) mItems.get(i)).getUserId(), bean.getUserId())) {
                        // Only the first matching row is removed; if none matches, the list is
                        // left as is but the success toast still shows.
                        mItems.remove(i);
                        mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
                // Passing true still updates the state view, so removing the last row switches to
                // the empty view.
                refreshState(true);
                ToastUtils.showCenter(R.string.author_remove_success);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.author_remove_fail) : message);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.author_remove_fail);
            }
        });
    }

    /**
     * For a load-more, isSucceed also sets no-more-data: a page 2 that brings 3 rows keeps loading
     * open, while an empty page 3 or a failure closes it until refresh.
     */
    private void refreshState(boolean isSucceed) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "您还没有关注的主播哦~");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isSucceed);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isSucceed);
            mRefreshLayout.setNoMoreData(!isSucceed);
        }
    }
}
