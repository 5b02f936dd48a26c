/*
 * Lists the groups the current user belongs to, with a count footer and an empty-state panel.
 * requestGroupList runs on each onResume and on pull-to-refresh. It replaces mItems, tags each
 * group with the current user id, stores it through GroupInfoDao when that id is positive, and
 * appends the group count as an Integer item. refreshState then chooses between the list and the
 * no-data panel and ends any running refresh. Paging is disabled, so loadMore does nothing.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.adapter.GroupListViewBinder;
import com.selnolor.android.message.adapter.MessageGroupFooterItemViewBinder;
import com.selnolor.android.message.dao.GroupInfoDao;
import com.selnolor.android.message.entity.GroupInfoModel;
import com.selnolor.android.message.entity.GroupListModel;
import com.selnolor.android.utils.Utils;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MessageGroupListActivity extends BaseRecyclerViewActivity {


    public static void enter(Context context) {
        Intent intent = new Intent(context, MessageGroupListActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @BindView(R.id.fl_search)
    RelativeLayout flSearch;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_group_no_data)
    LinearLayout llNoData;

    private int page = 1;
    /**
     * Only used by refreshState: a result with fewer than 10 groups marks the list as having no
     * more data.
     */
    private int pageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_list;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Reloading on every resume keeps the list current after the user joins or leaves a group
     * elsewhere, for example through MessageGroupInfoActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        requestGroupList();
    }

    private void requestGroupList() {
        Api.getGroupList(new RequestCallback<GroupListModel>() {
            @Override
            public void onSucceed(GroupListModel response) {
                if (!mItems.isEmpty() || mItems.size() > 0) {
                    mItems.clear();
                }
                int size = 0;
                if (!Utils.isEmpty(response.getData())) {
                    size = response.getData().size();

                    // The server rows are tagged with the local user id before being shown and
                    // stored, so cached groups belong to whoever is logged in.
                    for (GroupInfoModel groupInfoModel : response.getData()) {

                        groupInfoModel.setUserId(MyApp.getContext().getMyId());
                        mItems.add(groupInfoModel);

                        // Storing happens only when the user id is positive.
                        if (MyApp.getContext().getMyId() > 0) {
                            GroupInfoDao.insertOrReplace(groupInfoModel);
                        }
                    }
                    // This Integer becomes the footer row through the Integer binder registered in
                    // initView; for example, 4 groups give the items g1, g2, g3, g4 and 4. The
                    // footer is added only when the server returned at least one group.
                    mItems.add(size);
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshState(0);
            }

            @Override
            public void onError() {
                refreshState(0);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("群聊");
        // Load-more is switched off, so only pull-to-refresh and onResume trigger requests.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        GroupListViewBinder groupListViewBinder = new GroupListViewBinder();
        MessageGroupFooterItemViewBinder footerItemViewBinder = new MessageGroupFooterItemViewBinder();
        // MultiTypeAdapter picks a binder by item class: GroupInfoModel rows use the group binder,
        // and the Integer count uses the footer binder.
        mAdapter.register(GroupInfoModel.class, groupListViewBinder);
        mAdapter.register(Integer.class, footerItemViewBinder);

        groupListViewBinder.setOnItemClickListener(groupInfoModel -> {
            GroupChatActivity.enterGroupChat(MessageGroupListActivity.this, groupInfoModel.getId());
        });
    }

    @Override
    protected void refresh() {
        requestGroupList();
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * pageCount is the number of groups just received, or 0 on failure. When items exist, the list
     * is shown; when none exist, the no-data panel is shown. A running refresh or load finishes as
     * a success only if pageCount > 0. For example, 3 groups set no-more-data because 3 < 10,
     * while 10 groups clear that flag.
     */
    protected void refreshState(int pageCount) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            flContent.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            flContent.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(pageCount > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(pageCount > 0);
        }
        mRefreshLayout.setNoMoreData(!(pageCount >= pageSize));
    }

    @OnClick(R.id.fl_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
                // Opens the contact search screen with the arguments 2 and an empty string.
                SearchByContactActivity.enter(this, 2, "");
                break;

        }
    }
}
