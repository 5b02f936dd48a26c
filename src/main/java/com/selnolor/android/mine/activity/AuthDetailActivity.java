/*
 * A read-only screen that fills two ButterKnife-bound text views from string extras of the
 * launching intent; it sends no requests and its initData is empty.
 */
package com.selnolor.android.mine.activity;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;

/**
 * 已实名：显示认证的姓名和身份证号（extras realName、idCard）。
 */
public class AuthDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_idCard)
    TextView idCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("实名认证");
        // The keys are the plain realName and idCard, not AuthActivity's EXTRA_ constants, and
        // getStringExtra returns null when an extra is absent.
        name.setText(getIntent().getStringExtra("realName"));
        idCard.setText(getIntent().getStringExtra("idCard"));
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
