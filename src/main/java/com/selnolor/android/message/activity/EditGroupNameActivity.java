/*
 * Lets the user rename a group chat. The group id and an optional current name arrive as intent
 * extras, and an edit box with a clear icon feeds a confirm button that validates the text and
 * asks GroupViewModel to update the name. initData observes the view model's result: on success
 * the new name goes back to the caller as the "group_name" extra with RESULT_OK and the screen
 * closes, and on failure a toast shows the server message or a generic error. initData writes into
 * editGroup, so the views looked up in initView must already exist when it runs.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ToastUtils;

/**
 * 修改群聊名称
 */
public class EditGroupNameActivity extends BaseActivity {

    public static final String EXTRA_GROUP_ID = "extra_group_id";
    public static final  String EXTRA_GROUP_NAME = "extra_group_name";

    private TextView tvRight;
    private EditText editGroup;
    private ImageView ivClearInput;
    private int groupId;
    private GroupViewModel groupViewModel;
    private String mGroupName;

    /**
     * Passes only the group id, never a current name. A context that is not an Activity gets
     * FLAG_ACTIVITY_NEW_TASK, because Android refuses to start an activity from outside an
     * activity without a task flag.
     */
    public static void enterActivity(Context context, int groupId) {
        Intent intent = new Intent(context, EditGroupNameActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, and that value is sent unchanged with any update
        // request.
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);

        mGroupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        // Puts the cursor after the prefilled name so typing appends to it. With no name the box
        // stays empty, and the confirm button's colour and enabled state are only set once the
        // text changes.
        if(StringUtils.isNotNull(mGroupName)){
            editGroup.setText(mGroupName);
            editGroup.setSelection(mGroupName.length());
        }

        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);

        // The loading overlay shown on confirm is dismissed for every result, success or failure.
        groupViewModel.updateGroupNameResult().observe(this, baseResponseBean -> {
            dismissGlobalLoading();
            if (baseResponseBean != null && baseResponseBean.isOk()) {
                //返回结果
                ToastUtils.showCenter(R.string.change_group_name_success);
                Intent intent = new Intent();
                // Reads the edit box when the response arrives rather than keeping the value that
                // was sent, so the returned name is whatever the box holds at that moment.
                intent.putExtra("group_name", editGroup.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            } else if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                ToastUtils.showCenter(baseResponseBean.getMsg());
            } else {
                ToastUtils.showCenter(R.string.toast_server_error);
            }
        });
    }

    @Override
    protected void initView() {
        tvRight = findViewById(R.id.tv_right);
        editGroup = findViewById(R.id.et_group_name);
        ivClearInput = findViewById(R.id.iv_clear_input);

        tvRight.setText("确定");
        tvTitle.setText("修改群聊名称");

        editGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Enables confirm and shows the clear icon whenever the text is non-empty.
                // Whitespace-only text counts as non-empty here, and the click handler rejects it
                // separately.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClearInput.setVisibility(View.VISIBLE);
                    tvRight.setTextColor(Color.parseColor("#f26161"));
                    tvRight.setEnabled(true);
                } else {
                    ivClearInput.setVisibility(View.GONE);
                    tvRight.setTextColor(Color.parseColor("#80DFA868"));
                    tvRight.setEnabled(false);
                }
            }
        });

        // Setting empty text fires afterTextChanged, which hides this icon and disables confirm.
        ivClearInput.setOnClickListener(view -> {
            editGroup.setText("");
            editGroup.setSelection(0);
        });

        tvRight.setOnClickListener(view -> {
            // Checks run in this order: empty or whitespace-only, then more than 20 characters,
            // then identical to the name passed in. Only text that passes all three is sent. The
            // length and equality checks use the untrimmed text, so a 21-character name that
            // includes a trailing space is refused.
            if (TextUtils.isEmpty(editGroup.getText()) || TextUtils.isEmpty(editGroup.getText().toString().trim())) {
                ToastUtils.showCenter("请输入新的群名称");
            }else if(editGroup.getText().toString().length()>20){
                ToastUtils.showCenter("群名称不能超过20个字符");

            }else if(editGroup.getText().toString().equals(mGroupName)){
                ToastUtils.showCenter("新的群名称不能和原来的相同哦");
            } else {
                showGlobalLoading();
                groupViewModel.updateGroupName(groupId, editGroup.getText().toString());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_group_name_layout;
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
