/*
 * All the work is done in initView, which reads the version name from the package manager and
 * wires each entry to its screen; initData is empty.
 */
package com.selnolor.android.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.activity.AgreementPrivacyActivity;
import com.selnolor.android.base.BaseActivity;

/**
 * 关于我们：版本号，用户协议、隐私政策和版本记录的入口。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        // Shows "v" plus versionName, for example "v1.2.0". If the lookup throws, the stack trace
        // is printed and the version text is left as it was.
        try {
            ((TextView) findViewById(R.id.tv_version)).setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // AgreementPrivacyActivity gets a title and 0 for the user agreement, or 1 for the privacy
        // policy.
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> AgreementPrivacyActivity.enter(this, "用户协议", 0));
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(v -> AgreementPrivacyActivity.enter(this, "隐私政策", 1));
        findViewById(R.id.tv_version_history).setOnClickListener(v -> startActivity(new Intent(this, VersionHistoryActivity.class)));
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
}
