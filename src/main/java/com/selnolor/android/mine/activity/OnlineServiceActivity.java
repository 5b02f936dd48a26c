/*
 * Shows a fixed layout under a title, with a transparent status bar and dark status-bar font;
 * initData is empty, so the screen loads nothing itself.
 */
package com.selnolor.android.mine.activity;

import android.graphics.Color;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;

public class OnlineServiceActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_service_layout;
    }

    // 用来获取当前页面的statuBar颜色
    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("在线客服");
    }



}
