/*
 * Reads a code from a VerifyCodeView twice, first as the new password and then as its
 * confirmation, for one of two kinds chosen by the type extra: type 0 stores it through
 * saveLockPassword, any other type through saveDestroyPassword. A first entry that equals the
 * stored password of the other kind is rejected. With type 0 and no old password, the confirmed
 * value goes back to the caller in the result intent and no request is made. Otherwise a dynamic
 * key is requested through UserViewModel, its key and iv go into the update call, and that call's
 * result observer stores the password locally and finishes.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.model.SafePassword;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.SafePasswordUtil;
import com.dralario.chat.widget.verifycode.VerifyCodeView;
import com.selnolor.android.activity.main.MyApp;

/**
 * 设置或修改安全密码
 */
public class SetSafePasswordActivity extends BaseActivity {
    private static final String EXTRA_OLD_PASSWORD = "extra_old_password";
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Builds the launch intent; a null or empty oldPassword with type 0 means the new lock
     * password is returned to the caller instead of being sent.
     */
    public static Intent createIntent(Context context, String oldPassword, int type) {
        Intent intent = new Intent(context, SetSafePasswordActivity.class);
        intent.putExtra(EXTRA_OLD_PASSWORD, oldPassword);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }


    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.verify_code)
    VerifyCodeView codeView;
    /**
     * Read from the intent extras in initView, as is type.
     */
    private String oldPassword;
    private int type;
    /**
     * First entry, or null while waiting for it; it is reset to null whenever a check fails, so
     * the next completion counts as a first entry again.
     */
    private String password;
    private String confirmPassword;
    private UserViewModel userViewModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_or_change_safe_password;
    }


    /**
     * Asks the code view for the keyboard 200 ms after each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        codeView.postDelayed(() -> codeView.requestKeyBoard(), 200);
    }

    /**
     * Observers are registered only for the cases that send a request. The condition reads
     * oldPassword and type, which initView sets, so it only sees the extras if initView has
     * already run.
     */
    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(oldPassword) || type == 1) {
            initDynamicKeyViewModel();
            if (type == 0) {
                initOpenOrUpdateSafeLockResult();
            } else {
                initUpdateDestroyPasswordResult();
            }
        }

    }

    /**
     * When the dynamic key arrives, makes the update call for the current type with the entered
     * password and the key and iv. A null response, or a failed one with no message, gives a
     * generic failure toast. A failed response with a message, or an ok one without data, shows
     * the response message.
     */
    private void initDynamicKeyViewModel() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.observeDynamicKeyResult().observe(this, dynamicKeyBeanBaseResponseBean -> {
            // && binds tighter than ||, so this means null, or not ok and no message.
            if (dynamicKeyBeanBaseResponseBean == null
                    || !dynamicKeyBeanBaseResponseBean.isOk() && TextUtils.isEmpty(dynamicKeyBeanBaseResponseBean.getMsg())) {
                ChatToastUtils.showCenter(R.string.request_fail);
                dismissLoadingDialog();
                return;
            }
            if (dynamicKeyBeanBaseResponseBean.isOk() && dynamicKeyBeanBaseResponseBean.getData() != null) {
                if (type == 0) {
                    // The security time is multiplied by 60 * 1000, so a value of 5 is passed as
                    // 300000.
                    userViewModel.openOrUpdateSafeLock(true,
                            oldPassword, password, MyApp.getContext().getUserInfo().getSecurityTime() * 60 * 1000,
                            dynamicKeyBeanBaseResponseBean.getData().getKey(),
                            dynamicKeyBeanBaseResponseBean.getData().getIv());
                } else {
                    userViewModel.updateDestroyPassword(password,
                            dynamicKeyBeanBaseResponseBean.getData().getKey(),
                            dynamicKeyBeanBaseResponseBean.getData().getIv(), 1);
                }
            } else {
                dismissLoadingDialog();
                ChatToastUtils.showCenter(dynamicKeyBeanBaseResponseBean.getMsg());
            }
        });
    }

    /**
     * Always sets RESULT_OK and puts "success" or "fail" in the "updateResult" extra, so the
     * caller must read that extra to tell the outcomes apart. Only success stores the password
     * locally.
     */
    private void initUpdateDestroyPasswordResult() {
        userViewModel.updateDestroyPasswordResult().observe(this, baseResponseBeanBaseResponseBean -> {
            dismissLoadingDialog();
            Intent intent = new Intent();
            if (baseResponseBeanBaseResponseBean != null && baseResponseBeanBaseResponseBean.isOk()) {
                intent.putExtra("updateResult", "success");
                SafePasswordUtil.saveDestroyPassword(password);
            } else if (baseResponseBeanBaseResponseBean != null && !TextUtils.isEmpty(baseResponseBeanBaseResponseBean.getMsg())) {
                ChatToastUtils.showCenter(baseResponseBeanBaseResponseBean.getMsg());
                intent.putExtra("updateResult", "fail");
            } else {
                ChatToastUtils.showCenter(R.string.toast_server_error);
                intent.putExtra("updateResult", "fail");
            }
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Stores the lock password only on success, otherwise shows the server message or a generic
     * error, and finishes in every case without setting a result.
     */
    private void initOpenOrUpdateSafeLockResult() {
        userViewModel.openOrUpdateSafeLockResult().observe(this, baseResponseBeanBaseResponseBean -> {
            dismissLoadingDialog();
            if (baseResponseBeanBaseResponseBean != null && baseResponseBeanBaseResponseBean.isOk()) {
                SafePasswordUtil.saveLockPassword(password);
            } else if (baseResponseBeanBaseResponseBean != null && !TextUtils.isEmpty(baseResponseBeanBaseResponseBean.getMsg())) {
                ChatToastUtils.showCenter(baseResponseBeanBaseResponseBean.getMsg());
            } else {
                ChatToastUtils.showCenter(R.string.toast_server_error);
            }
            finish();
        });
    }

    @Override
    protected void initView() {
        oldPassword = getIntent().getStringExtra(EXTRA_OLD_PASSWORD);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        int title;
        int tip;
        if (type == 0) {
            // A null old password selects the set title, and any other value the change title.
            title = oldPassword == null ? R.string.title_set_safe_password : R.string.title_change_safe_password;
            tip = R.string.tip_set_lock_password;
        } else {
            title = R.string.title_set_delete_password;
            tip = R.string.title_set_delete_password;
        }
        tvTitle.setText(title);
        tvTip.setText(tip);
        // Each completion of the code view is either the first entry, while password is empty, or
        // the confirmation.
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (TextUtils.isEmpty(password)) {
                    password = codeView.getEditContent();
                    if (type == 0) {
                        String destroyPassword = SafePasswordUtil.getDestroyPassword();
                        // A lock password equal to the stored destroy password is rejected and
                        // entry starts over.
                        if (!TextUtils.isEmpty(destroyPassword) && destroyPassword.equals(password)) {
                            ChatToastUtils.showCenter(R.string.tip_safe_destroy_same);
                            password = null;
                            codeView.clear();
                            return;
                        }
                        tvTip.setText(R.string.tip_confirm_lock_password);
                    } else {
                        SafePassword lockPassword = SafePasswordUtil.findLockPassword();
                        // In the same way, a destroy password equal to the stored lock password is
                        // rejected.
                        if (lockPassword != null && !TextUtils.isEmpty(lockPassword.getPassword()) && lockPassword.getPassword().equals(password)) {
                            ChatToastUtils.showCenter(R.string.tip_destroy_safe_same);
                            password = null;
                            codeView.clear();
                            return;
                        }
                        tvTip.setText(R.string.tip_confirm_delete_password);
                    }
                    // Clears the view so the same field can take the confirmation.
                    codeView.clear();

                } else {
                    confirmPassword = codeView.getEditContent();
                    // On a mismatch both values are dropped and the first-entry tip returns, so
                    // entering 123456 and then 123457 restarts from the first step.
                    if (!password.equals(confirmPassword)) {
                        ChatToastUtils.showCenter(R.string.toast_password_is_different);
                        tvTip.setText(type == 0 ? R.string.tip_set_lock_password : R.string.title_set_delete_password);
                        codeView.clear();
                        password = null;
                        confirmPassword = null;
                        return;
                    }
                    // A new lock password with no old one is handed back to the caller instead of
                    // being sent.
                    if (TextUtils.isEmpty(oldPassword) && type == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("password", password);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The loading dialog stays up until a result observer or the key-failure
                        // path dismisses it.
                        showLoadingDialog();
                        userViewModel.requestDynamicKey();
                    }

                }
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
