/*
 * Places one MySubscribeFragment into ll_fragment_layout under a titled screen with a white status
 * bar; enter launches it, adding FLAG_ACTIVITY_NEW_TASK when the Context is not an Activity.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.mine.fragment.MySubscribeFragment;

public class MySubscribeActivity extends BaseActivity {

    public static void enter(Context context) {
        Intent intent = new Intent(context, MySubscribeActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe_layout;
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
        tvTitle.setText(R.string.title_setting_item_my_subscribe);

        FragmentManager manager = getSupportFragmentManager();
        // A fragment already in the container means the FragmentManager restored it after
        // recreation; returning here avoids committing a second copy on top of it. The title is
        // set before this check so it applies in both cases.
        if (manager.findFragmentById(R.id.ll_fragment_layout) != null) {
            return;
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.ll_fragment_layout, MySubscribeFragment.getInstance());
        transaction.commit();
    }
}
