/*
 * Lists a group's members and runs each member action through request, which calls the server off
 * the main thread. Only on success does it change the member in place and rebind that row with a
 * payload, or remove the row. The list comes from GroupViewModel: initData observes it once and
 * asks for it, and refresh or a retry asks again. Each result rebuilds the whole list, managers
 * first. Pending calls are disposed in onDestroy.
 */
package com.selnolor.android.group.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.message.activity.UserDetailActivity;
import com.selnolor.android.message.datasource.MessageDataSource;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.message.viewbinder.GroupMemberItemViewBinder;
import com.selnolor.android.message.viewbinder.ManagerGroupMemberItemViewBinder;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 群成员管理 of a chat group, for its owner or a manager (roleType, the viewer's role): each
 * member (swiped open) can be muted or unmuted, made a manager or a member again (by the owner),
 * or removed; a tap shows the member.
 */
public class GroupMemberActivity extends BaseRecyclerViewActivity {
    /**
     * Intent keys written by enter and read in initView.
     */
    private static final String EXTRA_GROUP_ID = "extra_group_id";
    private static final String EXTRA_ROLE_TYPE = "extra_role_type";

    /**
     * Falls back to 0 when the intent has no group id.
     */
    private int groupId;
    private GroupViewModel groupViewModel;
    /**
     * Source of the member calls; each subscription goes into disposables so onDestroy can cancel
     * it.
     */
    private final MessageDataSource dataSource = new MessageDataSource();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void enter(Context context, int groupId, int roleType) {
        context.startActivity(new Intent(context, GroupMemberActivity.class)
                .putExtra(EXTRA_GROUP_ID, groupId).putExtra(EXTRA_ROLE_TYPE, roleType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void initView() {
        super.initView();
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        if (tvTitle != null) tvTitle.setText(R.string.title_group_member);
        mRefreshLayout.setEnableLoadMore(false);
        // The viewer's role goes to the binder, which decides which actions a row offers; without
        // the extra it is 3.
        ManagerGroupMemberItemViewBinder viewBinder = new ManagerGroupMemberItemViewBinder(getIntent().getIntExtra(EXTRA_ROLE_TYPE, 3));
        viewBinder.setmListener(new ManagerGroupMemberItemViewBinder.ManagerGroupMemberClickListener() {
            @Override
            public void onItemClick(int position, GroupMember groupMember) {
                UserDetailActivity.enter(GroupMemberActivity.this, groupMember.getUserId(), "");
            }

            @Override
            public void onClickDisableSpeak(int position, GroupMember groupMember) {
                // Toggle: a hasSpeaking of 0 requests 1, and any other value requests 0; the local
                // value changes only after the server says ok.
                int hasSpeaking = groupMember.getHasSpeaking() == 0 ? 1 : 0;
                request(dataSource.setMemberSpeak(groupId, groupMember.getUserId(), hasSpeaking), () -> {
                    groupMember.setHasSpeaking(hasSpeaking);
                    // The payload rebinds just the speaking state of this row instead of the whole
                    // item.
                    mAdapter.notifyItemChanged(position, GroupMemberItemViewBinder.PAYLOAD_SPEAKABLE);
                });
            }

            @Override
            public void onClickSetManager(int position, GroupMember groupMember) {
                // Toggle: role 2 becomes 3, and any other role becomes 2; for example a member
                // with 3 is made 2.
                int roleType = groupMember.getRoleType() == 2 ? 3 : 2;
                request(dataSource.setMemberRole(groupId, groupMember.getUserId(), roleType), () -> {
                    groupMember.setRoleType(roleType);
                    mAdapter.notifyItemChanged(position, GroupMemberItemViewBinder.PAYLOAD_ROLE);
                });
            }

            @Override
            public void onClickDelete(int position, GroupMember groupMember) {
                // The member is removed by object, not by index, because positions may have
                // shifted since the tap; the whole list is then redrawn.
                request(dataSource.removeMember(groupId, groupMember.getUserId()), () -> {
                    mItems.remove(groupMember);
                    mAdapter.notifyDataSetChanged();
                });
            }
        });
        mAdapter.register(GroupMember.class, viewBinder);
    }

    @Override
    protected void initData() {
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // Each answer, from the first load, a refresh or a retry, arrives in showMembers.
        groupViewModel.groupMemberResult().observe(this, this::showMembers);
        showLoading();
        groupViewModel.requestGroupMember(groupId);
    }

    private void showMembers(BaseResponseBean<GroupMemberResponse> response) {
        // Ends the pull-to-refresh on every answer, failed or not.
        mRefreshLayout.finishRefresh();
        if (response == null || !response.isOk() || response.getData() == null) {
            // A failed or empty answer shows the error view, whose retry asks for the list again.
            showError(v -> groupViewModel.requestGroupMember(groupId));
            return;
        }
        // The list is rebuilt from scratch: managers first, then each users bucket's list in the
        // order given; null parts are skipped.
        mItems.clear();
        if (response.getData().getManager() != null) mItems.addAll(response.getData().getManager());
        if (response.getData().getUsers() != null) {
            for (GroupMemberResponse.UsersBean users : response.getData().getUsers()) {
                if (users.getList() != null) mItems.addAll(users.getList());
            }
        }
        mAdapter.notifyDataSetChanged();
        showContent();
    }

    /**
     * Runs one member call on the io scheduler and handles it on the main thread; onOk runs only
     * for an ok answer, otherwise a toast shows.
     */
    private void request(Flowable<BaseResponseBean<Object>> flowable, Runnable onOk) {
        disposables.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isOk()) {
                        onOk.run();
                    } else {
                        // Shows the server's message, or the generic failure text when that
                        // message is empty.
                        ToastUtils.showCenter(TextUtils.isEmpty(response.getMsg()) ? ResourceUtils.getString(R.string.toast_operation_fail) : response.getMsg());
                    }
                }, throwable -> ToastUtils.showCenter(R.string.toast_operation_fail)));
    }

    @Override
    protected void refresh() {
        // A pull-to-refresh reloads the whole member list.
        groupViewModel.requestGroupMember(groupId);
    }

    /**
     * Empty, since load-more is turned off in initView.
     */
    @Override
    protected void loadMore() {
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onDestroy() {
        // Disposes pending calls so none of their callbacks runs after the screen is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}
