/*
 * Lists a user's upcoming reservable matches, grouped under date entries, and lets the user
 * reserve or cancel each match. requestData fetches the whole list for mUserId in one request and
 * replaces mItems. Both refresh and load-more gestures are disabled, so reloads come from
 * onLazyLoad, onSecondResume, refresh and the error view's retry. Every response ends in
 * refreshState, which switches between the list and the no-data view. A reserve tap goes through
 * setReservedState, which flips the match's isReserve flag only after the server accepts; a tap
 * that would cancel an existing reservation asks for confirmation first.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youqiu.statelayout.StateLayout;

public class AnchorReserveFragment extends BaseRecyclerViewFragment {

    /**
     * Bundle key for the user id stored by getInstance and read in onLazyLoad; if the arguments
     * are missing, mUserId stays 0.
     */
    private static final String USER_ID = "USER_ID";

    private long mUserId;
    protected StateLayout mStateLayout;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    private LinearLayout mNoDataLayout;
    private TextView mNoDataTitle;

    public static AnchorReserveFragment getInstance(long userId){
        AnchorReserveFragment fragment = new AnchorReserveFragment();
        Bundle bundle =new Bundle();
        bundle.putLong(USER_ID,userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mRefreshLayout = mRootView.findViewById(R.id.refresh_layout_recyclerview);
        mStateLayout = mRootView.findViewById(R.id.state_layout_recycler_view);
        mNoDataLayout = mRootView.findViewById(R.id.no_data_layout);
        mNoDataTitle = mRootView.findViewById(R.id.tv_no_data_desc);

        mNoDataLayout.setVisibility(View.GONE);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setEnableRefresh(false);
        // Both gestures are off because the list arrives in a single request; loadMore is empty to
        // match.
        mRefreshLayout.setEnableLoadMore(false);

        MatchDateAnchorViewBinder binder = new MatchDateAnchorViewBinder();
        binder.setItemClickListener(new MatchDateAnchorViewBinder.onItemClickListener() {

            @Override
            public void onItemClick(AnchorReserveMatch data) {

            }

            @Override
            public void onEmptyListener(String date) {
                // Given a date the binder reports as empty, removes the first date entry that
                // matches and animates only that row; a date with no match removes nothing. Every
                // item is cast to ReserveDateMatchBean, so mItems must hold only that type.
                for (int index=0;index<mItems.size();index++){
                    if(((ReserveDateMatchBean) mItems.get(index)).getDate().equals(date)){
                        mItems.remove(index);
                        mAdapter.notifyItemRemoved(index);
                        break;
                    }
                }if(mItems.size()==0){
                    // Once the last date group is gone, the state layout's empty view replaces the
                    // list.
                    mStateLayout.showEmpty(null,"暂无预告");
                }
            }

            @Override
            public void onReserveClick(int position,AnchorReserveMatch match) {
                // Cancelling (isReserve 1) asks for confirmation first; reserving sends the
                // request at once.
                if(match.getIsReserve()==1){
                    CustomDialog dialog = new CustomDialog(getContext());
                    dialog.setMessage("确定取消预约本场比赛?");
                    dialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                    dialog.setConfirm(ResourceUtils.getString(R.string.confirm), d -> {
                        d.dismiss();
                        setReservedState(position,match);
                    });
                    dialog.show();
                }else{
                    setReservedState(position,match);
                }
            }
        });
        mAdapter.register(ReserveDateMatchBean.class,binder);
    }

    //设置预约取消预约状态
    private void setReservedState(int position,AnchorReserveMatch item){
        showLoading(getContext());
        // The fourth argument is 2 when the match is currently reserved and 1 otherwise, so the
        // request names the change being asked for.
        Api.getCancelFollow(null, item.getMatchId() + "", item.getMatchType(),
                item.getIsReserve()==1?2:1, 2, new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString result) {
                        dismissLoading();
                        // The flag flips only after success, so the toast reads the new state: a
                        // match at 0 becomes 1 and shows the reserved message. The whole list is
                        // then redrawn.
                        item.setIsReserve(item.getIsReserve() == 1 ? 0 : 1);
                        ToastUtils.showCenter(item.getIsReserve() == 1 ? "预约成功" : "已取消预约");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int errCode, String errorMsg) {
                        dismissLoading();
                        if (StringUtils.isNotNull(errorMsg)) {
                            ToastUtils.showCenter(errorMsg);
                        } else {
                            // On failure the flag is unchanged, so isReserve 1 means a cancel
                            // failed and 0 means a reserve failed.
                            ToastUtils.showCenter(item.getIsReserve() == 1 ?
                                    "取消预约失败，稍后再试" : "预约失败，稍后再试");
                        }
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        ToastUtils.showCenter(item.getIsReserve() == 1 ?
                                "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_info_child_layout;
    }

    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            mUserId = getArguments().getLong(USER_ID, 0);
        }
        showLoading(getContext());
        requestData();
     }

    @Override
    protected void onSecondResume() {
        // With no network, shows the error view instead of requesting; its retry click takes over.
        if (NetworkUtils.isNetAvailable()) {
            showLoading(getContext());
            requestData();
        } else {
            showError();
        }
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {
        showLoading(getContext());
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void requestData(){
        Api.getAnchorMatchList(mUserId, new RequestCallback<AnchorReserveMatchResponse>() {

            @Override
            public void onSucceed(AnchorReserveMatchResponse result) {
                // Ignores responses that arrive after the view is gone, since everything below
                // touches views.
                if (isViewDestroyed || getContext()==null) {
                    return;
                }
                // The list is always replaced, never appended, so a null or empty result clears
                // what was shown.
                mItems.clear();
                if(result!=null&&!Utils.isEmpty(result.getList())){
                    mItems.addAll(result.getList());
                }
                // loadSuc is true only when items came back, so an empty list counts as
                // unsuccessful for the refresh layout.
                refreshState(mItems.size()>0);
                mAdapter.notifyDataSetChanged();
              }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                if(!TextUtils.isEmpty(errorMsg)){
                    ToastUtils.showCenter(errorMsg);
                }else{
                    ToastUtils.showCenter("获取预告列表失败");
                }
                // After a failure, mItems keeps the previous list, so refreshState still shows it
                // if it had items.
                refreshState(false);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("获取预告列表失败");
                refreshState(false);
            }
        });
    }

    //刷新列表状态
    private void refreshState(boolean loadSuc) {
        // Runs on every response: hides the dialog, shows content, then picks the list or the
        // no-data view by the size of mItems.
        dismissLoading();
        mStateLayout.showContent();
        if (mItems.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNoDataTitle.setText("暂无预告，看看其他内容吧～");
        }
        // Finishes only the gesture the layout is in, passing loadSuc as its success flag; after a
        // load-more, a failed or empty response also marks that there is no more data.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(loadSuc);
        } else if(mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore(loadSuc);
            //设置已加载所有数据
            mRefreshLayout.setNoMoreData(!loadSuc);
        }
    }

    private void showError(){
        // Every error view uses the same listener field, so showing it again after the delay keeps
        // the same retry behaviour.
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * On retry with network, requests again, and the loading view stays until refreshState shows
     * content; without network, shows the error view again after 500 ms and waits for another
     * click.
     */
    private View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                showError();
            }, 500);
        }
    };
}
