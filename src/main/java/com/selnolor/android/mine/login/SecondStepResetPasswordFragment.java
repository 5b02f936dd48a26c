/*
 * Second page of the forgotten-password flow inside ForgetPasswordActivity: the user enters and
 * confirms a new password, which is sent to the server together with the phone and code the host
 * supplied. The host must call setPhoneAndCode before the next-step button is used, since
 * resetPassword reads both fields, and may call setListener to be told when the reset is done.
 * onNextStep validates locally, shows the activity's loading state, fetches an iv and key through
 * requestDynamicKey and passes them to resetPassword. Each failure hides the loading and shows the
 * server message, or the generic reset-failure text when there is none.
 */
package com.selnolor.android.mine.login;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.PasswordUtils;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.activity.ForgetPasswordActivity;
import com.selnolor.android.mine.login.entity.ForgetPwdRes;
import com.selnolor.android.mine.login.entity.KeyRes;
import com.selnolor.android.score.basketball.chat.util.KeyBoardUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

public class SecondStepResetPasswordFragment extends BaseFragment {

    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.iv_show_confirm_password)
    ImageView ivShowConfirmPassword;
    @BindView(R.id.edit_new_password)
    EditText editPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Set only through setPhoneAndCode; null until then and sent as they are by resetPassword.
     */
    private String code;
    private String phone;
    /**
     * Same rule as in the password login page: spaces are dropped from any insertion.
     */
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        String s = source.subSequence(start, end).toString();
        if (s.contains(" "))
            return s.replace(" ", "");
        return null;
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_step_reset_password;
    }

    @Override
    protected void initViews() {
        // Both fields allow 20 characters and no spaces, matching the password field on the login
        // page.
        editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});
        editConfirmPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next button is selected only while both fields hold text, so each watcher
                // checks the other field; in onTextChanged, s already holds the new text.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvNextStep.setSelected(false);
                } else {
                    tvNextStep.setSelected(!Utils.isEditTextEmpty(editConfirmPassword));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvNextStep.setSelected(false);
                } else {
                    tvNextStep.setSelected(!Utils.isEditTextEmpty(editPassword));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void onLazyLoad() {
    }

    @OnClick(R.id.iv_show_password)
    public void showPassword() {
        ivShowPassword.setSelected(!ivShowPassword.isSelected());
        // Plain text when the icon is selected, masked otherwise; only the transformation method
        // changes, not the input type.
        if (ivShowPassword.isSelected())
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.iv_show_confirm_password)
    public void showConfirmPassword() {
        ivShowConfirmPassword.setSelected(!ivShowConfirmPassword.isSelected());
        if (ivShowConfirmPassword.isSelected())
            editConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            editConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.tv_next_step)
    void onNextStep() {
        KeyBoardUtils.hideKeyBoard(getActivity(), editConfirmPassword);

        // Checks stop at the first failure: new password empty, the PasswordUtils rule,
        // confirmation empty, then an exact case-sensitive match of the two.
        if (Utils.isEditTextEmpty(editPassword)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
            return;
        }

        // A false result returns with no toast from this method.
        if (!PasswordUtils.checkPassword(editPassword.getText().toString()))
            return;

        if (Utils.isEditTextEmpty(editConfirmPassword)) {
            ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "再次确认密码"));
            return;
        }

        if (!editConfirmPassword.getText().toString().equals(editPassword.getText().toString())) {
            ToastUtils.showCenter(R.string.toast_password_is_different);
            return;
        }

        // The loading state is hidden again by the callbacks of requestDynamicKey or
        // resetPassword.
        if (getActivity() == null) return;
        ((ForgetPasswordActivity) getActivity()).showLoading();
        requestDynamicKey();
    }

    /**
     * A response with data moves on to resetPassword with its iv and key; otherwise the server
     * message or the reset-failure text is shown and the loading is hidden.
     */
    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes res) {
                if (res != null && res.getData() != null) {
                    resetPassword(res.getData().getIv(), res.getData().getKey());
                } else if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                    if (getActivity() != null) ((ForgetPasswordActivity) getActivity()).hideLoading();
                    ToastUtils.showCenter(res.getMessage());
                } else {
                    if (getActivity() != null) ((ForgetPasswordActivity) getActivity()).hideLoading();
                    ToastUtils.showCenter(R.string.toast_reset_password_fail);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                if (TextUtils.isEmpty(errorMessage)) ToastUtils.showCenter(R.string.toast_reset_password_fail);
                else {
                    ToastUtils.showCenter(errorMessage);
                }
            }

            @Override
            public void onError() {
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_reset_password_fail);
            }
        });
    }

    private void resetPassword(String ivStr, String keyStr) {
        // Argument order is phone, code, iv, key, then the new password untrimmed.
        Api.resetPassword(phone, code, ivStr, keyStr, editPassword.getText().toString(), new RequestCallback<ForgetPwdRes>() {
            @Override
            public void onSucceed(ForgetPwdRes res) {
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();

                if (mListener != null) {
                    mListener.onSecondFinish();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                if (TextUtils.isEmpty(errorMessage)) ToastUtils.showCenter(R.string.toast_reset_password_fail);
                else {
                    ToastUtils.showCenter(errorMessage);
                }
            }

            @Override
            public void onError() {
                if (getActivity() == null) return;
                ((ForgetPasswordActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_reset_password_fail);
            }
        });
    }

    /**
     * With no listener set, a finished reset notifies nobody.
     */
    private ResetPasswordListener mListener;

    public void setListener(ResetPasswordListener mListener) {
        this.mListener = mListener;
    }

    public void setPhoneAndCode(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    /**
     * Its single method is called after resetPassword's request reaches onSucceed.
     */
    public interface ResetPasswordListener {
        void onSecondFinish();
    }
}
