/*
 * Hosts a single MyPostFragment inside a titled screen with a white status bar and white header;
 * enter opens it from any Context, adding FLAG_ACTIVITY_NEW_TASK when that Context is not an
 * Activity.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.mine.fragment.MyPostFragment;

public class MyCommunityActivity extends BaseActivity {
    public static void enter(Context context) {
        Intent intent = new Intent(context, MyCommunityActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_post_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的发布");

        View headerLayout = findViewById(R.id.header_layout);
        headerLayout.setBackgroundColor(Color.WHITE);

        // After recreation the FragmentManager restores the fragment it already holds in
        // fl_post_layout, so adding another here would stack a second copy; the early return keeps
        // one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_post_layout) != null) {
            return;
        }
        MyPostFragment fragment = new MyPostFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_post_layout, fragment).commit();
    }
}
