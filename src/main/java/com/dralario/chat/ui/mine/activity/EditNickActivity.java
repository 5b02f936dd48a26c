/*
 * Screen for editing the nickname. Input filters remove spaces and cap the text at 50 characters.
 * A watcher shows the clear icon for any text and brightens the confirm button at 4 or more
 * characters. confirm() repeats the empty and length checks, then sends the nickname through
 * UserViewModel. On success the observer returns the typed nickname to the caller under EXTRA_NICK
 * with RESULT_OK and finishes.
 */
package com.dralario.chat.ui.mine.activity;

import android.app.Activity;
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

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.Utils;

public class EditNickActivity extends BaseActivity {

    /**
     * Intent extra key under which the new nickname is handed back in the activity result.
     */
    public static final String EXTRA_NICK = "extra_nick";
    @BindView(R.id.edit_nick)
    EditText editNick;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private UserViewModel userViewModel;

    /**
     * Drops the spaces of the inserted text, whether typed or pasted. Returning null keeps the
     * source as is.
     */
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        // Only the inserted range is checked. For example, pasting "a b" inserts "ab".
        String s = source.subSequence(start, end).toString();
        if (s.contains(" ")) {
            return s.replace(" ", "");
        }
        return null;
    };

    @Override
    protected void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.changeNickNameResult().observe(this, new Observer<BaseResponseBean<Boolean>>() {
            @Override
            public void onChanged(BaseResponseBean<Boolean> bean) {
                // A null bean, or one with an empty message, takes the fail toast, even when it is
                // ok. Success needs a non-empty message and isOk.
                if (bean==null|| TextUtils.isEmpty(bean.getMsg())){
                    ChatToastUtils.showCenter(R.string.toast_change_nick_fail);
                }else {
                    if (bean.isOk()){
                        ChatToastUtils.showCenter(R.string.toast_change_nick_success);
                        Intent intent=new Intent();
                        // The nickname is read from the field when the response arrives.
                        intent.putExtra(EXTRA_NICK,editNick.getText().toString());
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else {
                        ChatToastUtils.showCenter(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_edit_nick);
        // The space filter runs before the length filter, so the 50-character cap counts text with
        // its spaces already removed.
        editNick.setFilters(new InputFilter[]{emptyFilter, new InputFilter.LengthFilter(50)});
        editNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    // The 4-character threshold matches the length check in confirm(), so the
                    // bright button agrees with what confirm accepts.
                    if (s.toString().length() >= 4) {
                        tvConfirm.setAlpha(1f);
                    } else {
                        tvConfirm.setAlpha(0.5f);
                    }
                }
            }
        });
        // The keyboard opens on entry so the user can type straight away.
        KeyboardUtil.show(this, editNick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @OnClick(R.id.iv_clear)
    public void clearInput() {
        editNick.setText("");
        // After clearing, the cursor is put at position 0, the only valid place in empty text.
        editNick.setSelection(0);
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        if (Utils.isEditTextEmpty(editNick)) {
            ChatToastUtils.showCenter(R.string.toast_nick_name_is_empty);
            return;
        }
        // Length is counted in Java chars; the filters have already removed spaces.
        if (editNick.getText().toString().length() < 4) {
            ChatToastUtils.showCenter(R.string.toast_nick_name_is_too_short);
            return;
        }
        userViewModel.changeNickName(editNick.getText().toString());
    }
}
