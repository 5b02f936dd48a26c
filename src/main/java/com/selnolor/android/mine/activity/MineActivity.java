/*
 * Hosts MineFragment in a single container, adds it in initView, and uses a white status bar with
 * dark status text.
 */
package com.selnolor.android.mine.activity;

import android.graphics.Color;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.score.fragment.MineFragment;

/**
 * 我的：用户中心（MineFragment）单独成页，资讯页的头像按钮打开它。
 */
public class MineActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initView() {
        // The lookup keeps a fragment that the fragment manager restored after recreation, so a
        // fragment is added only on first creation and no second copy stacks in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_mine_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_mine_container, MineFragment.getInstance())
                    .commit();
        }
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
