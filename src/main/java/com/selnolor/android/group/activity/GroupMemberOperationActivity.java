/*
 * Edits one group member's manager role and mute state through two switches, and removes the
 * member after a confirm dialog. The member comes in as a JSON string extra, is parsed once in
 * initData, and supplies the ids for every request. Each switch change posts a request at once.
 * The reply is handled on the UI thread, and on failure revertSwitch flips the switch back while
 * the reverting flag stops the listeners from posting again. Removal posts type 2 to the same
 * member-action endpoint that muting uses, and it closes the screen on success.
 */
package com.selnolor.android.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.NoTitleDialog;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.group.constant.RoleConst;
import com.selnolor.android.group.entity.GroupMember;
import com.selnolor.android.group.entity.SetManagerReq;
import com.selnolor.android.group.entity.UserSilentReq;
import com.selnolor.android.group.entity.UserSilentRes;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberOperationActivity extends BaseSupportActivity {

    private Switch btn_manager, btn_silent;
    private TextView silent_tip;
    private TextView submitBtn;
    private GroupMember groupMember;
    /**
     * True only while revertSwitch is inside setChecked. Both switch listeners check it, so
     * restoring a switch after a failed request does not post a new request for the old state.
     */
    private boolean reverting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_operation;
    }

    private void init() {
        // initData must run before initSwith reads groupMember, and initView must run before any
        // view is touched.
        initData();
        initView();
        initSwith();
        initListener();
    }

    private void initData() {
        // The caller passes the member as a JSON string under the groupMember key. Every later
        // request takes its group id, member id and user id from this object.
        String json = getIntent().getStringExtra("groupMember");
        groupMember = JSON.parseObject(json, GroupMember.class);
    }

    private void initView() {
        btn_manager = (Switch) findViewById(R.id.btn_manager);
        btn_silent = (Switch) findViewById(R.id.btn_silent);
        silent_tip = (TextView) findViewById(R.id.silent_tip);
        submitBtn = (TextView) findViewById(R.id.submitBtn);
    }

    private void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_manager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked called from revertSwitch also reaches this listener, synchronously,
                // so this check is what keeps a revert from posting a request.
                if (!reverting) setManager(isChecked);
            }
        });
        btn_silent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!reverting) setSilent(isChecked);
            }
        });
        //移出群组
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

    }

    //显示删除弹框
    private void showDeleteDialog() {
        // Nothing is sent until the user confirms; cancel only closes the dialog.
        NoTitleDialog dialog = new NoTitleDialog(this);
        dialog.setMessage("确定移出该成员吗？");
        dialog.setCancel(new NoTitleDialog.OnCancelListener() {
            @Override
            public void onCancel(NoTitleDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setConfirm(new NoTitleDialog.OnConfirmListener() {
            @Override
            public void onConfirm(NoTitleDialog dialog) {
                dialog.dismiss();
                defriend();
            }
        });
        dialog.show();
    }

    /**
     * Posts a one-element ids list with type 1 when the switch is turned on and type 3 when it is
     * turned off. isSilent is passed to the result handler so that a failure can restore the
     * opposite state.
     */
    private void setSilent(boolean isSilent) {
        UserSilentReq req = new UserSilentReq();
        req.setGroupId(groupMember.getGroupId());
        List<Integer> ids = new ArrayList<>();
        ids.add(groupMember.getId());
        req.setIds(ids);
        if (isSilent) {
            req.setType(1);
        } else {
            req.setType(3);
        }
        String reqStr = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_MEMBER_ACTION, reqStr, new HttpUtils.CallBack() {
            @Override
            public void execute(String result) {
                setSilentResult(result, isSilent);
            }
        });
    }

    private void setSilentResult(String result, boolean isSilent) {
        // On 200 nothing more happens because the switch already shows the new state. Any other
        // code toasts the server message and turns the switch back. Parse errors show a generic
        // error toast and also turn the switch back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UserSilentRes res = JSON.parseObject(result, UserSilentRes.class);
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                    } else {
                        toast(res.getMessage());
                        revertSwitch(btn_silent, !isSilent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastError();
                    revertSwitch(btn_silent, !isSilent);
                }
            }
        });
    }

    //移出群聊
    private void defriend() {
        // Same request shape and endpoint as setSilent, with type 2; there is no switch to restore
        // here.
        UserSilentReq req = new UserSilentReq();
        req.setGroupId(groupMember.getGroupId());
        List<Integer> ids = new ArrayList<>();
        ids.add(groupMember.getId());
        req.setIds(ids);
        req.setType(2);
        String reqStr = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_MEMBER_ACTION, reqStr, new HttpUtils.CallBack() {
            @Override
            public void execute(String result) {
                setDefriendResult(result);
            }
        });

    }

    private void setDefriendResult(String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On success the screen finishes. A server error only toasts the message, and a
                // parse error is only printed to the log.
                try {
                    UserSilentRes res = JSON.parseObject(result, UserSilentRes.class);
                    if (res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        ViseLog.i("移出成功");
                        finish();
                    } else {
                        toast(res.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Initial states come from the member: roleType 2 checks the manager switch, isSpeak 0 checks
     * the mute switch, and the remove button shows only when isBlacklist is 1. The listeners are
     * attached only afterwards, so setChecked here sends no request.
     */
    private void initSwith() {
        if (groupMember.getIsBlacklist() == 1) {
            submitBtn.setVisibility(View.VISIBLE);
        } else {
            submitBtn.setVisibility(View.GONE);
        }
        if (groupMember.getRoleType() == RoleConst.ROLE_MANAGER) {
            btn_manager.setChecked(true);
        } else {
            btn_manager.setChecked(false);
        }
        if (groupMember.getIsSpeak() == 0){
            btn_silent.setChecked(true);
        }else {
            btn_silent.setChecked(false);
        }
    }


    //true: 被设置成为管理员
    private void setManager(boolean isManager) {
        // Sends group id, member id and user id with ROLE_MANAGER when switched on and ROLE_USER
        // when switched off. It goes to the role endpoint rather than the member-action one.
        SetManagerReq req = new SetManagerReq();
        req.setGroupId(groupMember.getGroupId());
        req.setId(groupMember.getId());
        if (isManager) {
            req.setRoleType(RoleConst.ROLE_MANAGER);
        } else {
            req.setRoleType(RoleConst.ROLE_USER);
        }
        req.setUserId(groupMember.getUserId());
        String reqStr = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_MEMBER_ROLE, reqStr, new HttpUtils.CallBack() {
            @Override
            public void execute(String result) {
                setManagerResult(result, isManager);
            }
        });

    }

    private void setManagerResult(String result, boolean isManager) {
        // Like the mute result, a failure turns the switch back and a parse failure also shows a
        // generic error toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The role reply is read as ResTrue, while the mute and remove replies are
                    // read as UserSilentRes; only the code and message are used from either.
                    ResTrue rt = JSON.parseObject(result, ResTrue.class);
                    if (rt.getCode() == ResConst.RES_CODE_SUCCESS) {
                        ViseLog.i("设置成功");
                    } else {
                        toast(rt.getMessage());
                        revertSwitch(btn_manager, !isManager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastError();
                    revertSwitch(btn_manager, !isManager);
                }
            }
        });
    }

    /**
     * Example: the user turns mute on, the server returns an error, and revertSwitch(btn_silent,
     * false) unchecks it. The listener fires inside setChecked but sees reverting true, so no
     * unmute request goes out. The flag is cleared right after because the listener has already
     * run by then.
     */
    private void revertSwitch(Switch s, boolean checked) {
        reverting = true;
        s.setChecked(checked);
        reverting = false;
    }

}
