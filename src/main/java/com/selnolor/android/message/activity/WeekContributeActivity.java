/*
 * Screen with a fixed title, a white status bar and a dark status-bar font; initData does nothing,
 * and the static enter method opens it from any Context.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;

public class WeekContributeActivity extends BaseActivity {
    public static void enter(Context context) {
        Intent intent = new Intent(context, WeekContributeActivity.class);
        // A Context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is added; without it, startActivity throws from such a context.
        if(context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // tvTitle is inherited from BaseActivity.
        tvTitle.setText(R.string.week_contribute_text);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        // Dark font keeps the status-bar text readable on the white color returned above.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_contribute;
    }
}
