/*
 * Confirms or cancels a desktop login that was started by scanning a QR code. enter passes the raw
 * code text as an extra. initData parses that text as JSON into PcLoginCode and keeps the uuid.
 * The login button sends the uuid through UserViewModel, and the observer closes the screen on
 * success or shows an error toast.
 */
package com.selnolor.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.message.viewModel.UserViewModel;
import com.selnolor.android.utils.ToastUtils;
import com.google.gson.Gson;
import com.dralario.chat.ui.mine.model.PcLoginCode;

public class ScanLoginActivity extends BaseActivity {
    /**
     * Intent extra key shared by enter, which writes it, and initData, which reads it.
     */
    private static final String KEY_QR_CODE = "key_qrCode";
    private UserViewModel userViewModel;
    private String uuid;

    public static void enter(Context context, String qrCode) {
        Intent intent = new Intent(context, ScanLoginActivity.class);
        intent.putExtra(KEY_QR_CODE, qrCode);
        context.startActivity(intent);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The loading indicator is dismissed first on every outcome, because it was shown before
        // the request. Success closes the screen, and failure stays open so the user can try
        // again.
        userViewModel.PCQRCodeLoginResult().observe(this, bean -> {
            dismissGlobalLoading();
            if (bean != null && bean.isOk()) {
                finish();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.show(bean.getMsg());
            } else {
                ToastUtils.show(R.string.toast_login_fail);
            }
        });

        String qrCode = getIntent().getStringExtra(KEY_QR_CODE);
        // The extra must be JSON matching PcLoginCode. The uuid read here is the only value the
        // login request sends.
        PcLoginCode code = new Gson().fromJson(qrCode, PcLoginCode.class);
        uuid = code.getQmtPcLogin().getUuid();
    }

    @OnClick({R.id.tv_login_cancel, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_cancel://取消
                finish();
                break;
            case R.id.tv_login://登录
                // The loading indicator is shown before the request and cleared by the observer in
                // initData.
                showGlobalLoading();
                userViewModel.PCQRCodeLogin(uuid);
                break;
        }
    }
}
