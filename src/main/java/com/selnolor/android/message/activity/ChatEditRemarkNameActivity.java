/*
 * Lets the user edit the remark name of one chat user and submit it through UserViewModel.
 * initView reads the user id and the old remark from the launching Intent and prefills the field.
 * It also caps input at 50 characters and links the clear icon and the confirm button's alpha to
 * whether the field is empty. initData creates the view model and observes the change result, so
 * it must run before confirm is clicked. On success the observer updates ChatUserUtils, posts
 * "UPDATE_REMARK" on the bus, returns the new remark with RESULT_OK and finishes.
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.message.viewModel.UserViewModel;
import com.selnolor.android.utils.ChatUserUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.utils.KeyboardUtil;

/**
 * <pre>
 *     desc   : 修改备注界面
 *
 * </pre>
 */
public class ChatEditRemarkNameActivity extends BaseActivity {

    /**
     * Key of the long user id in the launching Intent; when the extra is missing, userId becomes
     * 0.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    /**
     * One key serves both directions: it carries the old remark into the screen and the new remark
     * back in the result Intent.
     */
    public static final String EXTRA_REMARK = "extra_remark";
    private UserViewModel userViewModel;
    private long userId;

    @BindView(R.id.edit_nick)
    EditText editNick;

    @BindView(R.id.iv_clear_input)
    ImageView ivClear;

    @BindView(R.id.tv_right)
    TextView tvConfirm;

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        editNick.setText("");
        editNick.setSelection(0);
    }

    @OnClick(R.id.tv_right)
    public void confirm() {
        // Submits the text exactly as typed, empty included. The confirm button is only dimmed
        // when the field is empty, not disabled, so an empty submission still reaches the view
        // model.
        userViewModel.changeRemarkName(userId, editNick.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_edit_remark_name;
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
    protected void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.changeRemarkNameResult().observe(this, new Observer<BaseResponseBean>() {
            @Override
            public void onChanged(BaseResponseBean bean) {
                // A null response counts as failure; a failed response without a message shows
                // the generic failure toast.
                if (bean == null) {
                    ToastUtils.showCenter(R.string.toast_change_remark_fail);
                } else {
                    if (bean.isOk()) {
                        ToastUtils.showCenter(R.string.toast_change_remark_success);
                        // The stored and returned name is read from the field when the result
                        // arrives, not captured at submit time.
                        ChatUserUtils.update(editNick.getText().toString(), userId);
                        // Other screens subscribed to this bus tag can refresh the displayed
                        // remark.
                        BusUtils.post("UPDATE_REMARK");
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_REMARK, editNick.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showCenter(R.string.toast_change_remark_fail);
                    } else {
                        ToastUtils.showCenter(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Without an EXTRA_USER_ID extra this is 0, and that 0 is what confirm sends.
        userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
        String oldRemark = getIntent().getStringExtra(EXTRA_REMARK);
        if (TextUtils.isEmpty(oldRemark)) {
            editNick.setText("");
        } else {
            editNick.setText(oldRemark);
            // Puts the cursor after the prefilled remark, so typing continues at the end.
            editNick.setSelection(oldRemark.length());
        }
        tvConfirm.setText(R.string.complete);
        tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        tvTitle.setText(R.string.title_edit_remark_name);
        // The filter is installed after the prefill, so an old remark longer than 50 characters
        // stays whole; later typing or pasting is cut at 50.
        editNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        // The watcher is added after setText, so it does not fire for the prefill. The clear icon
        // and button alpha therefore start as the layout defines them until the first edit.
        editNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: deleting the last character leaves "", which hides the icon and sets
                // alpha to 0.5; typing "a" shows the icon and sets alpha to 1.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5F);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvConfirm.setAlpha(1F);
                }
            }
        });

        KeyboardUtil.show(this, editNick);
    }
}
