/*
 * Shows one chat group's details and lets the user join it. initData reads the group id from the
 * launching intent, hides the content, and starts getGroupInfo; every callback path ends in
 * setGroupInfo, which dismisses the loading indicator. setGroupInfo either fills the header, the
 * counts and the two five-column grids, or keeps everything hidden. The join button becomes
 * visible only after a successful load, so postJoinGroup can read the cached groupResponse. A
 * successful join stores the group locally, opens the group chat, returns RESULT_CODE with the
 * group id to the caller and finishes.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.dao.GroupInfoDao;
import com.selnolor.android.message.entity.GroupInfoModel;
import com.selnolor.android.message.entity.GroupInfoResponse;
import com.selnolor.android.message.viewbinder.GroupManagerViewBinder;
import com.selnolor.android.message.viewbinder.GroupMemberViewBinder;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天群组信息
 */
public class MessageGroupInfoActivity extends BaseActivity {

    /**
     * Result code set when the user joins a group; the result intent carries the joined id under
     * EXTRA_GROUP_ID.
     */
    public static final int RESULT_CODE = 1000;
    public static final String EXTRA_GROUP_ID = "group_id";

    /**
     * Opens this screen for group_id. A context that is not an Activity has no task to join, so
     * Android requires FLAG_ACTIVITY_NEW_TASK in that case.
     */
    public static void enterActivity(Context context, int group_id) {
        Intent intent = new Intent(context, MessageGroupInfoActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, group_id);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @BindView(R.id.tv_join_group)
    ShapeTextView tvJoinGroup;
    @BindView(R.id.manager_recyclerview)
    RecyclerView managerRecycler;
    @BindView(R.id.member_recyclerview)
    RecyclerView memberRecycler;
    @BindView(R.id.tv_manager_count)
    TextView tvManagerCount;
    @BindView(R.id.tv_group_count)
    TextView tvGroupCount;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_group_header)
    CircleImageView ivGroupHeader;
    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;
    @BindView(R.id.ll_manager_layout)
    LinearLayout llManagerLayout;
    @BindView(R.id.ll_member_layout)
    LinearLayout llMemberLayout;

    /**
     * Last successful response; postJoinGroup reads its name and image when saving the joined
     * group.
     */
    private GroupInfoResponse groupResponse;

    private int groupId;
    /**
     * These lists are owned by the activity and given to the adapters once; setGroupInfo refills
     * them in place and then notifies the adapters.
     */
    private List<GroupInfoResponse.TopFiveBean> memberList = new ArrayList<>();
    private List<GroupInfoResponse.FiveManagerBean> managerList = new ArrayList<>();

