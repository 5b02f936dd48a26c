/*
 * Drives a password form with two masked password fields that have visibility toggles, a phone
 * field, an SMS code field, a send-code button with a 60-second countdown, and a confirm button.
 * Each text change in the four inputs re-runs enableConfirm and sets the confirm button's alpha to
 * 1 or 0.5, so its look tracks whether the form is complete. Clicking send-code shows a toast and
 * starts the countdown, which keeps that button unclickable until it ends; onDestroy cancels the
 * timer. Clicking confirm shows a toast.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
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

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity {


    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.iv_eye_password)
    ImageView ivEyePassword;

    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;

    @BindView(R.id.iv_eye_confirm_password)
    ImageView ivEyeConfirmPassword;

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode;

    @BindView(R.id.tv_send_sms_code)
    TextView tvSendSmsCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initData() {

    }

    /**
     * Attaches the watchers to the bound views; tvTitle is inherited from BaseActivity.
     */
    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_set_password);
        bindEye(editPassword, ivEyePassword);
        bindEye(editConfirmPassword, ivEyeConfirmPassword);
        addTextWatcher(editPhone);
        addTextWatcher(editSmsCode);
    }

    /**
     * Used for the phone and SMS fields: an emptied field sets alpha 0.5 without checking the
     * rest, and any other change re-checks the whole form through enableConfirm.
     */
    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    if (enableConfirm())
                        tvConfirm.setAlpha(1.f);
                    else
                        tvConfirm.setAlpha(0.5f);
                } else {
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });
    }

    /**
     * Gives a password field its eye icon, shown only while the field has text and hidden when it
     * is emptied; the field also drives the confirm-button alpha the same way addTextWatcher does.
     * Clicking the icon flips its selected state and switches the input type between masked and
     * visible password.
     */
    private void bindEye(EditText editText, ImageView ivEyePassword) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    // Only a GONE icon is switched to visible; an icon in any other state is left
                    // as is.
                    if (ivEyePassword.getVisibility() == View.GONE) {
                        ivEyePassword.setVisibility(View.VISIBLE);
                    }
                    if (enableConfirm())
                        tvConfirm.setAlpha(1.f);
                    else
                        tvConfirm.setAlpha(0.5f);
                } else {
                    ivEyePassword.setVisibility(View.GONE);
                    tvConfirm.setAlpha(0.5f);

                }
            }
        });
        ivEyePassword.setOnClickListener(v -> {
            if (ivEyePassword.isSelected()) {
                ivEyePassword.setSelected(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ivEyePassword.setSelected(true);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Puts the cursor back at the end of the text after the input type changes.
            editText.setSelection(editText.getText().toString().length());
        });
    }

    /**
     * True only when all four fields are filled, both passwords have at least 6 characters, the
     * phone has at least 11 and the SMS code at least 6, and the two passwords match exactly. For
     * example, "abc123" twice with an 11-digit phone and a 6-digit code gives true, while "abc123"
     * and "abc124" give false.
     */
    private boolean enableConfirm() {
        if (!Utils.isEditTextEmpty(editPassword) && !Utils.isEditTextEmpty(editConfirmPassword) && !Utils.isEditTextEmpty(editPhone) &&
                !Utils.isEditTextEmpty(editSmsCode) && editPassword.getText().toString().length() >= 6 && editConfirmPassword.getText().toString().length() >= 6
                && editPhone.getText().toString().length() >= 11 && editSmsCode.getText().toString().length() >= 6) {
            return editPassword.getText().toString().equals(editConfirmPassword.getText().toString());
        }
        return false;
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        ChatToastUtils.showCenter(R.string.confirm_change);
    }

    /**
     * Countdown length in seconds; the timer runs for TIME_COUNT * 1000 = 60000 ms and ticks every
     * 1000 ms.
     */
    private static final int TIME_COUNT = 60;

    /**
     * Created on first use and reused by later countdowns; cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Makes the send-code button unclickable, then starts or restarts the shared timer and colours
     * the button colorPrimaryDark. onFinish restores the label, the gray colour and clickability.
     */
    private void cutDown() {
        tvSendSmsCode.setClickable(false);
        if (timer == null) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the remaining time, so 59400 ms left shows 59.
                    int second = (int) (millisUntilFinished / 1000);
                    String tip = ResourceUtils.getString(R.string.cut_down_sms_code, second);
                    // unbind sets this field to null, so a tick after that must not touch it.
                    if (tvSendSmsCode != null) {
                        tvSendSmsCode.setText(tip);
                    }
                }

                @Override
                public void onFinish() {
                    if (tvSendSmsCode != null) {
                        tvSendSmsCode.setText(R.string.get_sms_code);
                        tvSendSmsCode.setClickable(true);
                        tvSendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                    }


                }
            };
        }
        timer.start();
        tvSendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
    }

    /**
     * Shows a toast and starts the countdown; this method sends no request.
     */
    @OnClick(R.id.tv_send_sms_code)
    public void getSmsCode() {
        ChatToastUtils.showCenter(R.string.get_sms_code);
        cutDown();
    }

    @Override
    protected void onDestroy() {
        // Cancelling prevents further ticks and the onFinish call after the activity is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }


}
