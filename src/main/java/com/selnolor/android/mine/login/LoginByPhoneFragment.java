/*
 * Runs the SMS code login tab of LoginActivity. The phone number is mirrored into the activity on
 * every edit and read back in onSecondResume, so both login tabs show the same number. Getting a
 * code checks the number, shows a slider puzzle and sends its result as the captcha, locking the
 * send button through a 60 second countdown. Logging in checks the agreement, the number and the
 * code in that order, shows loading and calls loginByCode; success saves the login, loads the
 * user's data and returns the result through the activity.
 */
package com.selnolor.android.mine.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.entity.LoginRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.score.basketball.chat.util.KeyBoardUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

/**
 * 验证码登录页（LoginActivity 第二个标签）：手机号，滑块验证后发送验证码，输入 6 位验证码登录。
 */
public class LoginByPhoneFragment extends BaseFragment {
    /**
     * Seconds the send button stays locked after a code is requested.
     */
    private static final int TIME_COUNT = 60;
    //验证码类型：登录
    private static final int SMS_TYPE_LOGIN = 3;

    private EditText editPhone;
    private ImageView ivClearPhone;
    private EditText editCode;
    private ShapeTextView sendSmsCode;
    private ImageView ivClearCode;
    private TextView tvLogin;

    //禁止输入空格
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        // Checks only the inserted span; any spaces are dropped, e.g. "13 800" goes in as "13800",
        // and null keeps the input unchanged.
        String s = source.subSequence(start, end).toString();
        if (s.contains(" ")) return s.replace(" ", "");
        return null;
    };
    private CountDownTimer timer;
    /**
     * A new dialog is built on every send tap and kept here.
     */
    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_phone;
    }

    @Override
    protected void initViews() {
        editPhone = mRootView.findViewById(R.id.edit_phone);
        ivClearPhone = mRootView.findViewById(R.id.iv_clear_phone);
        editCode = mRootView.findViewById(R.id.edit_sms_code);
        sendSmsCode = mRootView.findViewById(R.id.tv_request_sms_code);
        ivClearCode = mRootView.findViewById(R.id.iv_clear_code);
        tvLogin = mRootView.findViewById(R.id.tv_login);

        // LengthFilter comes first in each array, so the phone is cut to 11 characters and the
        // code to 6 before spaces are stripped.
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), emptyFilter});
        initListener();

        //延时缓存下登录按钮的位置，协议显示在按钮下方
        tvLogin.postDelayed(() -> {
            // The half-second delay lets layout place the button; the instanceof check also skips
            // a detached fragment, and the larger of the window x and y is passed on.
            if (getActivity() instanceof LoginActivity) {
                int[] location = new int[2];
                tvLogin.getLocationInWindow(location);
                ((LoginActivity) getActivity()).onLoginBtnShown(Math.max(location[0], location[1]));
            }
        }, 500);
    }

    private void initListener() {
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is selected only while both fields hold text; clearing either
                // field unselects it.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    tvLogin.setSelected(false);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editCode));
                }
                //与密码登录页共用手机号
                if (getActivity() != null) ((LoginActivity) getActivity()).setPhone(s == null ? "" : s.toString());
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearCode.setVisibility(View.GONE);
                    tvLogin.setSelected(false);
                } else {
                    ivClearCode.setVisibility(View.VISIBLE);
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editPhone));
                }
            }
        });
        ivClearPhone.setOnClickListener(v -> {
            // Clearing the text fires the watcher, which hides this icon and pushes an empty
            // number to the activity.
            editPhone.setText("");
            editPhone.setSelection(0);
        });
        ivClearCode.setOnClickListener(v -> {
            editCode.setText("");
            editCode.setSelection(0);
        });
        //获取验证码：先做滑块验证
        sendSmsCode.setOnClickListener(v -> {
            // The number is checked before the puzzle is shown, so an empty or malformed one never
            // reaches the send request.
            if (Utils.isEditTextEmpty(editPhone)) {
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
                return;
            }
            if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                ToastUtils.showCenter(R.string.toast_invalid_phone);
                return;
            }
            blockPuzzleDialog = new BlockPuzzleDialog(getActivity());
            blockPuzzleDialog.setOnResultsListener(s -> {
                // The button is locked, and its stroke and text recoloured, before the request
                // goes out; onFinish restores all three, so a failed send still waits the full
                // countdown.
                sendSmsCode.setClickable(false);
                sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#A0A7B6")).intoBackground();
                sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
                cutDown();
                requestSmsCode(s);
            });
            blockPuzzleDialog.show();
        });
        //登录：协议、手机号、验证码依次检查
        tvLogin.setOnClickListener(v -> {
            // Checks run in order and the first failure shows a toast and stops: agreement, empty
            // number, number format, empty code, then code length.
            if (getActivity() == null) return;
            KeyBoardUtils.hideKeyBoard(getContext(), v);
            if (!((LoginActivity) getActivity()).isSelect()) {
                ToastUtils.show(R.string.toast_agreement_is_not_check);
                return;
            }
            if (Utils.isEditTextEmpty(editPhone)) {
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
                return;
            }
            if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                ToastUtils.showCenter(R.string.toast_invalid_phone);
                return;
            }
            if (Utils.isEditTextEmpty(editCode)) {
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
                return;
            }
            // With the length filter capping at 6, only a six-character code passes.
            if (editCode.getText().toString().length() < 6) {
                ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                return;
            }
            ((LoginActivity) getActivity()).showLoading();
            // showLoading is paired with hideLoading in each callback of requestLogin.
            requestLogin();
        });
    }

    /**
     * 与密码登录页同步手机号
     */
    @Override
    protected void onSecondResume() {
        // A null number clears the field; otherwise the field is replaced only when it is empty or
        // differs ignoring case, so an equal value keeps the cursor where it is.
        if (getActivity() == null) return;
        String s = ((LoginActivity) getActivity()).getPhone();
        if (s == null) {
            editPhone.setText("");
            editPhone.setSelection(0);
        } else if (Utils.isEditTextEmpty(editPhone) || !s.equalsIgnoreCase(editPhone.getText().toString())) {
            // setText fires the phone watcher, which writes the same value back to the activity.
            editPhone.setText(s);
            editPhone.setSelection(s.length());
        }
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * 倒计时，结束前不能再次发送
     */
    private void cutDown() {
        // Built once and restarted by start(), which begins the full 60 seconds again.
        if (timer == null) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (sendSmsCode != null)
                        sendSmsCode.setText(ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setClickable(true);
                        sendSmsCode.setTextColor(Color.parseColor("#F51712"));
                        // The stroke is restored along with the text color, so the button looks as
                        // it did before the send.
                        sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F51712")).intoBackground();
                    }
                }
            };
        }
        timer.start();
    }

    private void requestSmsCode(String captcha) {
        Api.requestSmsCode(editPhone.getText().toString(), captcha, SMS_TYPE_LOGIN, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                ToastUtils.showCenter(data ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                // Focus moves to the code field only when the send was accepted.
                if (data && editCode != null) editCode.requestFocus();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The server message is preferred, with the generic send-failure text when it is
                // empty.
                if (!TextUtils.isEmpty(msg)) ToastUtils.showCenter(msg);
                else ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    private void requestLogin() {
        // The phone and code are read from the fields when the request is built.
        Api.loginByCode(editPhone.getText().toString(), editCode.getText().toString(), new RequestCallback<LoginRes>() {
            @Override
            public void onSucceed(LoginRes res) {
                if (getActivity() == null) return;
                ((LoginActivity) getActivity()).hideLoading();
                // On the success code the trimmed phone and the token are saved, user data is
                // loaded, a toast shows and the activity's setResult runs, in that order.
                if (res != null && res.getCode() == ResConst.RES_CODE_SUCCESS) {
                    LoginService.saveLoginStatus(editPhone.getText().toString().trim(), res.getData().getToken());
                    LoginService.initUserMsg();
                    ToastUtils.showCenter(R.string.toast_login_success);
                    ((LoginActivity) getActivity()).setResult();
                } else if (res != null && res.getCode() == 10011) {
                    // Code 10011 gets its own message; other failures show the server message, or
                    // the generic failure text when there is none.
                    ToastUtils.showCenter(R.string.toast_login_fail_error_time);
                } else if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                    ToastUtils.showCenter(res.getMessage());
                } else {
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getActivity() == null) return;
                ((LoginActivity) getActivity()).hideLoading();
                if (TextUtils.isEmpty(msg)) ToastUtils.showCenter(R.string.toast_login_fail);
                else ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                // onFailed and onError both hide loading first, unless the fragment has lost its
                // activity.
                if (getActivity() == null) return;
                ((LoginActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks don't reach the button after the fragment is destroyed.
        if (timer != null) timer.cancel();
    }
}
