/*
 * Changes the account password with two network requests that follow local checks. changePwd hides
 * the keyboard, then validates the old, new and confirmation fields in that order and stops at the
 * first problem. Only when every check passes does it call requestDynamicKey, whose success
 * supplies an iv and a key. resetPwd then sends those along with the three field values to
 * Api.resetPwd. Each field has a toggle icon that switches between masked and plain input, and the
 * confirm button is selected only while all three fields hold text.
 */
package com.selnolor.android.mine.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.PasswordUtils;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.entity.KeyRes;
import com.selnolor.android.score.basketball.chat.util.KeyBoardUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.iv_show_old_pwd)
    ImageView ivShowOldPwd;
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.iv_show_new_pwd)
    ImageView ivShowNewPwd;
    @BindView(R.id.edit_confirm_new_pwd)
    EditText editConfirmNewPwd;
    @BindView(R.id.tv_btn_confirm_change_pwd)
    TextView tvBtn;
    @BindView(R.id.iv_show_confirm_pwd)
    ImageView ivShowConfirmNewPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_change_password);
        // Each toggle icon is passed to the watcher as its icon, so the icon is visible only while
        // its own field has text.
        addTextWatcher(editOldPwd, ivShowOldPwd);
        addTextWatcher(editNewPwd, ivShowNewPwd);
        addTextWatcher(editConfirmNewPwd, ivShowConfirmNewPwd);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    /**
     * A single handler serves four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_btn_confirm_change_pwd, R.id.iv_show_confirm_pwd, R.id.iv_show_new_pwd, R.id.iv_show_old_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_confirm_change_pwd:
                changePwd();
                break;
            case R.id.iv_show_confirm_pwd:
                showOrHidePwd(editConfirmNewPwd, ivShowConfirmNewPwd);
                break;
            case R.id.iv_show_new_pwd:
                showOrHidePwd(editNewPwd, ivShowNewPwd);
                break;
            case R.id.iv_show_old_pwd:
                showOrHidePwd(editOldPwd, ivShowOldPwd);
                break;
        }

    }

    /**
     * Each failed check returns early. When checkPassword fails, this method returns without
     * showing a toast of its own.
     */
    private void changePwd() {
        // The keyboard is hidden first, so it goes away whether validation fails or the request
        // starts.
        KeyBoardUtils.hideKeyBoard(this, editConfirmNewPwd);
        if (Utils.isEditTextEmpty(editOldPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "原密码"));
            return;
        }
        if (!PasswordUtils.checkPassword(editOldPwd.getText().toString())) {
            return;
        }

        if (Utils.isEditTextEmpty(editNewPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "当前密码"));
            return;
        }
        if (!PasswordUtils.checkPassword(editNewPwd.getText().toString())) {
            return;
        }

        if (Utils.isEditTextEmpty(editConfirmNewPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "确认密码"));
            return;
        }
        if (!PasswordUtils.checkPassword(editConfirmNewPwd.getText().toString())) {
            return;
        }

        // This comparison runs only after all three fields pass checkPassword; the new and
        // confirmation values must match exactly, including case and spaces.
        if (!editConfirmNewPwd.getText().toString().equals(editNewPwd.getText().toString())) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_password_is_different));
            return;
        }

        requestDynamicKey();
    }

    /**
     * First request: it fetches the iv and key. resetPwd is called only from this success branch,
     * so the password request is never sent without them.
     */
    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes response) {
                if (isDestroyed) return;
                // Non-null data goes straight on to resetPwd. Otherwise the server's message is
                // shown if it has text, and failing that the generic reset-failure string.
                if (response != null && response.getData() != null) {
                    resetPwd(response.getData().getIv(), response.getData().getKey());
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showCenter(response.getMessage());
                } else {
                    ToastUtils.showCenter(R.string.toast_reset_password_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                // Failures in this step show R.string.toast_login_fail when no message arrives.
                if(TextUtils.isEmpty(msg)){
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
                else{
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });
    }

    /**
     * The three fields are read again here, when the key response arrives, so any edits made
     * during the key request are what get sent.
     */
    private void resetPwd(String iv, String key) {
        Api.resetPwd(editOldPwd.getText().toString(), editNewPwd.getText().toString(),
                editConfirmNewPwd.getText().toString(), iv, key, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString response) {
                if (isDestroyed) return;
                // Success means the response code equals ResConst.RES_CODE_SUCCESS. The activity
                // then finishes without setting a result intent.
                if (response.getCode() == ResConst.RES_CODE_SUCCESS) {
                    ToastUtils.showCenter(R.string.change_success);
                    finish();
                } else {
                    ToastUtils.showCenter(R.string.change_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                if(TextUtils.isEmpty(msg)){
                    ToastUtils.showCenter(R.string.change_fail);
                }
                else{
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter(R.string.change_fail);
            }
        });
    }


    /**
     * Flips the icon's selected state first, then picks the input type from the new state:
     * selected shows the text, unselected masks it.
     */
    private void showOrHidePwd(EditText editText, ImageView imageView) {
        imageView.setSelected(!imageView.isSelected());
        if (imageView.isSelected()) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Puts the cursor after the last character, for example at position 8 for an 8-character
        // password.
        editText.setSelection(editText.getText().toString().length());

    }

    private void addTextWatcher(EditText editText, final ImageView ivClear) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When a field has text, its icon is shown and the button is selected only if all
                // three fields are non-empty. Emptying any field deselects the button at once.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvBtn.setSelected(checkEnable());
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvBtn.setSelected(false);
                }
            }
        });
    }

    /**
     * Uses the same emptiness test, Utils.isEditTextEmpty, that changePwd applies before its
     * format checks.
     */
    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(editOldPwd) && !Utils.isEditTextEmpty(editNewPwd) && !Utils.isEditTextEmpty(editConfirmNewPwd);
    }

}
