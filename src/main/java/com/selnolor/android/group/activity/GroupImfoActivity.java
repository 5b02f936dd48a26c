/*
 * Shows one group's info screen and lets the user join, leave or dissolve the group, mute all
 * members, copy the group number and open the group's match chat. initData fetches the group by
 * the "groupId" intent extra, and initResult parses the reply into groupImfoRes and fills the
 * views on the UI thread. The click handlers read that shared response afterwards, so they return
 * early or stay hidden until it has loaded. Dissolving, leaving and joining each end the screen
 * with RESULT_OK and an extra the caller can read. The settingSilentSwitch flag keeps changes the
 * code makes to the mute switch from being sent to the server.
 */
package com.selnolor.android.group.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.CustomVerifyDialog;
import com.selnolor.android.commom.dialog.NoTitleDialog;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.group.adapter.RVGroupImfoAdapter;
import com.selnolor.android.group.constant.RoleConst;
import com.selnolor.android.group.constant.SilentConst;
import com.selnolor.android.group.create.entity.ApplyJoinReq;
import com.selnolor.android.group.entity.AllSilentReq;
import com.selnolor.android.group.entity.BreakGroupReq;
import com.selnolor.android.group.entity.GroupImfoRes;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.MatchDetailActivity;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ImageUtils;
import com.vise.log.ViseLog;

import java.util.HashMap;

public class GroupImfoActivity extends BaseSupportActivity {

    /**
     * 进入群聊 of a joined group from a list: as the info screen's button, a group about a match
     * chats in the match's 聊球 tab (its info says which match).
     */
    public static void enterGroupChat(Activity activity, int groupId) {
        HttpUtils.get(HttpConst.ADDRESS_GROUP_SEARCH + "/" + groupId, new HashMap<>(), result -> activity.runOnUiThread(() -> {
            GroupImfoRes res = JSON.parseObject(result, GroupImfoRes.class);
            // The null-safe chain means a reply without data or group does nothing, and so does a
            // group whose matchId is 0 or less.
            GroupImfoRes.DataBean.GroupBean group = res == null || res.getData() == null ? null : res.getData().getGroup();
            if (group != null && group.getMatchId() > 0) {
                MatchDetailActivity.enterMatchDetailActivity(activity, group.getMatchId(), group.getSportId(), group);
            }
        }));
    }

    private RelativeLayout layout_moreMember,layout_silent;
    private TextView intoGroupChat,silent_tip,groupName,groupNo,memberNum,groupName_desc,groupDesc,breakGroupBtn;
    private ImageView icon;
    private Switch switch_silent;
    private RecyclerView recycler_view_group_member;
    /**
     * Set only by initMember; breakBtn uses it to choose between dissolving and joining or
     * leaving.
     */
    private boolean isAdmin = false;
    private boolean memberListClickable;
    /**
     * Parsed group response, null until initResult runs; the click handlers and requests read the
     * group id and join state from it.
     */
    private GroupImfoRes groupImfoRes;
    /**
     * Kept for copy(); it stays 0 until initGroup runs, so an early long press copies "0".
     */
    private int groupNum;
    /**
     * True while the code itself sets the mute switch, so the switch listener skips sending a
     * request.
     */
    private boolean settingSilentSwitch = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_imfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    private void init() {
        // Views are found before listeners are attached, and initData runs last because its
        // callback writes into those views.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        layout_moreMember = findViewById(R.id.layout_moreMember);
        silent_tip = findViewById(R.id.silentTip);
        groupName = findViewById(R.id.groupName);
        groupNo = findViewById(R.id.groupNo);
        memberNum = findViewById(R.id.memberNum);
        groupName_desc = findViewById(R.id.groupName_desc);
        groupDesc = findViewById(R.id.groupDesc);
        breakGroupBtn = findViewById(R.id.breakGroupBtn);
        icon = findViewById(R.id.icon);
        layout_silent = findViewById(R.id.layout_silent);
        switch_silent = findViewById(R.id.switch_silent);
        intoGroupChat = findViewById(R.id.intoGroupChat);
        recycler_view_group_member = findViewById(R.id.recycler_view_group_member);

        // The member preview list is set up here, before initMemberList gives it an adapter.
        LayoutUtil.setLinearLayoutHorizontal(recycler_view_group_member);
    }

