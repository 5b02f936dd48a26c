/*
 * addPwd first checks the two fields locally, then makes two chained requests. getAesKey fetches a
 * key, and only when that key is usable does addUserPwd send the passwords with it. On success,
 * the login is marked as having a password and the screen closes. Every failure shows a toast with
 * the server message or a generic failure text, and the screen stays open.
 */
package com.selnolor.android.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.PasswordUtils;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.entity.KeyRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.basketball.chat.util.KeyBoardUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

/**
 * 设置登录密码（验证码登录的账号还没有密码时）：新密码和确认密码，取密钥后提交。
 */
public class AddPwdActivity extends BaseActivity {

    private EditText editNewPwd;
    private EditText editConfirmPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pwd;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置密码");
        editNewPwd = findViewById(R.id.edit_new_pwd);
        editConfirmPwd = findViewById(R.id.edit_confirm_pwd);
        TextView tvConfirm = findViewById(R.id.tv_btn_confirm);
        tvConfirm.setOnClickListener(v -> addPwd());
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

    private void addPwd() {
        KeyBoardUtils.hideKeyBoard(this, editConfirmPwd);
        // The checks stop at the first failure, in this order: empty new password, the
        // PasswordUtils rule, then a mismatch with the confirmation.
        if (Utils.isEditTextEmpty(editNewPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
            return;
        }
        // No toast is shown from this class when checkPassword rejects the text.
        if (!PasswordUtils.checkPassword(editNewPwd.getText().toString())) return;
        // Only the new field is checked for emptiness; an empty confirmation fails this comparison
        // instead.
        if (!editNewPwd.getText().toString().equals(editConfirmPwd.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_password_is_different);
            return;
        }
        Api.getAesKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes keyRes) {
                if (isDestroyed) return;
                // A null response or null data counts as a failure, and addUserPwd is not called.
                if (keyRes == null || keyRes.getData() == null) {
                    ToastUtils.showCenter(R.string.change_fail);
                    return;
                }
                // The EditText views are passed in the order confirm, then new, together with the
                // key response.
                Api.addUserPwd(keyRes, editConfirmPwd, editNewPwd, new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString result) {
                        if (isDestroyed) return;
                        // Runs only on success, before the toast and finish().
                        LoginService.updateUserHasPwd();
                        ToastUtils.showCenter(R.string.change_success);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isDestroyed) return;
                        // An empty server message falls back to change_fail.
                        ToastUtils.showCenter(TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.change_fail) : msg);
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) return;
                        ToastUtils.showCenter(R.string.change_fail);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                ToastUtils.showCenter(TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.change_fail) : msg);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter(R.string.change_fail);
            }
        });
    }
}
