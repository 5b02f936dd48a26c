/*
 * Lists the groups the user has joined, inside the base fragment's refresh and state layouts. Lazy
 * load, pull-to-refresh and second resume all go through initData. When auto-login is off,
 * initData shows a login prompt. Otherwise it fetches the joined groups and replaces mItems with
 * them. It then pushes the new count to the host tab fragment or activity and picks the empty or
 * content state. Tapping a row opens that group's chat.
 */
package com.selnolor.android.group.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.data.adapter.GroupJoinInViewBinder;
import com.selnolor.android.group.activity.GroupImfoActivity;
import com.selnolor.android.group.create.entity.GroupHasJoinRes;
import com.selnolor.android.group.main.TabGroupActivity;
import com.selnolor.android.group.main.TabGroupFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;

/**
 * goal 我的群组
 */
public class GroupJoinInFragment extends BaseRecyclerViewFragment implements GroupJoinInViewBinder.OnViewBinderInterface {


    /**
     * 实例化Fragment
     */
    public static Fragment getInstance() {
        return new GroupJoinInFragment();
    }

    @Override
    protected void loadMore() {

        // The joined-groups request takes no page argument, so load-more only ends its footer
        // animation and reports success.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh reloads the whole list.
        initData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // The loading state is shown only here, so refresh and resume keep the current content
        // visible while reloading.
        mStateLayout.showLoading();
        initData();
    }

    @Override
    protected void onSecondResume() {
        initData();
    }

    //获取数据
    private void initData() {
        // Without auto-login no request is sent. The state layout shows the no-groups picture with
        // a button that opens LoginActivity.
        if (!LoginService.isAutoLogin()) {
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.group_lackof), "您还没有加入任何群组", "立即登录", v -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            });
            return;
        }

        Api.requestGroupJoinIn(new RequestCallback<GroupHasJoinRes>() {
            @Override
            public void onSucceed(GroupHasJoinRes res) {
                // The response can arrive after the view is gone. Each callback returns early in
                // that case, so no views are touched.
                if (isViewDestroyed) {
                    return;
                }

                setAdapter(res);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // Retry goes through onLazyLoad, so the loading state shows again before the new
                // request.
                mStateLayout.showError(0, msg, null, v -> {
                    onLazyLoad();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError();
            }
        });
    }

    //设置适配器
    private void setAdapter(GroupHasJoinRes res) {
        // Clearing first makes each load replace the list instead of appending to it.
        if (mItems.size() != 0) {
            mItems.clear();
        }


        mItems.addAll(res.getData());
        mAdapter.notifyDataSetChanged();

        // The count is sent after the list is refilled, so the host sees the new size.
        setGroupSize();
        setNoData();
    }

    //通知群组个数
    private void setGroupSize() {
        // The host is either a parent TabGroupFragment or, when there is no parent fragment,
        // TabGroupActivity. The cast relies on one of these two.
        if (getParentFragment() != null) {
            ((TabGroupFragment) getParentFragment()).setGroupSize(mItems.size());
        } else {
            if (getActivity() != null) {
                ((TabGroupActivity) getActivity()).setGroupSize(mItems.size());
            }
        }
    }

    //设置空数据
    private void setNoData() {
        // Both indicators are stopped, whichever of refresh or load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (!LoginService.isAutoLogin()) {
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.group_lackof), "您还没有加入任何群组", "立即登录", v -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            });
        } else {
            // With no items the list is hidden and the empty state shows. Otherwise the list is
            // shown again.
            if (mItems.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mStateLayout.showEmpty();
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mStateLayout.showContent();
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // 注册数据类，绑定ViewBinder
        this.mAdapter.register(GroupHasJoinRes.DataBean.class, new GroupJoinInViewBinder(this));

        // 0 is the fully transparent color int.
        mRecyclerView.setBackgroundColor(0);
    }

    //点击群组
    @Override
    public void onItemClick(GroupHasJoinRes.DataBean dataBean) {
        GroupImfoActivity.enterGroupChat(getActivity(), dataBean.getId());
    }
}
