/*
 * Runs the group management screen. It reads the group id, role type and join-check flag from its
 * launch intent, shows the join-check switch, and forwards each switch change to GroupViewModel.
 * The view model's result LiveData reports each update, and a null or failed result flips the
 * switch back and shows a toast. Taps on the manager item or the owner-change item open other
 * screens with the same group id.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.group.activity.GroupMemberActivity;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.widget.SettingItem;

public class GroupManagerActivity extends BaseActivity {

    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_ROLE_TYPE = "extra_role_type";
    private static final String EXTRA_HAS_CHECK = "extra_has_check";

    @BindView(R.id.tv_title_join_need_check) SettingItem tvTitleJoinNeedCheck;

    private GroupViewModel groupViewModel;

    private int groupId;
    private int hasCheck;
    private int roleType;

    /**
     * Starts the screen with its three extras. From an Activity, CLEAR_TOP with SINGLE_TOP brings
     * an existing instance forward instead of stacking a new one. Any other Context has no task of
     * its own, so Android requires NEW_TASK there.
     */
    public static void enter(Context context, int id, int roleType, int hasCheck) {
        Intent i = new Intent(context, GroupManagerActivity.class);
        i.putExtra(EXTRA_ID, id);
        i.putExtra(EXTRA_ROLE_TYPE, roleType);
        i.putExtra(EXTRA_HAS_CHECK, hasCheck);
        if(context instanceof Activity) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        }else{
            context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manager_layout;
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.title_group_manager));
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, so an absent hasCheck shows the switch off.
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        roleType = getIntent().getIntExtra(EXTRA_ROLE_TYPE, 0);
        hasCheck = getIntent().getIntExtra(EXTRA_HAS_CHECK, 0);
        // Only the value 1 counts as on; any other value shows the switch off.
        tvTitleJoinNeedCheck.setSelected(hasCheck == 1);
        // The callback reads groupViewModel only when the switch changes, and it is assigned a few
        // lines below. It maps the switch to 1 or 0 for the request.
        tvTitleJoinNeedCheck.setOnSwitchChangeListener(new SettingItem.SwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean isChecked) {
                groupViewModel.updateGroupHasCheck(groupId, isChecked ? 1 : 0);
            }
        });

        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.updateGroupHasCheckResult().observe(this, bean -> {
            if (bean == null || !bean.isOk()) {
                // Reverts the switch after a failed update. For example, the user turns it on, 1
                // is sent, the call fails, and selected goes back to false. It flips whatever the
                // current state is rather than restoring a stored value.
                tvTitleJoinNeedCheck.setSelected(!tvTitleJoinNeedCheck.isSelected());
                ToastUtils.showCenter(R.string.toast_operation_fail);
            }
        });
    }

    @Override
    protected int setStatusBarColorInt() {
        return 0;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    /**
     * Clicks on the join-check item match no case and do nothing here; its changes arrive through
     * the switch listener instead.
     */
    @OnClick({R.id.tv_set_group_manager, R.id.tv_title_change_group_owner, R.id.tv_title_join_need_check})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_set_group_manager:
                GroupMemberActivity.enter(this, groupId, roleType);
                break;
            case R.id.tv_title_change_group_owner:
                ChangeGroupOwnerActivity.enter(this, groupId);
                // Closes this screen after opening the owner-change screen, so pressing back does
                // not return here.
                finish();
                break;
        }
    }

}
