/*
 * Shows a list of suggested groups with the same header, footer and empty-placeholder scheme as
 * the friend finder; footer clicks page through results and each response replaces the list.
 * Tapping a group opens its chat when its follow state is 1, otherwise opens the group info screen
 * through an ActivityResultLauncher. When that screen returns MessageGroupInfoActivity.RESULT_CODE
 * with a group id, the launcher callback marks the matching row as followed and redraws it. page
 * and nextPage are shared between the footer handler and the request callback.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.entity.FindGroupListBean;
import com.selnolor.android.message.entity.FindGroupResponse;
import com.selnolor.android.message.viewbinder.FindFriendFootViewBinder;
import com.selnolor.android.message.viewbinder.FindFriendHeaderViewBinder;
import com.selnolor.android.message.viewbinder.FindFriendNoDataViewBinder;
import com.selnolor.android.message.viewbinder.FindGroupViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

public class FindGroupActivity extends BaseRecyclerViewActivity {

    /**
     * Page sent by the next getInterestGroupList call; reset to 1 when the server reports no
     * further page.
     */
    private int page = 1;
    /**
     * next value from the last successful response; 0 means no further page.
     */
    private int nextPage = 0;
    /**
     * Created in enterGroupInfo during initView; both click paths use it to open the info screen
     * and receive its result.
     */
    private ActivityResultLauncher<Intent> mResultLauncher;

    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, FindGroupActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Empty because both pull gestures are disabled in initView; the footer click drives loading.
     */
    @Override
    protected void refresh() {
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout llBaseHeader = findViewById(R.id.ll_base_header);
        llBaseHeader.setBackgroundColor(Color.WHITE);
        tvTitle.setText("发现群");
        FindGroupViewBinder groupViewBinder = new FindGroupViewBinder(1,"");
        groupViewBinder.setOnClickListener(new FindGroupViewBinder.OnClickListener() {
            // A follow state of 1 opens the chat directly; any other value opens the info screen,
            // whose result can later set the state to 1.
            @Override
            public void onItemClick(FindGroupListBean group) {
                if (group.getFollowState() == 1) {
                    GroupChatActivity.enterGroupChat(FindGroupActivity.this, group.getId());
                } else {
                    Intent intent = new Intent(FindGroupActivity.this, MessageGroupInfoActivity.class);
                    intent.putExtra("group_id", group.getId());
                    mResultLauncher.launch(intent);
                }
            }

            // The follow button acts exactly like a row tap; position is not used.
            @Override
            public void addFollow(FindGroupListBean group, int position) {
                if (group.getFollowState() == 1) {
                    GroupChatActivity.enterGroupChat(FindGroupActivity.this, group.getId());
                } else {
                    Intent intent = new Intent(FindGroupActivity.this, MessageGroupInfoActivity.class);
                    intent.putExtra("group_id", group.getId());
                    mResultLauncher.launch(intent);
                }
            }
        });
        FindFriendHeaderViewBinder headerViewBinder = new FindFriendHeaderViewBinder(1);
        headerViewBinder.setOnItemClickListener(new FindFriendHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onSearchClick() {
                //搜索功能
                SearchGroupActivity.enterActivity(FindGroupActivity.this);

            }

            @Override
            public void onMineFollow() {
                //我的群聊列表
                MessageGroupListActivity.enter(FindGroupActivity.this);
            }
        });
        FindFriendFootViewBinder footViewBinder = new FindFriendFootViewBinder();
        // Example: page 2 with nextPage 0 wraps back to page 1; page 1 with nextPage 0 only shows
        // a toast; a nonzero nextPage moves page up by one.
        footViewBinder.setOnItemClickListener(() -> {
            if (nextPage == 0) {
                if (page == 1) {
                    ToastUtils.show("暂无更多数据");
                } else {
                    page = 1;
                    getInterestGroupList();
                }
            } else {
                page += 1;
                getInterestGroupList();
            }
        });
        FindFriendNoDataViewBinder noDataViewBinder = new FindFriendNoDataViewBinder();
        // Row type follows the item's class: String header, Integer footer, Boolean placeholder,
        // group bean for each group row.
        mAdapter.register(String.class, headerViewBinder);
        mAdapter.register(Integer.class, footViewBinder);
        mAdapter.register(Boolean.class, noDataViewBinder);
        mAdapter.register(FindGroupListBean.class, groupViewBinder);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        // AndroidX requires registerForActivityResult before the activity is started, so the
        // launcher is registered here during setup, ahead of any click that launches it.
        enterGroupInfo();
        clearList();
        getInterestGroupList();
    }

    private void enterGroupInfo() {
        mResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    // Cancelled or other results are ignored; both data and this exact result code
                    // are required.
                    if (data == null || resultCode != MessageGroupInfoActivity.RESULT_CODE) return;
                    // A missing extra gives 0, which matches only a bean whose id is 0.
                    int groupId = data.getIntExtra("group_id", 0);
                    // Stops at the first bean with that id; the header, footer and placeholder
                    // entries fail the type check and are skipped.
                    for (int i = 0; i < mItems.size(); i++) {
                        if (mItems.get(i) instanceof FindGroupListBean && ((FindGroupListBean) mItems.get(i)).getId() == groupId) {
                            ((FindGroupListBean) mItems.get(i)).setFollowState(1);
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                });
    }

    //感兴趣群聊列表
    private void getInterestGroupList() {
        // Sends an empty first argument, the current page and a page size of 10.
        Api.getInterestGroupList("", page, 10, new RequestCallback<FindGroupResponse>() {
            @Override
            public void onSucceed(FindGroupResponse result) {
                if (result != null) {
                    nextPage = result.getNext();
                    clearList();
                    // A non-empty page gets the footer marker after the groups; an empty one gets
                    // the placeholder instead.
                    if (!Utils.isEmpty(result.getGroupList())) {
                        mItems.addAll(result.getGroupList());
                        mItems.add(1);
                    } else {
                        mItems.add(false);
                    }
                }
                setListState(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.show(message);
                } else {
                    ToastUtils.show("获取感兴趣群聊失败");
                }
                // Any failure leaves just the header and the placeholder.
                clearList();
                mItems.add(false);
                setListState(false);
            }

            @Override
            public void onError() {
                ToastUtils.show("获取感兴趣群聊失败");
                clearList();
                mItems.add(false);
                setListState(false);

            }
        });
    }

    /**
     * Rebuilds begin with only the header string at position 0.
     */
    private void clearList() {
        mItems.clear();
        mItems.add("头部布局");
    }

    private void setListState(boolean success) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_friend_layout;
    }
}
