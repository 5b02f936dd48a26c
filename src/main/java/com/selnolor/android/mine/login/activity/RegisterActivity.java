/*
 * Registers a phone account on one screen. The send-code button runs a block-puzzle check, then a
 * countdown and the SMS request. The register button runs local checks and then a chain of
 * requests: nickname check (only when a nickname is typed), dynamic key, and register with that iv
 * and key, each started from the previous success callback. A global loading indicator is shown
 * before the chain, and each branch ends by dismissing it, either through fail() or in the
 * register reply. The one countdown timer is created lazily, reused and cancelled in onDestroy.
 */
package com.selnolor.android.mine.login.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.PasswordUtils;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.NickNameRes;
import com.selnolor.android.mine.login.entity.KeyRes;
import com.selnolor.android.mine.login.entity.RegRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.score.basketball.chat.util.KeyBoardUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

/**
 * 注册：手机号、验证码、密码两次、昵称（选填，先查重）、邀请码（选填）、同意协议。
 * 注册成功即以新账号登录，并以 LoginConst.CODE_SUCCESS 返回登录页。
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Countdown length in seconds; cutDown multiplies it by 1000, giving a 60000 ms timer that
     * ticks every 1000 ms.
     */
    private static final int TIME_COUNT = 60;
    //验证码类型：注册
    private static final int SMS_TYPE_REGISTER = 1;

    @BindView(R.id.edit_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.edit_code)
    EditText etSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView sendSmsCode;
    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;
    @BindView(R.id.edit_pwd)
    EditText etPwd;
    @BindView(R.id.iv_clear_pwd)
    ImageView ivClearPwd;
    @BindView(R.id.edit_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.iv_clear_confirm_pwd)
    ImageView ivClearConfirmPwd;
    @BindView(R.id.edit_invite_code)
    EditText etInviteCode;
    @BindView(R.id.iv_clear_invite_code)
    ImageView ivClearInviteCode;
    @BindView(R.id.edit_nick)
    EditText etNick;
    @BindView(R.id.iv_clear_nick)
    ImageView ivClearNick;
    @BindView(R.id.tv_btn_register)
    TextView tvRegister;
    @BindView(R.id.check_box_agreement)
    CheckBox checkBox;

    //禁止输入空格
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        // Only the newly typed or pasted range start..end is inspected; returning it with spaces
        // removed replaces that range, so pasting "138 0013" inserts "1380013".
        String s = source.subSequence(start, end).toString();
        if (s.contains(" ")) return s.replace(" ", "");
        // Null tells the framework to keep the input as it was typed.
        return null;
    };
    /**
     * Created on the first countdown and reused by later ones; onDestroy cancels it so no tick
     * touches the views afterwards.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        tvTitle.setText("注册");
        // Filters run in array order, so the length cap applies before spaces are stripped; the
        // caps are 11 for the phone, 6 for the code, 20 for each password and 10 for the nickname.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        etSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), emptyFilter});
        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        etConfirmPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        etNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), emptyFilter});
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    /**
     * Dispatches by view id: each clear icon empties its own field, the SMS button starts the
     * puzzle-then-send sequence, and the register button hides the keyboard and runs register().
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_phone:
                etPhone.setText("");
                break;
            case R.id.iv_clear_code:
                etSmsCode.setText("");
                break;
            case R.id.iv_clear_pwd:
                etPwd.setText("");
                break;
            case R.id.iv_clear_confirm_pwd:
                etConfirmPwd.setText("");
                break;
            case R.id.iv_clear_invite_code:
                etInviteCode.setText("");
                break;
            case R.id.iv_clear_nick:
                etNick.setText("");
                break;
            case R.id.tv_sms_code:
                // The phone is checked before the puzzle, so an empty or invalid number shows a
                // toast and no dialog opens.
                if (!checkPhone()) return;
                BlockPuzzleDialog dialog = new BlockPuzzleDialog(this);
                // Runs once the puzzle is passed; s is the puzzle's result, sent as the captcha of
                // the SMS request. The button is made unclickable and recoloured, and the
                // countdown starts at once, before the request replies.
                dialog.setOnResultsListener(s -> {
                    sendSmsCode.setClickable(false);
                    sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
                    cutDown();
                    requestSmsCode(s);
                });
                dialog.show();
                break;
            case R.id.tv_btn_register:
                KeyBoardUtils.hideKeyBoard(this, v);
                register();
                break;
        }
    }

    /**
     * Shared by the send-code and register paths: an empty field and a number rejected by
     * Utils.isMobileNumber each get their own toast and return false.
     */
    private boolean checkPhone() {
        if (Utils.isEditTextEmpty(etPhone)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
            return false;
        }
        if (!Utils.isMobileNumber(etPhone.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_invalid_phone);
            return false;
        }
        return true;
    }

    /**
     * 检查依次为：手机号、验证码、密码、确认密码、协议；填了昵称时先查重，再取密钥注册。
     */
    private void register() {
        // Checks stop at the first failure, each with its own toast; on a false result from
        // PasswordUtils.checkPassword this method returns without a toast of its own.
        if (!checkPhone()) return;
        if (Utils.isEditTextEmpty(etSmsCode)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
            return;
        }
        // A filled but short code such as "1234" is rejected here; the length filter already keeps
        // it from going past 6.
        if (etSmsCode.getText().toString().length() < 6) {
            ToastUtils.showCenter(R.string.toast_invalid_sms_code);
            return;
        }
        if (Utils.isEditTextEmpty(etPwd)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
            return;
        }
        if (!PasswordUtils.checkPassword(etPwd.getText().toString())) return;
        if (!etPwd.getText().toString().equals(etConfirmPwd.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_password_is_different);
            return;
        }
        if (!checkBox.isChecked()) {
            ToastUtils.show(R.string.toast_agreement_is_not_check);
            return;
        }
        // Loading is shown only after every local check passes; from here each branch must reach
        // dismissGlobalLoading, through fail() or the register reply.
        showGlobalLoading();
        String nick = etNick.getText().toString().trim();
        // An empty nickname skips the uniqueness check and goes straight to the key request.
        if (TextUtils.isEmpty(nick)) {
            requestDynamicKey();
            return;
        }
        Api.checkNickName(nick, new RequestCallback<NickNameRes>() {
            @Override
            public void onSucceed(NickNameRes res) {
                // isData() true lets registration go on; false or a null reply stops it with the
                // server's message, or "昵称已被使用" when there is none.
                if (res != null && res.isData()) {
                    requestDynamicKey();
                } else {
                    dismissGlobalLoading();
                    ToastUtils.showCenter(res != null && !TextUtils.isEmpty(res.getMessage()) ? res.getMessage() : "昵称已被使用");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                fail(msg);
            }

            @Override
            public void onError() {
                fail(null);
            }
        });
    }

    /**
     * Fetches the iv and key that requestRegister needs; a reply without data fails with its
     * message, and any transport failure goes to fail().
     */
    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes res) {
                if (res != null && res.getData() != null) {
                    requestRegister(res.getData().getIv(), res.getData().getKey());
                } else {
                    fail(res != null ? res.getMessage() : null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                fail(msg);
            }

            @Override
            public void onError() {
                fail(null);
            }
        });
    }

    /**
     * 注册成功时 data 为新账号的登录 token。
     */
    private void requestRegister(String iv, String key) {
        // The phone is read once here, so the success callback saves the same value that was sent
        // even if the field changes during the request.
        String phone = etPhone.getText().toString();
        Api.register(phone, etSmsCode.getText().toString(), etPwd.getText().toString(),
                etNick.getText().toString().trim(), etInviteCode.getText().toString().trim(), iv, key, new RequestCallback<RegRes>() {
                    @Override
                    public void onSucceed(RegRes res) {
                        dismissGlobalLoading();
                        // Success needs a reply, code RES_CODE_SUCCESS and a non-empty token all
                        // at once; anything else, such as a success code with empty data, goes to
                        // fail() with the server message.
                        if (res != null && res.getCode() == ResConst.RES_CODE_SUCCESS && !TextUtils.isEmpty(res.getData())) {
                            // The token is saved under the trimmed phone before user info is
                            // loaded; then the register report is sent, and CODE_SUCCESS tells the
                            // caller that registration and login succeeded.
                            LoginService.saveLoginStatus(phone.trim(), res.getData());
                            LoginService.initUserMsg();
                            Api.requestRegisterReport(null);
                            ToastUtils.showCenter("注册成功");
                            setResult(LoginConst.CODE_SUCCESS);
                            finish();
                        } else {
                            fail(res != null ? res.getMessage() : null);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        fail(msg);
                    }

                    @Override
                    public void onError() {
                        fail(null);
                    }
                });
    }

    /**
     * Common exit for every failed request: hides the loading indicator and shows msg, or "注册失败"
     * when msg is null or empty.
     */
    private void fail(String msg) {
        dismissGlobalLoading();
        ToastUtils.showCenter(TextUtils.isEmpty(msg) ? "注册失败" : msg);
    }

    /**
     * While the countdown runs, the button shows the remaining seconds; on finish it gets its
     * label, clickability and colour back. Calling start() on the reused timer begins a fresh
     * 60-second run.
     */
    private void cutDown() {
        if (timer == null) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The view is null-checked because a tick can arrive after views are released;
                    // millisUntilFinished 59990 shows as 59 after integer division.
                    if (sendSmsCode != null)
                        sendSmsCode.setText(ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setClickable(true);
                        sendSmsCode.setTextColor(Color.parseColor("#F51712"));
                    }
                }
            };
        }
        timer.start();
    }

    /**
     * SMS_TYPE_REGISTER marks the code as a registration code. A true reply toasts success and
     * moves focus to the code field, false only toasts failure; onFailed prefers the server
     * message when there is one.
     */
    private void requestSmsCode(String captcha) {
        Api.requestSmsCode(etPhone.getText().toString(), captcha, SMS_TYPE_REGISTER, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                ToastUtils.showCenter(data ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (data && etSmsCode != null) etSmsCode.requestFocus();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.toast_sms_code_send_fail) : msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or finish callback runs after the activity is destroyed.
        if (timer != null) timer.cancel();
    }
}
