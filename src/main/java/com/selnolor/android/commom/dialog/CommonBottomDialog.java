/*
 * Shows a caller-supplied layout as a full-width panel pinned to the bottom of the screen with a
 * slide animation, and forwards clicks on the chosen view ids to one listener. The layout, ids,
 * theme and outside-touch flag are fixed in the constructor and applied in onCreate. Clicks do not
 * dismiss the dialog, so the listener decides when to close it.
 */
package com.selnolor.android.commom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.selnolor.android.R;

// 底部弹出的对话框
public class CommonBottomDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private boolean canceledOnTouchOutside;
    private int layoutResID;            //布局文件id
    private int[] listenedItems;        //监听的控件id
    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CommonBottomDialog dialog, View view);
    }

    /**
     * context must be an Activity, since onCreate casts it to read the screen width.
     */
    public CommonBottomDialog(Context context, int layoutResID, int[] listenedItems, int themeResId,
                              boolean canceledOnTouchOutside) {
        super(context, themeResId);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.bottom_menu_animation);     // 添加窗口动画
        setContentView(layoutResID);                    // 设置窗口布局

        // 设置窗口的宽高以及位置
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = d.getWidth();                    // 宽度为整个屏幕的宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);    // 设置生效

        setCanceledOnTouchOutside(canceledOnTouchOutside);    // 是否可以关闭

        // 监听控件点击事件
        for (int id : listenedItems) {
            // Each id must exist in layoutResID; otherwise findViewById returns null and this line
            // throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    // 提供设置监听点击事件方法
    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    // 控件的点击事件
    @Override
    public void onClick(View v) {
        // setOnCenterItemClickListener must be called before any listened view can be clicked,
        // because there is no null check here.
        listener.OnCenterItemClick(this, v);
    }
}
