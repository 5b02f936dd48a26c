/*
 * Binds a phone number by SMS code. The phone field takes at most 11 characters and the code field
 * 6, both with spaces stripped; the next button is shown selected only while both fields hold
 * text. Sending a code first checks the number, then opens a puzzle dialog; its result string
 * starts a 60-second countdown on the send button and is passed with the phone to the SMS request.
 * The next button re-checks both fields, shows a loading view and logs in by code. On success it
 * saves the phone and token, loads the user's details and finishes with LoginConst.CODE_SUCCESS.
 */
package com.selnolor.android.mine.login.activity;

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
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.entity.LoginRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity{
    /**
     * Countdown length in seconds; cutDown multiplies it by 1000 for the timer.
     */
    private static final int TIME_COUNT = 60;

    private ImageView ivBack;//返回按钮
    private EditText editPhone;//输入手机号
    private ImageView ivClearPhone;//清除手机号按钮
    private EditText editCode;//输入验证码
    private ShapeTextView sendSmsCode;//发送验证码按钮
    private ImageView ivClearCode;//清除验证码按钮
    private TextView tvNext;//下一步按钮

    //禁止输入空格的过滤器
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        // Returns the inserted text without its spaces, and null keeps it as typed.
        String s = source.subSequence(start, end).toString();
        // For example, pasting "138 0000" inserts "1380000".
        if (s.contains(" ")) return s.replace(" ", "");
        return null;
    };
    /**
     * Created on the first send and restarted on later sends; onDestroy cancels it.
     */
    private CountDownTimer timer;
    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_layout;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The view ids are looked up here by hand instead of through annotations.
        ivBack = findViewById(R.id.iv_bind_back);
        editPhone = findViewById(R.id.edit_phone);
        ivClearPhone = findViewById(R.id.iv_clear_phone);
        editCode = findViewById(R.id.edit_sms_code);
        sendSmsCode = findViewById(R.id.tv_request_sms_code);
        ivClearCode = findViewById(R.id.iv_clear_code);
        tvNext = findViewById(R.id.tv_next_bind);

        //输入框增加最长限制
        InputFilter lengthFilter = new InputFilter.LengthFilter(11);
        // Six characters matches the length check in the next-button handler, so a full code
        // passes it.
        InputFilter lengthFilterCode = new InputFilter.LengthFilter(6);
        // Filters run in array order, so the 11-character cap applies to text that still holds
        // spaces before they are removed.
        editPhone.setFilters(new InputFilter[]{lengthFilter, emptyFilter});
        editCode.setFilters(new InputFilter[]{lengthFilterCode, emptyFilter});
        initListener();
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    /**
     * Wires the back button, the two text watchers, the clear icons, the send-code button and the
     * next button.
     */
    private void initListener() {
        //返回按钮
        ivBack.setOnClickListener(v -> finish());
        //手机号输入状态改变
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The next button is selected only when this field and the code field both have
                // text; emptying either deselects it.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    tvNext.setSelected(false);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    // Reads the other field because this watcher fires only for phone edits.
                    boolean isCode = !Utils.isEditTextEmpty(editCode);
                    tvNext.setSelected(isCode);
                }

            }
        });
        //验证码输入状态改变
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
                    tvNext.setSelected(false);
                    ivClearCode.setVisibility(View.GONE);
                } else{
                    ivClearCode.setVisibility(View.VISIBLE);
                    // Mirrors the phone watcher, so either field's edit updates the button.
                    boolean isPhone = !Utils.isEditTextEmpty(editPhone);
                    tvNext.setSelected(isPhone);
                }
            }
        });
        //清空手机号
        ivClearPhone.setOnClickListener(v -> {
            editPhone.setText("");
            // Puts the cursor at the start of the now-empty field.
            editPhone.setSelection(0);
        });
        //清空验证码
        ivClearCode.setOnClickListener(v -> {
            editCode.setText("");
            editCode.setSelection(0);
        });
        //获取验证码
        sendSmsCode.setOnClickListener(v -> {
            // The puzzle dialog opens only after the number is present and passes
            // Utils.isMobileNumber.
            if (Utils.isEditTextEmpty(editPhone)) {
                ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                return;
            }
            if (!Utils.isMobileNumber(editPhone.getText().toString())) {
                ToastUtils.showCenter(R.string.toast_invalid_phone);
                return;
            }
            //弹出二次验证dialog
            blockPuzzleDialog = new BlockPuzzleDialog(this);
            // Runs when the puzzle is solved: the button turns grey and unclickable, the countdown
            // starts, then the code is requested with the puzzle's result string.
            blockPuzzleDialog.setOnResultsListener(s -> {
                // The button stays unclickable until the countdown's onFinish, even when the
                // request fails.
                sendSmsCode.setClickable(false);
                sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#A0A7B6"))
                        .intoBackground();
                sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
                cutDown();
                requestSmsCode(s);
            });

            blockPuzzleDialog.show();
        });
        //点击登录按钮
        tvNext.setOnClickListener(v -> {
            // Checks run in order phone empty, phone invalid, code empty, code short; the first
            // failing one shows a toast and stops.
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
            // With the 6-character filter, a length under 6 means the code is incomplete.
            if (editCode.getText().toString().length() < 6) {
                ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                return;
            }
            // Each requestLogin callback dismisses this loading view.
            showGlobalLoading();
            requestLogin();
        });
    }

    /**
     * 倒计时
     */
    private void cutDown() {
        // For example, with 60 seconds and 1-second ticks, a tick at 59,400 ms left shows 59,
        // since integer division drops the remainder.
        if (timer == null) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int timer = (int) (millisUntilFinished / 1000);
                    String count = ResourceUtils.getString(R.string.cut_down_sms_code, timer);
                    if (sendSmsCode != null)
                        sendSmsCode.setText(count);

                }

                @Override
                public void onFinish() {
                    // The null check skips UI updates when the button field is not set.
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setClickable(true);
                        // Restores the active red text and border that the puzzle callback
                        // replaced with grey.
                        sendSmsCode.setTextColor(Color.parseColor("#F51712"));
                        sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F51712")).intoBackground();
                    }
                }
            };
        }
        timer.start();
    }

    /**
     * 请求短信验证码
     *
     * @param data 二次验证参数
     */
    private void requestSmsCode(String data) {
        // Sends the phone text, the puzzle result and the fixed value 3.
        Api.requestSmsCode(editPhone.getText().toString(), data, 3, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                // A true result means the code was sent, so focus moves to the code field; false
                // only shows the failure toast.
                ToastUtils.showCenter(data ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (data) {
                    editCode.requestFocus();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows the server message when there is one, else a generic failure text.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    /**
     * 进行登录
     */
    private void requestLogin() {
        // Logs in with the phone and code as typed; the saved phone is trimmed.
        Api.loginByCode(editPhone.getText().toString(), editCode.getText().toString(), new RequestCallback<LoginRes>() {
            @Override
            public void onSucceed(LoginRes res) {
                dismissGlobalLoading();
                // Only a response whose code equals ResConst.RES_CODE_SUCCESS saves the login,
                // loads the user's details and finishes this screen.
                if(res != null && res.getCode() == ResConst.RES_CODE_SUCCESS){
                    LoginService.saveLoginStatus(editPhone.getText().toString().trim(), res.getData().getToken());
                    LoginService.initUserMsg();
                    ToastUtils.showCenter(R.string.toast_login_success);
                    setResult();
                }else if(res != null){
                    // Code 10011 gets its own toast; other failure codes show the server message
                    // or a generic one.
                    if(res.getCode() == 10011) {
                        ToastUtils.showCenter(R.string.toast_login_fail_error_time);
                    }else {
                        if(!TextUtils.isEmpty(res.getMessage())) {
                            ToastUtils.showCenter(res.getMessage());
                        }else ToastUtils.showCenter(R.string.toast_login_fail);
                    }
                }else ToastUtils.showCenter(R.string.toast_login_fail);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                if (TextUtils.isEmpty(msg))
                    ToastUtils.showCenter(R.string.toast_login_fail);
                else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });
    }

    /**
     * Reports LoginConst.CODE_SUCCESS to the caller and closes the screen.
     */
    public void setResult(){
        setResult(LoginConst.CODE_SUCCESS);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish after the activity is gone.
        if (timer != null)
            timer.cancel();
    }
}
