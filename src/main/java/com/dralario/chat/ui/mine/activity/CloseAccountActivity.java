/*
 * Screen for closing the account. Tapping the close-account text opens a SimpleConfirmDialog. Its
 * confirm callback calls userViewModel.closeAccount, and the observer registered in initData
 * handles the result. The observer needs userViewModel from initData, so the button depends on
 * initData having run before it is tapped.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.SafePasswordUtil;
import com.selnolor.android.commom.dialog.BaseDialog;
import com.selnolor.android.message.util.SimpleConfirmDialog;
import com.selnolor.android.message.util.UserUtil;
import com.selnolor.android.mine.login.activity.LoginActivity;

public class CloseAccountActivity extends BaseActivity {

    private UserViewModel userViewModel;

    @Override
    protected void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // A null or non-ok result shows the fail toast. Only an ok result clears local data and
        // asks for login.
        userViewModel.observeCloseAccountResult().observe(this, new Observer<BaseResponseBean<Boolean>>() {
            @Override
            public void onChanged(BaseResponseBean<Boolean> booleanBaseResponseBean) {
                if (booleanBaseResponseBean == null || !booleanBaseResponseBean.isOk()) {
                    ChatToastUtils.showCenter(R.string.close_account_fail);
                } else {
                    if (booleanBaseResponseBean.isOk()) {
                        ChatToastUtils.showCenter(R.string.close_account_success);
                        // Stored passwords and current user info are removed before the login
                        // screen opens.
                        SafePasswordUtil.deleteAllPassword();
                        UserUtil.deleteCurUserInfo();
                        // The login screen is opened only after local data has been removed, so it
                        // starts with no saved user.
                        LoginActivity.enterLogin(CloseAccountActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_close_account);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_account;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @OnClick(R.id.tv_close_account)
    public void onCloseAccount() {
        // The title, tip and confirm text are set after show() on this dialog.
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_close_account);
        dialog.setTip(R.string.tip_confirm_close_account);
        dialog.setConfirm(R.string.close_account);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // Only confirm sends the request; the result arrives at the observer in initData.
                userViewModel.closeAccount();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
