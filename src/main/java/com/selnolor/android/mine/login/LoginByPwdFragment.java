/*
 * Logs a user in with phone number and password inside LoginActivity, which this fragment casts
 * its host to throughout. A login click runs local checks, shows the activity's loading state and
 * chains three steps: requestDynamicKey fetches an iv and key, requestLogin sends them with the
 * typed phone and password, and a successful response hands its token to UserViewModel, whose
 * observed user-info result saves the login and ends the flow through setResult. The phone number
 * is shared with the activity in both directions: every edit is pushed through setPhone, and
 * onSecondResume pulls getPhone back into the field.
 */
package com.selnolor.android.mine.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.message.viewModel.UserViewModel;
import com.selnolor.android.mine.login.activity.ForgetPasswordActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.activity.RegisterActivity;
import com.selnolor.android.mine.login.entity.KeyRes;
import com.selnolor.android.mine.login.entity.LoginRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.score.basketball.chat.util.KeyBoardUtils;
import com.selnolor.android.score.settings.service.SocketSettingsService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.utils.MMKVUtils;

public class LoginByPwdFragment extends BaseFragment {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPassword;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Scoped to this fragment; its user-info result is observed once in onCreate and drives the
     * final login step.
     */
    private UserViewModel userViewModel;
    /**
     * Drops the spaces of an insertion by returning it without them; returning null keeps the
     * input as typed. Typing " " adds nothing, and pasting "a b" gives "ab".
     */
    private InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        String s = source.subSequence(start, end).toString();
        if (s.contains(" "))
            return s.replace(" ", "");
        return null;
    };
    /**
     * Whether a bad user-info result has already used its single retry; it is set back to false
     * after the second bad result, so the next failing attempt also gets one retry.
     */
    private boolean hasTry = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Observed with the fragment as lifecycle owner, so results stop arriving once the
        // fragment is destroyed; both the token request from requestLogin and the retry below land
        // here.
        userViewModel.observeUserInfoResult().observe(this, bean -> {
            if (bean != null && bean.isOk() && bean.getData() != null) {
                // The phone saved is the field's trimmed text at the moment the result arrives,
                // paired with the token from the user-info data.
                LoginService.saveLoginStatus(editPhone.getText().toString().trim(), bean.getData().getToken());
                // The user of the new login, which getMyId() (contacts, groups) reads.
                MyApp.getContext().setUserInfo(bean.getData());
                LoginService.initUserMsg();
                SocketSettingsService.initUmengMatchConfig();
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).hideLoading();
                    ToastUtils.showCenter(R.string.toast_login_success);
                    ((LoginActivity) getActivity()).setResult();
                }
            } else {
                //请求两次
                if(hasTry){
                    // Nothing was saved, so the login failed.
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).hideLoading();
                        ToastUtils.showCenter(R.string.toast_login_fail);
                    }
                    hasTry = false;
                }else{
                    // Worked case: the first bad result finds hasTry false, sets it true and asks
                    // for the user info again; if that second result is bad too, the branch above
                    // hides the loading, shows the failure toast and sets hasTry back to false.
                    hasTry = true;
                    Log.w("登录问题", "地址" + MMKVUtils.getBaseUrl());
                    userViewModel.requestUserInfo();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_by_pwd;
    }

    @Override
    protected void initViews() {
        // The phone field takes at most 11 characters and the password 20; both drop typed or
        // pasted spaces, with the filters applied in array order.
        editPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11), emptyFilter});
        editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), emptyFilter});

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is selected only while both fields hold text, and an empty
                // phone also hides the clear icon; the click handler still runs its own checks
                // whatever this state is.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    tvLogin.setSelected(false);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    tvLogin.setSelected(!Utils.isEditTextEmpty(editPassword));
                }
                // Every change is copied to the activity, including those made by the clear button
                // and by onSecondResume, so getPhone there always returns the latest text.
                if (getActivity() != null) ((LoginActivity) getActivity()).setPhone(s == null ? "" : s.toString());
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher: selected only when both fields are non-empty.
                if (s == null || TextUtils.isEmpty(s.toString())) tvLogin.setSelected(false);
                else tvLogin.setSelected(!Utils.isEditTextEmpty(editPhone));
            }
        });

        //延时缓存下登录按钮的位置
        tvLogin.postDelayed(() -> {
            // The instanceof check guards the cast if the host is another activity. The larger of
            // the x and y window coordinates is reported; with the button at (48, 1210) that is
            // 1210.
            if (getActivity() != null && getActivity() instanceof LoginActivity) {
                int[] location = new int[2];
                tvLogin.getLocationInWindow(location);
                ((LoginActivity) getActivity()).onLoginBtnShown(Math.max(location[0], location[1]));
            }
        }, 500);
    }

    @Override
    protected void onSecondResume() {
        if (getActivity() == null) return;
        // s is the number last stored in the activity by the phone watcher.
        String s = ((LoginActivity) getActivity()).getPhone();
        // Null clears the field. Otherwise the text is replaced only when the field is empty or
        // differs ignoring case, so a matching number keeps its caret; a replacement fires the
        // phone watcher, which stores the same value back.
        if (s == null) {
            editPhone.setText("");
            editPhone.setSelection(0);
        } else if (Utils.isEditTextEmpty(editPhone) || !s.equalsIgnoreCase(editPhone.getText().toString())) {
            editPhone.setText(s);
            editPhone.setSelection(s.length());
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @OnClick({R.id.tv_login, R.id.iv_show_password, R.id.iv_clear_phone, R.id.tv_forget_password, R.id.tv_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_phone:
                editPhone.setText("");
                editPhone.setSelection(0);
                break;
            // The icon's selected state is the visibility flag: selected shows the password as
            // plain text, unselected masks it.
            case R.id.iv_show_password:
                ivShowPassword.setSelected(!ivShowPassword.isSelected());
                if (ivShowPassword.isSelected()) editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                else editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Changing the input type can move the caret, so it is put back at the end of the
                // password.
                editPassword.setSelection(editPassword.getText().toString().length());
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
            case R.id.tv_login:
                if (getActivity() == null) return;
                KeyBoardUtils.hideKeyBoard(getContext(), v);
                // Checks stop at the first failure, in this order: agreement accepted, phone
                // non-empty, phone format, password non-empty.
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
                if (Utils.isEditTextEmpty(editPassword)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_XXX_is_empty, "密码"));
                    return;
                }
                // The loading state stays up until one of the request callbacks below or the
                // user-info observer in onCreate hides it.
                if (getActivity() != null) ((LoginActivity) getActivity()).showLoading();
                requestDynamicKey();
                break;
            case R.id.tv_register:
                // Started from the activity with REQUEST_CODE_LOGIN: a registration returns
                // CODE_SUCCESS, and LoginActivity then finishes as logged in.
                getActivity().startActivityForResult(new Intent(getContext(), RegisterActivity.class), LoginConst.REQUEST_CODE_LOGIN);
                break;
        }
    }

    /**
     * First request of a login: a response with data moves on to requestLogin with its iv and key;
     * otherwise the server message, or the generic failure text when there is none, ends the
     * attempt.
     */
    private void requestDynamicKey() {
        Api.requestDynamicKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes res) {
                if (res != null && res.getData() != null) {
                    requestLogin(res.getData().getIv(), res.getData().getKey());
                } else if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                    if (getActivity() != null) ((LoginActivity) getActivity()).hideLoading();
                    ToastUtils.showCenter(res.getMessage());
                } else {
                    if (getActivity() != null) ((LoginActivity) getActivity()).hideLoading();
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // With no host activity left, nothing is hidden or shown.
                if (getActivity() == null) return;
                ((LoginActivity) getActivity()).hideLoading();
                if (TextUtils.isEmpty(errorMessage)) ToastUtils.showCenter(R.string.toast_login_fail);
                else {
                    ToastUtils.showCenter(errorMessage);
                }
            }

            @Override
            public void onError() {
                if (getActivity() == null) return;
                ((LoginActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });
    }

    private void requestLogin(String ivStr, String keyStr) {
        // Sends the fields' current text untrimmed, together with the iv and key from
        // requestDynamicKey.
        Api.loginByPwd(editPhone.getText().toString(), editPassword.getText().toString(), ivStr, keyStr, new RequestCallback<LoginRes>() {
            @Override
            public void onSucceed(LoginRes res) {
                // Success means the code equals RES_CODE_SUCCESS; the loading stays shown on this
                // path because the user-info observer in onCreate hides it.
                if (res != null && res.getCode() == ResConst.RES_CODE_SUCCESS) {
                    //用token请求用户信息
                    userViewModel.requestUserInfo(res.getData().getToken());
                    //判断是否是新用户
                    //新用户的条件，返回的数据中newUser的值为1
                    if(res.getData().getNewUser() == 1){
                        // The report is sent without waiting for it; all three callbacks are
                        // empty, so its outcome never affects the login.
                        Api.requestRegisterReport(new RequestCallback<String>() {
                            @Override
                            public void onSucceed(String result) {

                            }

                            @Override
                            public void onFailed(int errorCode, String errorMessage) {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                } else if (res != null) {
                    // Message precedence for a rejected login: code 10011 gets its own string,
                    // then the server message, then the generic failure text.
                    if (res.getCode() == 10011) ToastUtils.showCenter(R.string.toast_login_fail_error_time);
                    else if (!TextUtils.isEmpty(res.getMessage())) ToastUtils.showCenter(res.getMessage());
                    else ToastUtils.showCenter(R.string.toast_login_fail);
                } else {
                    ToastUtils.showCenter(R.string.toast_login_fail);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (getActivity() != null) ((LoginActivity) getActivity()).hideLoading();
                if (TextUtils.isEmpty(errorMessage)) ToastUtils.showCenter(R.string.toast_login_fail);
                else {
                    ToastUtils.showCenter(errorMessage);
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) ((LoginActivity) getActivity()).hideLoading();
                ToastUtils.showCenter(R.string.toast_login_fail);
            }
        });
    }
}
