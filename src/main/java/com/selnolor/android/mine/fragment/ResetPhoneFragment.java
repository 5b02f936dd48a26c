/*
 * Abstract form for entering a phone number and an SMS code, used as a base by
 * SecondStepResetPhoneFragment, which supplies the button label and the submit action. All four
 * clickable views route to clickView. Requesting a code first checks the number, then opens a
 * slider check. Only when that check passes does the send-code text lock, a 60-second countdown
 * start and the token request go out. Text watchers show each clear icon only while its field has
 * text, and select the submit button only when both fields are filled.
 */
package com.selnolor.android.mine.fragment;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.entity.VerTokenRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.SliderVerifyDialog;

/**
 * 类描述：更改手机号码输入页面
 */
public abstract class ResetPhoneFragment extends BaseFragment {
    /**
     * Countdown length in seconds. It is multiplied by 1000 for the timer, giving 60000 ms with
     * ticks every 1000 ms.
     */
    private static final int TIME_COUNT = 60;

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
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Created on the first countdown and reused afterwards. It is cancelled in onDestroyView and
     * onDestroy so that it stops updating the send-code text.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void initViews() {
        // Each field controls its own clear icon, and both fields affect the selection state of
        // tvBtn.
        addTextWatcher(etPhone, ivClearPhone);
        addTextWatcher(etSmsCode, ivClearCode);

        // btnText returns a string resource id.
        tvBtn.setText(btnText());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @OnClick({R.id.iv_clear_phone, R.id.iv_clear_code, R.id.tv_sms_code, R.id.tv_btn})
    public void clickView(View v) {
        switch (v.getId()) {
            // Clearing a field also fires its text watcher, which hides the clear icon and
            // deselects tvBtn.
            case R.id.iv_clear_phone:
                etPhone.setText("");
                etPhone.setSelection(0);
                break;
            case R.id.iv_clear_code:
                etSmsCode.setText("");
                etSmsCode.setSelection(0);
                break;
            case R.id.tv_sms_code:
                // The number must be non-empty and pass Utils.isMobileNumber before the slider
                // check opens.
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                    return;
                }
                if (!Utils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }
                SliderVerifyDialog dialog = new SliderVerifyDialog(getActivity());
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                // The send-code text is disabled only after a successful slider check. Closing the
                // dialog without passing the check leaves the text unchanged.
                dialog.setOnVerifyListener(() -> {
                    sendSmsCode.setClickable(false);
                    sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                    cutDown();
                    // The countdown starts before the request returns, so a failed request still
                    // keeps the text locked until the timer finishes.
                    requestVerToken();
                });
                break;
            case R.id.tv_btn:
                // Checks run in order: number present, number valid, code present, code at least 6
                // characters. The first check that fails shows a toast and returns, so btnClick
                // runs only when all four pass. For example, the code "12345" fails the length
                // check.
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "手机号"));
                    return;
                }
                if (!Utils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }
                if (Utils.isEditTextEmpty(etSmsCode)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "验证码"));
                    return;
                }
                if (etSmsCode.getText().toString().length() < 6) {
                    ToastUtils.showCenter(R.string.toast_invalid_sms_code);
                    return;
                }
                btnClick();
                break;
        }
    }

    private void requestVerToken() {
        Api.requestVerToken(new RequestCallback<VerTokenRes>() {
            @Override
            public void onSucceed(VerTokenRes model) {
                // A response counts as sent only when the response, its data and getChet() are all
                // non-null. Anything else shows the send-failure toast, and a real success shows
                // nothing.
                if (model == null || model.getData() == null || model.getData().getChet() == null) {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }

        });
    }

    private void cutDown() {
        // A timer that is already built is restarted from 60 seconds rather than replaced.
        if (this.timer == null) {
            this.timer = new CountDownTimer((long) (TIME_COUNT * 1000), 1000) {
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates the remaining time, so 59400 ms left shows 59.
                    String time = ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000));
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(time);
                    }
                }

                public void onFinish() {
                    // The null check covers the case where the views were unbound before the timer
                    // finished. It then restores the label, the gray colour and the clickability.
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                        sendSmsCode.setClickable(true);
                    }
                }
            };
        }
        timer.start();
    }

    //编辑文本变化监听
    private void addTextWatcher(EditText edit, ImageView view) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the icon and deselects the button. Non-empty text shows the
                // icon and selects the button only if the other field also has text.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    view.setVisibility(View.GONE);
                    tvBtn.setSelected(false);
                } else {
                    view.setVisibility(View.VISIBLE);
                    tvBtn.setSelected(checkEnable());
                }
            }
        });
    }

    /**
     * Affects only the selected state of the button. clickView's own checks still decide whether
     * btnClick runs.
     */
    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(etPhone) && !Utils.isEditTextEmpty(etSmsCode);
    }

    /**
     * Returns the string resource id used for the submit button's label.
     */
    protected abstract int btnText();

    /**
     * Called only after the number and the code have passed clickView's validation.
     */
    protected abstract void btnClick();
}
