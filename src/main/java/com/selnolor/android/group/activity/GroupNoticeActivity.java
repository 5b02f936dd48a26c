/*
 * Shows a group's notice text read-only. When an OK result for request code 0x1074 brings new
 * text, it displays that text and hands it back to its own caller on finish. enter packs the
 * extras and initData reads them. The hasChange flag links onActivityResult to finish, so a result
 * is set only after such new text has arrived.
 */
package com.selnolor.android.group.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;

/**
 * 群公告
 */
public class GroupNoticeActivity extends BaseActivity {

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_NOTICE = "extra_notice";
    private static final String EXTRA_GROUP_ICON = "extra_group_icon";
    private static final String EXTRA_GROUP_NAME = "extra_group_name";
    private static final String EXTRA_CREATE_TIME = "extra_create_time";
    private static final String EXTRA_BY_ROLE_TYPE = "extra_by_role_type";
    @BindView(R.id.tv_group_notice)
    TextView tvGroupNotice;
    private boolean hasChange = false;
    private int groupId;

    public static void enter(Context context, int id, String notice, String groupIcon, String groupName, long createTime, int byRoleType) {
        Intent intent = new Intent(context, GroupNoticeActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NOTICE, notice);
        intent.putExtra(EXTRA_GROUP_ICON, groupIcon);
        intent.putExtra(EXTRA_GROUP_NAME, groupName);
        intent.putExtra(EXTRA_CREATE_TIME, createTime);
        intent.putExtra(EXTRA_BY_ROLE_TYPE, byRoleType);
        // From an Activity, CLEAR_TOP with SINGLE_TOP reuses an instance already at the top of the
        // stack. Any other context needs NEW_TASK, which Android requires when starting an
        // activity from outside an activity.
        if(context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initData() {
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        String notice = getIntent().getStringExtra(EXTRA_NOTICE);
        String groupIcon = getIntent().getStringExtra(EXTRA_GROUP_ICON);
        String groupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        long createTime = getIntent().getLongExtra(EXTRA_CREATE_TIME, 0);

        // An empty or missing notice leaves the layout's own text in place.
        if (!TextUtils.isEmpty(notice)) {
            tvGroupNotice.setText(notice);
        }
        // Disabling the view keeps it display-only on this screen.
        tvGroupNotice.setEnabled(false);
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
    protected void initView() {
        tvTitle.setText(R.string.title_group_notice);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_notice;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data for request code 0x1074 replaces the text and marks
        // hasChange; any other result leaves the screen as it was.
        if(resultCode == RESULT_OK && data != null) {
            if(requestCode == 0x1074) {
                String notice = data.getStringExtra(EXTRA_NOTICE);
                tvGroupNotice.setText(notice);
                hasChange = true;
            }
        }
    }

    @Override
    public void finish() {
        // setResult must come before super.finish for the caller to receive it. The text returned
        // is what the view shows now, under the same EXTRA_NOTICE key callers use. With no change,
        // no result is set.
        if (hasChange) {
            Intent intent = new Intent();
            intent.putExtra(GroupNoticeActivity.EXTRA_NOTICE, tvGroupNotice.getText().toString());
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}
