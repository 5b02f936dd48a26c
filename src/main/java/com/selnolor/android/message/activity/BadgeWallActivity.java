/*
 * Screen that shows the badge wall layout under a title taken from a string resource, with dark
 * status-bar icons on a white bar. It loads no data.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;

public class BadgeWallActivity extends BaseActivity {

    public static void enter(Context context){
        Intent intent=new Intent(context,BadgeWallActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so only that case adds the flag.
        if (context instanceof Activity)
            context.startActivity(intent);
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_badge_wall;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.badge_wall_text);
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