    private void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_moreMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMoreMember();
            }
        });

        breakGroupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                breakBtn();
            }
        });

        intoGroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入聊天模式: a group about a match chats in the match's 聊球 tab
                if (groupImfoRes == null || groupImfoRes.getData() == null || groupImfoRes.getData().getGroup() == null) {
                    return;
                }
                GroupImfoRes.DataBean.GroupBean group = groupImfoRes.getData().getGroup();
                if (group.getMatchId() > 0) {
                    MatchDetailActivity.enterMatchDetailActivity(GroupImfoActivity.this, group.getMatchId(), group.getSportId(), group);
                }
                // The screen closes whether or not a match chat was opened, so a group with no
                // match just returns to the caller.
                finish();
            }
        });

        groupNo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copy();
                // Returning true consumes the long press, so no other long-click handling follows
                // the copy.
                return true;
            }
        });

        switch_silent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes made by revertSilentSwitch or initMember happen while the flag is true
                // and are ignored; only a user toggle reaches the server.
                if (!settingSilentSwitch) {
                    setSilentStatus(isChecked);
                }
            }
        });

    }

    /**
     * Returns i to the caller under "groupInfoActionCode": breakGroupResult passes 1 after
     * dissolving and outResult passes 2 after leaving.
     */
    private void setResults(int i) {
        Intent intent = new Intent();
        intent.putExtra("groupInfoActionCode",i);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void setSilentStatus(boolean isChecked) {
        AllSilentReq req = new AllSilentReq();
        // groupImfoRes is not null-checked here; the switch is only shown to admins after
        // initMember has run on a loaded response.
        req.setId(groupImfoRes.getData().getGroup().getId());
        // A checked switch sends type 1 and an unchecked one sends type 3.
        if(isChecked) {
            req.setType(1);
        } else {
            req.setType(3);
        }
        String reqBody = JSON.toJSONString(req);

        HttpUtils.post(HttpConst.ADDRESS_GROUP_MEMBER_SILENT_ALL, reqBody, new HttpUtils.CallBack() {
            @Override
            public void execute(String result) {
                setSilentStatusResult(result,isChecked);
            }
        });
    }

    /**
     * The HTTP callback is handed to runOnUiThread because toasts are shown from here; a success
     * only logs and leaves the switch as it is, a failure turns it back.
     */
    private void setSilentStatusResult(String result, boolean isChecked) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResTrue res = JSON.parseObject(result,ResTrue.class);
                    if(res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        ViseLog.i("设置成功");
                    } else {
                        toast(res.getMessage());
                        revertSilentSwitch(isChecked);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    toastError();
                    revertSilentSwitch(isChecked);
                }
            }
        });
    }

    /**
     * Example: the user turns the switch on, the server rejects it, and the switch is set back to
     * off while the flag is true, so no type 3 request follows.
     */
    private void revertSilentSwitch(boolean isChecked) {
        settingSilentSwitch = true;
        switch_silent.setChecked(!isChecked);
        settingSilentSwitch = false;
    }

    private void breakBtn() {
        // Before the group info has loaded the button does nothing.
        if (groupImfoRes == null || groupImfoRes.getData() == null || groupImfoRes.getData().getGroup() == null) {
            return;
        }
        // Admins get the dissolve dialog; other users leave when isJoin is above 0 and otherwise
        // apply to join.
        if(isAdmin) {
            breakDialog();
        } else {
            if(groupImfoRes.getData().getGroup().getIsJoin() > 0) {
                applyOut();
            } else {
                applyJoin();
            }
        }
    }

    private void breakDialog() {
        // The dissolve request is sent only from the confirm button; cancel just closes the
        // dialog.
        NoTitleDialog dialog = new NoTitleDialog(this);
        dialog.setMessage("确定解散该群组吗？");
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
                breakGroup();
            }
        });
        dialog.show();
    }

    private void breakGroup() {
        BreakGroupReq req = new BreakGroupReq();
        req.setId(groupImfoRes.getData().getGroup().getId());
        // Type 2 marks this BreakGroupReq as a dissolve request.
        req.setType(2);
        String reqBody = JSON.toJSONString(req);

        HttpUtils.post(HttpConst.ADDRESS_GROUP_BREAK, reqBody, new HttpUtils.CallBack() {
            @Override
            public void execute(String result) {
                breakGroupResult(result);
            }
        });
    }

    /**
     * Only a 200 code closes the screen with code 1; a parse error is printed and shows an error toast.
     */
    private void breakGroupResult(String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResTrue res = JSON.parseObject(result,ResTrue.class);
                    if(res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        setResults(1);
                    } else {
                        toast(res.getMessage());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    toastError();
                }
            }
        });
    }

    private void applyOut() {
        // The group id goes in the path and the body is empty.
        HttpUtils.post(HttpConst.ADDRESS_GROUP_APPLY_OUT + "/" + groupImfoRes.getData().getGroup().getId(), "", new HttpUtils.CallBack() {
            @Override
            public void execute(String result) {
                outResult(result);
            }
        });
    }

    private void outResult(String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResTrue res = JSON.parseObject(result,ResTrue.class);
                    if(res.getCode() == ResConst.RES_CODE_SUCCESS) {
                        toast("退群成功");
                        // setResults also calls finish, so the toast is the last thing shown on
                        // this screen.
                        setResults(2);
                    } else {
                        toast(res.getMessage());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    toastError();
                }
            }
        });
    }

    private void copy() {
        try {
            // The clipboard receives the group number as text, for example 12345 becomes "12345".
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setText("" + groupNum);
            toast("群号已复制");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyJoin() {
        // A user who is not logged in is sent to the login screen and no join request is made.
        if (!LoginService.isAutoLogin()) {
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
        } else {
            CustomVerifyDialog dialog = new CustomVerifyDialog(this);
            dialog.setOnProgress((progress, msg) ->{
                // The join request is sent only when the verify dialog reports progress 100, and
                // only after a 1000 ms delay, when the dialog is dismissed.
                if(progress == 100) {
                    new Handler().postDelayed(() ->{
                        dialog.dismiss();
                        ApplyJoinReq req = new ApplyJoinReq();
                        req.setGroupId(groupImfoRes.getData().getGroup().getId());
                        String reqBody = JSON.toJSONString(req);
                        HttpUtils.post(HttpConst.ADDRESS_GROUP_APPLY_JOIN,reqBody,(result) -> {
                            applyResult(result);
                        });
                    },1000);
                }
            });
            dialog.show();
        }
    }

    private void applyResult(String result) {
        runOnUiThread(() -> {
            try {
                ResTrue res = JSON.parseObject(result,ResTrue.class);
                if(res.getCode() == ResConst.RES_CODE_SUCCESS) {
                    toast("加入成功");
                    // The local join state is updated before the screen finishes, and the caller
                    // gets "joinSuccess" = true instead of a "groupInfoActionCode".
                    breakGroupBtn.setText("退出群组");
                    groupImfoRes.getData().getGroup().setIsJoin(1);
                    Intent intent = new Intent();
                    intent.putExtra("joinSuccess",true);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    toast(res.getMessage());
                }
            } catch (Exception e){
                e.printStackTrace();
                toastError();
            }
        });
    }

    private void toMoreMember() {

    }

    private void initData() {
        // A missing extra defaults to 0, so the request then goes to the search path ending in
        // "/0".
        int groupId = getIntent().getIntExtra("groupId",0);
        HashMap param = new HashMap<>();
        HttpUtils.get(HttpConst.ADDRESS_GROUP_SEARCH + "/" + groupId,param,new HttpUtils.CallBack(){

            @Override
            public void execute(String result) {
                initResult(result);

            }
        });
    }

    /**
     * Views are filled on the UI thread. initMember must run after initGroup because it replaces
     * the button text set there with the dissolve label for admins. A parse failure is printed
     * and shows an error toast, leaving the layout defaults on screen.
     */
    private void initResult(String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    groupImfoRes = JSON.parseObject(result,GroupImfoRes.class);
                    initGroup(groupImfoRes);
                    // initMemberList fills the preview from memberTopFive, and initMember comes
                    // last so its admin label replaces the one initGroup set.
                    initMemberList(groupImfoRes);
                    initMember(groupImfoRes);
                } catch (Exception e) {
                    e.printStackTrace();
                    toastError();
                }
            }
        });
    }

    private void initGroup(GroupImfoRes res) {
        // No null checks here; a reply without data or group throws, and initResult's catch shows
        // the error toast.
        GroupImfoRes.DataBean.GroupBean group = res.getData().getGroup();
        groupNum = group.getGroupNum();

        ImageUtils.loadCircle(this,group.getGroupImg(),R.mipmap.my_nor_head,icon);
        groupName.setText(group.getGroupName());
        groupName_desc.setText(group.getGroupName());
        groupNo.setText("群号:" + groupNum);
        // The description is replaced only when StringUtils.isNotNull accepts it; otherwise the
        // layout's own text stays.
        if(StringUtils.isNotNull(group.getDesc())) {
            groupDesc.setText(group.getDesc());
        }
        memberNum.setText("查看" + group.getGroupCount() + "位群成员");
        // isJoin above 0 means the user is a member: the button reads "退出群组", and the member count
        // and enter-chat button are shown. Otherwise they are hidden and the button reads "申请加群".
        if(group.getIsJoin() > 0) {
            breakGroupBtn.setText("退出群组");
            memberListClickable(true);
            showIntoBtn(true);
        } else {
            breakGroupBtn.setText("申请加群");
            memberListClickable(false);
            showIntoBtn(false);
        }
    }

    private void showIntoBtn(boolean isShow) {
        if(isShow) {
            intoGroupChat.setVisibility(View.VISIBLE);
        } else {
            intoGroupChat.setVisibility(View.GONE);
        }
    }

    /**
     * Records the flag in memberListClickable and shows the member count text only when it is
     * true.
     */
    private void memberListClickable(boolean b) {
        memberListClickable = b;
        if(b){
            memberNum.setVisibility(View.VISIBLE);
        } else {
            memberNum.setVisibility(View.GONE);
        }
    }

    private void initMemberList(GroupImfoRes res) {
        if (res == null || res.getData() == null || res.getData().getMemberTopFive() == null) {
            return;
        }
        // Any tap on a preview item goes to toMoreMember, whatever its position.
        RVGroupImfoAdapter adapter = new RVGroupImfoAdapter(this ,res.getData().getMemberTopFive());
        recycler_view_group_member.setAdapter(adapter);
        adapter.setOnItemClickListener(new RVGroupImfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                toMoreMember();
            }
        });


    }

    private void initMember(GroupImfoRes res) {
        // With no member record the user is treated as a non-admin and the mute row stays hidden.
        if (res == null || res.getData() == null || res.getData().getMember() == null) {
            isAdmin = false;
            layout_silent.setVisibility(View.GONE);
            return;
        }

        // Only ROLE_ADMIN gets the mute row and the "解散群组" label, which is also what makes
        // breakBtn open the dissolve dialog.
        if(res.getData().getMember().getRoleType() == RoleConst.ROLE_ADMIN) {
            isAdmin = true;
            layout_silent.setVisibility(View.VISIBLE);
            breakGroupBtn.setText("解散群组");

            // allStopSpeak 1 (SilentConst.SILENT_TRUE, everyone muted) shows the switch as on.
            settingSilentSwitch = true;
            if(res.getData().getGroup().getAllStopSpeak() == SilentConst.SILENT_TRUE) {
                switch_silent.setChecked(true);
            } else {
                switch_silent.setChecked(false);
            }
            // The flag is cleared only after setChecked, so the listener callback fired during
            // loading does not post a silent request.
            settingSilentSwitch = false;

        } else {
            isAdmin = false;
            layout_silent.setVisibility(View.GONE);
        }
    }

    /**
     * Integer division gives how many 56 dp items fit across the screen; for example, if the width
     * is 1080 px and dp2px returns 168, 1080/168 = 6 and the remainder is dropped.
     */
    private int itemCount() {
        int width = AppUtil.getScreenWidth(this);    //屏幕所占宽度
        int itemWidth = AppUtil.dp2px(this,56);    //item的宽度
        return width/itemWidth;
    }

}
