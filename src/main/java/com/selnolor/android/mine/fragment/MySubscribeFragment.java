/*
 * Lists the user's reserved matches grouped by date in a single list without paging, loaded with
 * Api.requestAttentionMatch on every resume and on pull-to-refresh. requestData replaces mItems
 * and then calls refreshState, which dismisses the loading dialog, picks the content or empty
 * view, and closes any refresh gesture. Cancelling a reservation goes through a confirm dialog,
 * then Api.getCancelFollow, then a full reload. An offline resume shows an error view whose tap
 * retries when the network is back, and otherwise shows the error view again.
 */
package com.selnolor.android.mine.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.entity.AnchorReserveMatch;
import com.selnolor.android.live.entity.AnchorReserveMatchResponse;
import com.selnolor.android.live.entity.ReserveDateMatchBean;
import com.selnolor.android.live.viewbinder.MatchDateAnchorViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * @Description: 我的预约
 */
public class MySubscribeFragment extends BaseRecyclerViewFragment {

    public static MySubscribeFragment getInstance() {
        return new MySubscribeFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The whole list comes in one response, so load-more is turned off and loadMore does
        // nothing.
        mRefreshLayout.setEnableLoadMore(false);
        MatchDateAnchorViewBinder viewBinder = new MatchDateAnchorViewBinder();
        viewBinder.setItemClickListener(new MatchDateAnchorViewBinder.onItemClickListener() {
            @Override
            public void onReserveClick(int position, AnchorReserveMatch item) {
                CustomDialog customDialog = new CustomDialog(getContext());
                customDialog.setMessage("确定取消预约本场比赛?");
                customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                    dialog.dismiss();
                    showLoading(getContext());
                    // The match id is sent as a string together with its match type and
                    // Api.REMOVEATTENTION. On success the list is reloaded from the server rather
                    // than edited locally.
                    Api.getCancelFollow(null, item.getId() + "", item.getMatchType(), Api.REMOVEATTENTION, 2,
                            new RequestCallback<ResString>() {
                                @Override
                                public void onSucceed(ResString resString) {
                                    dismissLoading();
                                    // The text follows the item's isReserve at click time: 1 gives
                                    // 已取消预约, and any other value gives 已预约.
                                    ToastUtils.showCenter(item.getIsReserve() == 1 ? "已取消预约" : "已预约");
                                    requestData();

                                }

                                @Override
                                public void onFailed(int code, String message) {
                                    // Every callback dismisses the loading dialog opened before
                                    // the request, so it never stays on screen after a reply.
                                    dismissLoading();
                                    if (StringUtils.isNotNull(message)) {
                                        ToastUtils.showCenter(message);
                                    } else {
                                        ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                                    }
                                }

                                @Override
                                public void onError() {
                                    dismissLoading();
                                    ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                                }
                            });
                });
                customDialog.show();
            }

            @Override
            public void onItemClick(AnchorReserveMatch item) {
                //进入详情
                MatchDetailActivity.enterMatchDetailActivity(getContext(), item.getId(), item.getMatchType(), "直播");
            }

            @Override
            public void onEmptyListener(String date) {
                // Every entry is cast to ReserveDateMatchBean, so mItems must hold only that type.
                // The loop removes the first group whose date matches, then breaks, because
                // removing shifts the later indexes down.
                for (int i = 0; i < mItems.size(); i++) {
                    ReserveDateMatchBean bean = (ReserveDateMatchBean) mItems.get(i);
                    if (bean.getDate().equals(date)) {
                        mItems.remove(i);
                        mAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
                if (mItems.size() == 0) {
                    mStateLayout.showEmpty(null, "您还没有预约赛事哦！");
                }
            }
        });
        mAdapter.register(ReserveDateMatchBean.class, viewBinder);
    }


    @Override
    protected void refresh() {
        // The loading dialog opened here is dismissed in refreshState when the request ends.
        showLoading(getContext());
        requestData();
    }

    @Override
    protected void loadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads on every resume, not only on first show, which is why onLazyLoad and
        // onSecondResume do nothing.
        if (NetworkUtils.isNetAvailable()) {
            showLoading(getContext());
            requestData();
        } else {
            showError();
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Success replaces the list even when the response is null or empty, which leaves it empty.
     * Failure keeps the old rows and toasts the server message or a fallback, and an error only
     * settles the state.
     */
    final void requestData() {
        Api.requestAttentionMatch(new RequestCallback<AnchorReserveMatchResponse>() {
            @Override
            public void onSucceed(AnchorReserveMatchResponse response) {
                mItems.clear();
                if (response != null && !Utils.isEmpty(response.getList())) {
                    mItems.addAll(response.getList());
                }
                refreshState(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("获取预约列表失败");
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                refreshState(false);
            }
        });
    }

    /**
     * isMore is true when the request succeeded. This also dismisses the loading dialog opened
     * by refresh, resume or cancel.
     */
    private void refreshState(boolean isMore) {
        dismissLoading();
        if (mItems.size() > 0 ) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0){
            mStateLayout.showEmpty(R.drawable.bg_no_data_style_2, "您还没有预约赛事哦！");
        }
        // Load-more is disabled in initViews, so a pull gesture reaches the Refreshing branch and
        // finishes with success equal to isMore.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isMore);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isMore);
            mRefreshLayout.setNoMoreData(!isMore);
        }

    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * A retry tap shows the loading view and requests again when online. Offline, the error view
     * is shown again after 500 ms through the refresh layout's handler, which keeps this listener
     * in place for another tap.
     */
    private final View.OnClickListener onErrorClickListener = v -> {
        //重新加载
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            requestData();
        } else {
            mRefreshLayout.postDelayed(this::showError, 500);
        }
    };
}
