/*
 * Edits the remark name shown for another user. The user id and current remark arrive as extras,
 * input is capped at 50 characters, and the right title-bar button sends the text to
 * UserViewModel. The observer in initData shows a success toast, stores the remark through
 * UserUtil and returns the text as EXTRA_REMARK with RESULT_OK. Failures show the server message
 * or a generic failure toast. ButterKnife binds the three views and the two click handlers.
 */
package com.selnolor.android.message.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.R2;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.message.util.UserUtil;
import com.selnolor.android.message.viewModel.UserViewModel;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.dralario.chat.utils.KeyboardUtil;

/**
 * 修改备注
 */
public class EditRemarkNameActivity extends BaseActivity {

    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_REMARK = "extra_remark";

    @BindView(R2.id.edit_nick)
    EditText editNick;
    @BindView(R2.id.iv_clear_input)
    ImageView ivClear;
    @BindView(R2.id.tv_right)
    TextView tvConfirm;

    private long userId;
    private UserViewModel userViewModel;

    @Override
    protected void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.changeRemarkNameResult().observe(this, baseResponseBean -> {
            // There are three outcomes. A null response, or a failure with no message, gives the
            // generic toast. Success saves the remark and closes the screen. A failure that has a
            // message shows that message.
            if (baseResponseBean == null || (!baseResponseBean.isOk() && TextUtils.isEmpty(baseResponseBean.getMsg()))){
                ToastUtils.showCenter(R.string.toast_change_remark_fail);
                return;
            } else if (baseResponseBean.isOk()){
                ToastUtils.showCenter(R.string.toast_change_remark_success);
                // Reads the box when the response arrives; the same text is returned in the result
                // intent.
                UserUtil.update(editNick.getText().toString());
                Intent intent = new Intent();
                intent.putExtra(EXTRA_REMARK, editNick.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showCenter(baseResponseBean.getMsg());
            }
        });
    }

    @Override
    protected void initView() {
        // Read in initView, so userId is set before any confirm tap can happen. A missing extra
        // gives 0.
        userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
        String remark = getIntent().getStringExtra(EXTRA_REMARK);
        // A null or empty remark leaves the box empty and skips setSelection, which needs a length
        // within the text.
        if (TextUtils.isEmpty(remark)){
            editNick.setText("");
        } else {
            editNick.setText(remark);
            editNick.setSelection(remark.length());
        }
        tvConfirm.setText(R.string.complete);
        tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        tvTitle.setText(R.string.title_edit_remark_name);
        // 对输入字数限制50
        editNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        editNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box only dims confirm to half alpha and does not disable it, so taps
                // still reach confirm.
                if (s == null || TextUtils.isEmpty(s.toString())){
                    ivClear.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvConfirm.setAlpha(1.0f);
                }
            }
        });

        // Opens the soft keyboard on the remark box as soon as the view is set up.
        KeyboardUtil.show(this, editNick);
    }

    @OnClick(R2.id.iv_clear_input)
    public void clearInput() {
        // Empty text triggers the watcher, which hides this icon and dims confirm.
        editNick.setText("");
        editNick.setSelection(0);
    }

    @OnClick(R2.id.tv_right)
    public void confirm(){
        // Sends the box text as it is, with no trimming and no empty check. No loading overlay is
        // shown while the request runs.
        userViewModel.changeRemarkName(userId,editNick.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_remark_name;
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
