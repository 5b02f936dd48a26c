/*
 * Shows a paged list of recommended groups and lets the user open one or apply to join it. PAGE is
 * shared state: refresh and second resume reset it to 1, load-more increments it, and initData
 * requests that page with PAGE_SIZE. On failure PAGE rolls back one step, and setAdapter appends
 * unless PAGE is 1. Joining checks login, then shows a slide verification dialog, then posts the
 * request. The result is parsed on the UI thread and, on success, switches the host to tab 1.
 */
package com.selnolor.android.group.fragment;

import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.CustomVerifyDialog;
import com.selnolor.android.data.adapter.GroupRecommendViewBinder;
import com.selnolor.android.group.activity.GroupImfoActivity;
import com.selnolor.android.group.create.entity.ApplyJoinReq;
import com.selnolor.android.group.create.entity.GroupRecommendRes;
import com.selnolor.android.group.main.TabGroupActivity;
import com.selnolor.android.group.main.TabGroupFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.settings.entity.ResTrue;

/**
 * goal 发现群组
 */
public class GroupRecommendFragment extends BaseRecyclerViewFragment implements GroupRecommendViewBinder.OnViewBinderInterface {

    /**
     * 1-based page for the next or current request. Changed by loadMore, refresh, onSecondResume
     * and the failure callbacks.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 10;
    /**
     * Request code used when opening group info for a result. 0x10 is 16.
     */
    public static int REQUEST_CODE_INTO_IMFO = 0x10;

    /**
     * 实例化Fragment
     */
    public static Fragment getInstance() {
        return new GroupRecommendFragment();
    }

    @Override
    protected void loadMore() {
        // For example, with page 1 shown, load-more asks for page 2, and setAdapter appends its
        // items.
        PAGE++;
        initData();
    }

    @Override
    protected void refresh() {
        PAGE = 1;
        initData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        initData();
    }

    @Override
    protected void onSecondResume() {
        PAGE = 1;
        initData();
    }

    //获取数据
    private void initData() {
        // Captures the page this request is for, so the failure callbacks roll back or retry that
        // page even if PAGE changes before the response arrives.
        final int requestPage = PAGE;

        Api.requestGroupRecommend(PAGE, PAGE_SIZE, new RequestCallback<GroupRecommendRes>() {
            @Override
            public void onSucceed(GroupRecommendRes res) {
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
                // Undoes the load-more increment. A failed page 3 leaves PAGE at 2, so the next
                // load-more asks for 3 again. A failed page 1 stays at 1.
                if (requestPage > 1) {
                    PAGE = requestPage - 1;
                }
                mStateLayout.showError(0, msg, null, v -> {
                    // Retry restores the failed page before reloading. A failed page 3 sets PAGE
                    // back to 3, and onLazyLoad requests page 3.
                    PAGE = requestPage;
                    onLazyLoad();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (requestPage > 1) {
                    PAGE = requestPage - 1;
                }
                mStateLayout.showError();
            }
        });
    }

    //设置适配器
    private void setAdapter(GroupRecommendRes res) {
        // Reads PAGE when the response arrives. Page 1 replaces the list, and any later page
        // appends to it.
        if (PAGE == 1) {
            mItems.clear();
        }
        // Only the entries inside the response's list are added to the adapter.
        mItems.addAll(res.getData().getList());
        mAdapter.notifyDataSetChanged();

        setNoData();
    }

    //设置空数据
    private void setNoData() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mItems.size() == 0) {
            mStateLayout.showEmpty(0, "暂无任何推荐群组哦~");
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // 注册数据类，绑定ViewBinder
        this.mAdapter.register(GroupRecommendRes.DataBean.ListBean.class, new GroupRecommendViewBinder(this));

        mRecyclerView.setBackgroundColor(0);
    }

    @Override
    public void onItemClick(GroupRecommendRes.DataBean.ListBean bean) {
        itemClickListener(bean);
    }

    @Override
    public void onJoin(GroupRecommendRes.DataBean.ListBean bean) {
        applyJoin(bean);
    }

    //申请加入
    private void applyJoin(GroupRecommendRes.DataBean.ListBean bean) {
        // The dialog and login screen both need an attached activity, so nothing happens without
        // one.
        if (getActivity() == null) {
            return;
        }


        //未登录
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        //滑动验证
        CustomVerifyDialog dialog = new CustomVerifyDialog(getActivity());
        // Progress updates are ignored until the slider reaches 100.
        dialog.setOnProgress((progress, isScrolling) -> {
            if (progress == 100) {
                //当滑动到100时，关掉，并做相关操作
                new Handler().postDelayed(() -> {
                    dialog.dismiss();

                    //申请加入
                    ApplyJoinReq req = new ApplyJoinReq();
                    req.setGroupId(bean.getId());
                    // The request body is ApplyJoinReq serialized by fastjson, with only groupId
                    // set.
                    String json = JSON.toJSONString(req);
                    HttpUtils.post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, json, result -> {
                        // applyResult moves to the UI thread itself before showing any toast.
                        applyResult(result);
                    });

                }, 1000);
            }
        });
        dialog.show();
    }

    //申请加入回调
    private void applyResult(String result) {
        // The response may come after the fragment has left its activity, and then it is dropped.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            // Any exception here, such as from a malformed body, is logged and shown as the
            // generic error toast.
            try {
                ResTrue rt = JSON.parseObject(result, ResTrue.class);
                // Only RES_CODE_SUCCESS counts as joined. Any other code toasts the server's
                // message.
                if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                    toast("加入成功");
                    jump2HasJoinPage();
                } else {
                    toast(rt.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }

    //加入成功后跳转到"已加入" tab
    private void jump2HasJoinPage() {
        // Tab index 1 is the page selected after joining. The host is the parent TabGroupFragment
        // when nested, otherwise TabGroupActivity.
        if (getParentFragment() != null) {
            ((TabGroupFragment) getParentFragment()).setCurrentItem(1);
        } else {
            if (getActivity() != null) {
                ((TabGroupActivity) getActivity()).setCurrentItem(1);
            }
        }
    }

    //item跳转
    private void itemClickListener(GroupRecommendRes.DataBean.ListBean bean) {
        // 已登录
        if (LoginService.isAutoLogin()) {
            // An isJoin value above 0 goes to the chat. A value of 0 or below goes to the group
            // info screen.
            if (bean.getIsJoin() > 0) {
                //是群聊成员 ——> 群聊
                toGroupChat(bean);
            } else {
                //非群聊成员 ——> 详情
                toGroupImfo(bean);
            }


        } else {
            // 未登录
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    //群聊
    private void toGroupChat(GroupRecommendRes.DataBean.ListBean bean) {
        GroupImfoActivity.enterGroupChat(getActivity(), bean.getId());
    }

    //群简介
    private void toGroupImfo(GroupRecommendRes.DataBean.ListBean bean) {
        Intent it = new Intent(getActivity(), GroupImfoActivity.class);
        // The group id is passed under the "groupId" extra key, and the screen opens with
        // REQUEST_CODE_INTO_IMFO.
        it.putExtra("groupId", bean.getId());
        startActivityForResult(it, REQUEST_CODE_INTO_IMFO);
    }
}
