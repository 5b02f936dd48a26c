/*
 * Edits a group announcement. The current text arrives in EXTRA_NOTICE_HINT and the group id in
 * the "extra_id" extra. Input is capped at 200 characters with a live "n/200" counter, and the
 * keyboard opens shortly after layout. ButterKnife annotations bind the fields and route taps on
 * the right title-bar button to confirm, which sends the text to GroupViewModel. The observer set
 * up in initData returns the new notice as "extra_notice" with RESULT_OK on success, or shows a
 * toast otherwise.
 */
package com.selnolor.android.message.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.R2;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;

/**
 * 修改群公告
 */
public class EditGroupNoticeActivity extends BaseActivity {

    public static final String EXTRA_NOTICE_HINT = "extra_notice_hint";

    @BindView(R2.id.edit_notice)
    EditText editNotice;
    @BindView(R2.id.tv_input_count)
    TextView tvCount;
    @BindView(R2.id.tv_right)
    TextView tvConfirm;

    private  int groupId;
    private GroupViewModel viewModel;

    @Override
    protected void initData() {
        // Reads the literal key "extra_id", not a constant of this class, so callers must use
        // exactly that key. A missing id gives 0.
        groupId = getIntent().getIntExtra("extra_id", 0);
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        viewModel.groupNoticeResult().observe(this, baseResponseBean -> {
            dismissGlobalLoading();
            if (baseResponseBean != null && baseResponseBean.isOk()) {
                Intent intent = new Intent();
                intent.putExtra("extra_notice", editNotice.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            } else if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                ToastUtils.showCenter(baseResponseBean.getMsg());
            } else {
                ToastUtils.showCenter(R.string.toast_operation_fail);
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_group_notice);
        tvConfirm.setText(R.string.complete);
        tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        // 对输入字数限制200
        editNotice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        String hint = getIntent().getStringExtra(EXTRA_NOTICE_HINT);
        // A missing extra becomes an empty string so the counter starts at 0/200 instead of
        // failing on length().
        if (hint == null){
            hint = "";
        }
        Log.w(TAG,"传递群公告 接收："+hint);
        // The text is set before the watcher is attached, so the watcher does not fire for it and
        // the next line sets the initial count by hand.
        editNotice.setText(hint);
        tvCount.setText(hint.length() + "/200");
        editNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts String length in UTF-16 units, the same way LengthFilter counts. For
                // example, "hello" shows 5/200.
                if (s == null || TextUtils.isEmpty(s.toString())){
                    tvCount.setText("0/200");
                } else {
                    tvCount.setText(s.toString().length() + "/200");
                }
            }
        });

        // Waits 200 ms so focus and the soft keyboard are requested after the window is laid out.
        // The destroyed check skips touching views if the screen closed during the delay.
        editNotice.postDelayed(() -> {
            if (isDestroyed){
                return;
            }
            editNotice.requestFocus();
            editNotice.setSelection(editNotice.length());
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //显示软键盘
            if(imm != null) {
                imm.showSoftInput(editNotice, 0);
            }
        },200l);
    }

    @OnClick(R2.id.tv_right)
    public void confirm(){
        showGlobalLoading();
        viewModel.groupNotice(groupId, editNotice.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_group_notice;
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
