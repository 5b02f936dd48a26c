/*
 * Deletes the logged-in account after SMS verification. Tapping the send-code button first opens a
 * slider puzzle dialog. The dialog's result string goes to requestSmsCode while the button is
 * greyed, made unclickable and given a 60-second countdown label. A failed send cancels the
 * countdown and restores the button at once. The logoff button needs a code of at least six
 * characters; requestLogoff then deletes the account, clears the stored auto-login and opens
 * MainActivity.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;

public class RemoveAccountActivity extends BaseActivity {

    private static final int TIME_COUNT = 60; // 60s

    private EditText mEditSmsCode;
    private ShapeTextView mTvSmsBtn;
    private TextView mTvLogoffBtn;

    /**
     * Created lazily in cutDown and reused for every send. It is cancelled by resetCutDown and
     * onDestroy.
     */
    private CountDownTimer timer;
    private BlockPuzzleDialog blockPuzzleDialog;


    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, RemoveAccountActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_off_layout;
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

    @Override
    protected void initView() {
        tvTitle.setText("注销账号");
        TextView mTvPhoneNum = findViewById(R.id.tv_phone_num);
        mTvPhoneNum.setText("手机" + LoginService.getPhone() + "上，请注意查收");
        mEditSmsCode = findViewById(R.id.edit_sms_code);
        mTvSmsBtn = findViewById(R.id.tv_logoff_sms_code);
        mTvLogoffBtn = findViewById(R.id.tv_logoff_btn);
        mEditSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The logoff button looks enabled (selected) only while the code field has text.
                // The click handler still checks for emptiness itself.
                mTvLogoffBtn.setSelected(editable != null && !TextUtils.isEmpty(editable.toString()));
            }
        });

        mTvSmsBtn.setOnClickListener(view -> {
            // A new dialog is built on each tap. The button change, the countdown and the request
            // all start inside its results listener.
            blockPuzzleDialog = new BlockPuzzleDialog(this);
            blockPuzzleDialog.setOnResultsListener(pointJson -> {

                mTvSmsBtn.setClickable(false);
                mTvSmsBtn.getShapeDrawableBuilder()
                        .setStrokeColor(Color.parseColor("#A0A7B6"))
                        .intoBackground();
                mTvSmsBtn.setTextColor(Color.parseColor("#A0A7B6"));

                cutDown();
                requestSmsCode(pointJson);
            });
            blockPuzzleDialog.show();

        });

        mTvLogoffBtn.setOnClickListener(view -> {
            // The checks run in order: first an empty field, then fewer than six characters. For
            // example, "12345" gets the invalid-code toast.
            if (Utils.isEditTextEmpty(mEditSmsCode)) {
                ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
                return;
            }
            String smsCode = mEditSmsCode.getText().toString();
            if (smsCode.length() < 6) {
                ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                return;
            }
            showGlobalLoading();
            requestLogoff(smsCode);
        });
    }

    // 倒计时
    private void cutDown() {
        if (timer == null) {
            // The timer ticks every second, and the label shows whole seconds left with the
            // remainder dropped, so 42,700 ms shows 42. When the full 60,000 ms runs out, onFinish
            // restores the button. Calling start again on the reused timer restarts it from the
            // full time.
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String sendAgain = ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000));
                    if (mTvSmsBtn != null) {
                        mTvSmsBtn.setText(sendAgain);
                    }
                }

                @Override
                public void onFinish() {
                    resetSmsBtnState();
                }
            };
        }
        timer.start();
    }

    private void requestSmsCode(String pointJson) {
        // With no stored login, nothing is sent and no loading is shown. The phone number comes
        // from the login object, and 9 is passed as given.
        if (LoginService.getLogin() == null) return;
        showGlobalLoading();
        Api.requestSmsCode(LoginService.getLogin().getPhone(), pointJson, 9, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                dismissGlobalLoading();
                // A false result counts as a failed send: the toast says so and the countdown is
                // reset so the user can ask again. On true, focus moves to the code field.
                ToastUtils.showCenter(data ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                if (data) {
                    mEditSmsCode.requestFocus();
                } else {
                    resetCutDown();
                }
            }

            @Override
            public void onFailed(int errno, String errmsg) {
                dismissGlobalLoading();
                resetCutDown();
                if (!TextUtils.isEmpty(errmsg)) {
                    ToastUtils.showCenter(errmsg);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                resetCutDown();
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    /**
     * The timer is cancelled before the button is restored. Otherwise a later onTick would
     * overwrite the send label with countdown text.
     */
    private void resetCutDown() {
        if (timer != null) {
            timer.cancel();
        }
        resetSmsBtnState();
    }

    /**
     * Puts back the send label, the clickability and the accent text and stroke colors that the
     * results listener replaced with grey.
     */
    private void resetSmsBtnState() {
        if (mTvSmsBtn != null) {
            mTvSmsBtn.setText(R.string.send_sms_code);
            mTvSmsBtn.setClickable(true);
            mTvSmsBtn.setTextColor(Color.parseColor("#F51712"));
            mTvSmsBtn.getShapeDrawableBuilder()
                    .setStrokeColor(Color.parseColor("#F51712"))
                    .intoBackground();
        }
    }

    private void requestLogoff(String phoneSmsCode) {
        showGlobalLoading();
        // On success the stored auto-login is removed before MainActivity starts. A failure only
        // dismisses the loading and toasts the server message, or a generic failure message when
        // that is empty.
        Api.requestLogoffAccount(phoneSmsCode, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {
                dismissGlobalLoading();
                ToastUtils.showCenter("注销成功");
                LoginService.deleteAutoLogin();
                startActivity(new Intent(RemoveAccountActivity.this, MainActivity.class));
            }

            @Override
            public void onFailed(int errno, String errmsg) {
                dismissGlobalLoading();
                if (!TextUtils.isEmpty(errmsg)) {
                    ToastUtils.showCenter(errmsg);
                } else {
                    ToastUtils.showCenter("注销失败");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("注销失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps pending ticks and onFinish from touching the views of a destroyed
        // activity.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * An inserted text that is exactly one space is dropped by returning "". Any other source,
     * including a paste that mixes spaces with other characters, is kept by returning null.
     */
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };
}
