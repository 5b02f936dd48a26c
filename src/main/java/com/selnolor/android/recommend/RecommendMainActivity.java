package com.selnolor.android.recommend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;

/**
 * 有料大厅：the 有料 home (RecommendRootFragment, with its toolbar and back arrow) on a screen of
 * its own, opened from the live page's 有料 icon and from an empty subscription list.
 */
public class RecommendMainActivity extends BaseActivity {

    public static void enterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RecommendMainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_main;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_recommend_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_recommend_container, RecommendRootFragment.getInstance(true, true))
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
