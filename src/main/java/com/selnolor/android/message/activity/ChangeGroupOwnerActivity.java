/*
 * Lists a group's managers and members so the current user can pick a new group owner. The group
 * id arrives as an intent extra. initView sets up the row binder, whose click opens a confirmation
 * dialog. initData creates the GroupViewModel and observes two results, and onResume requests the
 * member list on every resume. Confirming calls transferRole, and a successful transfer closes the
 * screen. Pull-to-refresh and load-more are turned off, so refresh and loadMore do nothing.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.message.util.ChangeGroupOwnerDialog;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.message.viewbinder.ChangeGroupOwnerItemViewBinder;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.contact.model.GroupMember;

/**
 * 转让群主的活动
 */
public class ChangeGroupOwnerActivity extends BaseRecyclerViewActivity {
    /**
     * Intent extra key for the group id. The default of 0, used when the extra is missing, is
     * treated as no group.
     */
    private static final String EXTRA_ID = "extra_id";
    int groupId;
    GroupViewModel viewModel;
    public static void enter(Context context, int groupId) {
        Intent intent = new Intent(context, ChangeGroupOwnerActivity.class);
        intent.putExtra(EXTRA_ID,groupId);
        if (context instanceof Activity) {
            // From an activity, CLEAR_TOP with SINGLE_TOP reuses an instance already in the task
            // and closes the activities above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(ResourceUtils.getString(R.string.title_change_group_owner));
       groupId = getIntent().getIntExtra(EXTRA_ID,0);
       if(groupId == 0){
           ToastUtils.showCenter(R.string.toast_group_is_no_exit);
           finish();
       }else{
           ChangeGroupOwnerItemViewBinder viewBinder = new ChangeGroupOwnerItemViewBinder();
           // Each row tap builds a fresh dialog for that member. Only onConfirm acts, sending the
           // group id and the member's user id, and the outcome arrives through the
           // transferRoleResult observer.
           viewBinder.setMemberClickListener((position, member) -> {
               ChangeGroupOwnerDialog dialog = new ChangeGroupOwnerDialog(this);
               dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                   @Override
                   public void onConfirm() {
                       viewModel.transferRole(groupId,member.getUserId());
                   }

                   @Override
                   public void onCancel() {

                   }
               });
               dialog.show();
               dialog.setMember2Owner(member.getNickName());
           });

           mAdapter.register(GroupMember.class,viewBinder);
       }
       mRefreshLayout.setEnableRefresh(false);
       mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here, rather than once at creation, reloads the list each time the screen
        // returns to the front.
        viewModel.requestGroupMember(groupId);
    }

    @Override
    protected void loadMore() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the groupId that initView reads from the intent. Only a nonzero id gets a view
        // model and observers.
        if(groupId == 0){
            ToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
        }else{
            viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
            viewModel.groupMemberResult().observe(this, groupMemberResponseBaseResponseBean -> {
                // A response counts as answered when it is ok or carries a message. A null
                // response, or one that is not ok with an empty message, goes to the failure
                // branch, which shows the error state with a retry that repeats the request.
                if (groupMemberResponseBaseResponseBean != null && (groupMemberResponseBaseResponseBean.isOk() || !TextUtils.isEmpty(groupMemberResponseBaseResponseBean.getMsg()))) {
                    // An answer with no data, or with both the manager and user lists empty, only
                    // shows its message and leaves the current list untouched.
                    if (groupMemberResponseBaseResponseBean.getData() == null || (Utils.isEmpty(groupMemberResponseBaseResponseBean.getData().getManager()) && Utils.isEmpty(groupMemberResponseBaseResponseBean.getData().getUsers()))) {
                        ToastUtils.showCenter(groupMemberResponseBaseResponseBean.getMsg());
                    } else {
                        // The list is rebuilt from scratch, with managers first and members after
                        // them.
                        mItems.clear();
                        if (!Utils.isEmpty(groupMemberResponseBaseResponseBean.getData().getManager())) {
                            for (GroupMember groupMember : groupMemberResponseBaseResponseBean.getData().getManager()) {
                                if (groupMember.getRoleType() != 1) {// 跳过群主
                                    mItems.add(groupMember);
                                }
                            }
                        }
                        if (!Utils.isEmpty(groupMemberResponseBaseResponseBean.getData().getUsers())) {
                            // Each users entry holds its own member list, flattened in order. For
                            // example, entries of 3 and 2 members add 5 rows after the managers.
                            for (int i = 0; i < groupMemberResponseBaseResponseBean.getData().getUsers().size(); i++) {
                                mItems.addAll(groupMemberResponseBaseResponseBean.getData().getUsers().get(i).getList());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showCenter(R.string.request_fail);
                    mStateLayout.showError(v -> {
                        viewModel.requestGroupMember(groupId);
                    });
                }
            });
            viewModel.transferRoleResult().observe(this,booleanBaseResponseBean -> {
                if (booleanBaseResponseBean != null && (booleanBaseResponseBean.isOk() || !TextUtils.isEmpty(booleanBaseResponseBean.getMsg()))) {
                    // A success shows a toast and closes the screen. A failed answer with a
                    // message shows that message and keeps the screen open for another choice.
                    if (booleanBaseResponseBean != null && booleanBaseResponseBean.isOk()){
                        ToastUtils.showCenter(R.string.tip_transfer_success);
                        finish();
                    }else{
                        ToastUtils.showCenter(booleanBaseResponseBean.getMsg());
                    }
                }else{
                    ToastUtils.showCenter(R.string.request_fail);
                }
            });
        }
    }
}
