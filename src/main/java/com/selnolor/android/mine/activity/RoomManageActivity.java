/*
 * Menu screen whose three entries open the room attendant list, the banned user list and the fans
 * list. It uses a white status bar with dark status bar icons, sets its title in initView, and
 * loads no data of its own.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;

public class RoomManageActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, since Android
     * requires it there.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, RoomManageActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_manage;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_setting_item_manage_room);
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all three entries and chooses the screen by the clicked view's id; any
     * other id does nothing.
     */
    @OnClick({R.id.tv_room_attendant, R.id.tv_banned_user, R.id.tv_my_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_room_attendant:
                RoomAttendantActivity.enter(this);
                break;
            case R.id.tv_banned_user:
                BannedUserActivity.enter(this);
                break;
            case R.id.tv_my_fans:
                MyFansActivity.enter(this);
                break;
        }
    }
}
