/*
 * Runs the first step of password reset: the user enters a phone number, passes a slider puzzle to
 * get an SMS code, then types the code. The puzzle's result goes to requestSmsCode as the captcha,
 * and the send button stays locked for a 60 second countdown. onNextStep checks the fields, has
 * the server verify the code, and on success hands phone and code to the listener set through
 * setListener. The host must be a ForgetPasswordActivity, which shows and hides the loading view.
 */
package com.selnolor.android.mine.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.ForgetPasswordActivity;
import com.selnolor.android.score.basketball.chat.util.KeyBoardUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

/**
 * 找回密码第一步：手机号，滑块验证后发送验证码，校验通过后把手机号和验证码交给下一步。
 */
public class FirstStepResetPasswordFragment extends BaseFragment {
    /**
     * Countdown length in seconds; the timer runs TIME_COUNT * 1000 ms with one tick per second.
     */
    private static final int TIME_COUNT = 60;
    //验证码类型：找回密码
    private static final int SMS_TYPE_FORGET_PASSWORD = 2;

    private EditText editPhone;
    private EditText editCode;
    private TextView sendSmsCode;
    private CountDownTimer timer;

    /**
     * Removes spaces from each insert, e.g. a paste of "138 0013" goes in as "1380013"; returning
     * null keeps the text as typed.
     */
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        String s = source.subSequence(start, end).toString();
        if (s.contains(" ")) return s.replace(" ", "");
        return null;
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_step_reset_password;
    }

    @Override
    protected void initViews() {
        editPhone = mRootView.findViewById(R.id.edit_phone);
        editCode = mRootView.findViewById(R.id.edit_sms_code);
        sendSmsCode = mRootView.findViewById(R.id.tv_request_sms_code);
        // Caps the phone at 11 characters and the code at 6, with spaces stripped in both.
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), emptyFilter});
        sendSmsCode.setOnClickListener(v -> {
            if (!checkPhone()) return;
            BlockPuzzleDialog dialog = new BlockPuzzleDialog(getActivity());
            // Runs only after the puzzle is passed; the button is locked and the countdown started
            // before the send request, so a failed send still waits out the timer.
            dialog.setOnResultsListener(s -> {
                sendSmsCode.setClickable(false);
                sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
                cutDown();
                requestSmsCode(s);
            });
            dialog.show();
        });
        mRootView.findViewById(R.id.tv_next_step).setOnClickListener(v -> onNextStep());
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }

    /**
     * Shared by the send button and the next step: an empty field and a wrongly formed number get
     * different toasts.
     */
    private boolean checkPhone() {
        if (Utils.isEditTextEmpty(editPhone)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
            return false;
        }
        if (!Utils.isMobileNumber(editPhone.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_invalid_phone);
            return false;
        }
        return true;
    }

    private void onNextStep() {
        KeyBoardUtils.hideKeyBoard(getActivity(), editCode);
        if (!checkPhone()) return;
        // The length filter caps the code at 6, so this check lets through only codes of exactly
        // six characters.
        if (editCode.getText().toString().length() < 6) {
            ToastUtils.showCenter(R.string.toast_invalid_sms_code);
            return;
        }
        if (getActivity() == null) return;
        String phone = editPhone.getText().toString();
        String code = editCode.getText().toString();
        ((ForgetPasswordActivity) getActivity()).showLoading();
        // phone and code were copied into locals, so the listener receives the values that were
        // verified even if the fields change while waiting.
        Api.verifySMSCode(phone, code, new RequestCallback<Integer>() {
            @Override
            public void onSucceed(Integer result) {
                // Each callback hides loading, but returns first if the fragment has lost its
                // activity.
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                // The Integer result is not read; reaching onSucceed is what moves the flow on,
                // and with no listener set nothing more happens.
                if (mListener != null) mListener.onFirstFinish(phone, code);
            }

            @Override
            public void onFailed(int resCode, String msg) {
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.toast_invalid_sms_code) : msg);
            }

            @Override
            public void onError() {
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_invalid_sms_code);
            }
        });
    }

    private void cutDown() {
        // The timer is made once and restarted by start() on every send.
        if (timer == null) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left by integer division, e.g. 59400 ms shows 59.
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

    private void requestSmsCode(String captcha) {
        Api.requestSmsCode(editPhone.getText().toString(), captcha, SMS_TYPE_FORGET_PASSWORD, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                ToastUtils.showCenter(data ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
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
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from reaching the button after the fragment is destroyed.
        if (timer != null) timer.cancel();
    }

    private ResetPasswordListener mListener;

    public void setListener(ResetPasswordListener mListener) {
        this.mListener = mListener;
    }

    public interface ResetPasswordListener {
        void onFirstFinish(String phone, String code);
    }
}