    private MultiTypeAdapter managerAdapter;
    private MultiTypeAdapter memberAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info_layout;
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which is still sent to the server as the group id.
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);

        // INVISIBLE rather than GONE keeps the layout's space while the request is in flight, and
        // it also keeps the join button unclickable until data exists.
        llContentLayout.setVisibility(View.INVISIBLE);
        tvJoinGroup.setVisibility(View.INVISIBLE);

        getGroupInfo();
    }

    @Override
    protected void initView() {
        TextView title = findViewById(R.id.tv_title);
        LinearLayout title_layout = findViewById(R.id.ll_base_header);
        title_layout.setBackgroundColor(Color.WHITE);
        title.setText("群信息");

        initRecyclerView();

        // Joining needs a logged-in user; otherwise the login screen opens and a "please log in
        // first" toast is shown, and no request is sent.
        tvJoinGroup.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {
                postJoinGroup();
            } else {
                LoginActivity.enterLogin(MessageGroupInfoActivity.this);
                ToastUtils.showCenter("请先登录");
            }
        });
    }

    /**
     * Both grids use five columns, so for example seven members render as one row of five and a
     * second row of two. setGroupInfo notifies these adapters, so they must exist before any
     * response is delivered.
     */
    private void initRecyclerView() {

        managerAdapter = new MultiTypeAdapter();
        memberAdapter = new MultiTypeAdapter();

        RecycleViewUtil.setGridLayoutVertical(managerRecycler, 5);
        RecycleViewUtil.setGridLayoutVertical(memberRecycler, 5);

        GroupManagerViewBinder managerItemViewBinder = new GroupManagerViewBinder();
        managerAdapter.register(GroupInfoResponse.FiveManagerBean.class, managerItemViewBinder);
        managerAdapter.setItems(managerList);
        managerRecycler.setAdapter(managerAdapter);

        GroupMemberViewBinder groupMemberViewBinder = new GroupMemberViewBinder();
        memberAdapter.register(GroupInfoResponse.TopFiveBean.class, groupMemberViewBinder);
        memberAdapter.setItems(memberList);
        memberRecycler.setAdapter(memberAdapter);
    }


    private void getGroupInfo() {

        showGlobalLoading();
        Api.getMessageGroupInfo(groupId, new RequestCallback<GroupInfoResponse>() {
            @Override
            public void onSucceed(GroupInfoResponse response) {
                setGroupInfo(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Prefers the server's message and falls back to a generic "failed to get group
                // info" text.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取群信息失败");
                }
                // Passing null takes the hidden branch of setGroupInfo, so the join button stays
                // unusable after a failed load.
                setGroupInfo(null);
            }

            @Override
            public void onError() {
                setGroupInfo(null);
                ToastUtils.showCenter("获取群信息失败");
            }
        });
    }

    /**
     * Handles success and failure in one place: a null response keeps the content and the join
     * button invisible. Text fields are only overwritten when a value is present, except the
     * notice, which falls back to "none".
     */
    private void setGroupInfo(GroupInfoResponse response) {
        dismissGlobalLoading();
        if (response != null) {

            groupResponse = response;

            if (StringUtils.isNotNull(response.getGroupName())) {
                tvGroupName.setText(response.getGroupName());
            }

            ImageUtils.load(response.getGroupImg(), R.drawable.icon_default_avatar, ivGroupHeader);

            if (StringUtils.isNotNull(response.getNotice())) {
                tvGroupDesc.setText(response.getNotice());
            } else {
                tvGroupDesc.setText("暂无");
            }

            // Counts are shown as "(total N people)"; for example, a total of 12 gives "(共12人)".
            tvGroupCount.setText("(共" + response.getTotal() + "人)");
            tvManagerCount.setText("(共" + response.getManagerNum() + "人)");

            // Clearing before addAll keeps a reload from duplicating rows. A null or empty topFive
            // leaves the grid empty.
            memberList.clear();
            if (!Utils.isEmpty(response.getTopFive())) {
                memberList.addAll(response.getTopFive());
            }

            memberAdapter.notifyDataSetChanged();

            managerList.clear();
            if (!Utils.isEmpty(response.getFiveManager())) {
                managerList.addAll(response.getFiveManager());
            }

            managerAdapter.notifyDataSetChanged();

            // A section with no rows is removed with GONE so that its header does not show above
            // an empty grid.
            if (memberList.size() > 0) {
                llMemberLayout.setVisibility(View.VISIBLE);
            } else {
                llMemberLayout.setVisibility(View.GONE);
            }

            if (managerList.size() > 0) {
                llManagerLayout.setVisibility(View.VISIBLE);
            } else {
                llManagerLayout.setVisibility(View.GONE);
            }

            // Revealing the join button only here means groupResponse is non-null whenever
            // postJoinGroup runs.
            llContentLayout.setVisibility(View.VISIBLE);
            tvJoinGroup.setVisibility(View.VISIBLE);
        } else {
            llContentLayout.setVisibility(View.INVISIBLE);
            tvJoinGroup.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 加入群
     */
    private void postJoinGroup() {

        showGlobalLoading();

        Api.postMessageJoinGroup(groupId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString response) {
                dismissGlobalLoading();

                // A callback that succeeds still counts as a failed join unless the body's code
                // equals ResConst.RES_CODE_SUCCESS.
                if (response != null && response.getCode() == ResConst.RES_CODE_SUCCESS) {

                    ToastUtils.showCenter("加群成功");

                    // The joined group is saved locally under the current user's id, with the name
                    // and image from the loaded details.
                    GroupInfoModel groupInfo = new GroupInfoModel();
                    groupInfo.setId(groupId);
                    groupInfo.setUserId(MyApp.getContext().getMyId());
                    groupInfo.setGroupName(groupResponse.getGroupName());
                    groupInfo.setGroupImg(groupResponse.getGroupImg());

                    GroupInfoDao.insertOrReplace(groupInfo);

                    // The chat is started before finish, so the user lands in the group chat while
                    // the caller receives RESULT_CODE through setResult.
                    GroupChatActivity.enterGroupChat(MessageGroupInfoActivity.this, groupId);

                    setResult(RESULT_CODE, new Intent().putExtra(EXTRA_GROUP_ID, groupId));
                    finish();
                } else {
                    ToastUtils.showCenter("申请加入群失败");
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("申请加入群失败");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("申请加入群失败");
            }
        });
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
