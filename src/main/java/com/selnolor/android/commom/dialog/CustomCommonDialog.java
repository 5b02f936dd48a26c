/*
 * Shows a caller-supplied layout centred on screen at four fifths of the screen width, and
 * forwards clicks on the listed view ids to one listener. The constructor arguments are stored and
 * applied in onCreate. Clicks never dismiss the dialog; the listener does that.
 */
package com.selnolor.android.commom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

// 自定义布局对话框，屏幕中间弹出
public class CustomCommonDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private boolean canceledOnTouchOutside;
    private int layoutResID;            //布局文件id
    private int[] listenedItems;        //监听的控件id
    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CustomCommonDialog dialog, View view);
    }

    /**
     * context must be an Activity, because onCreate casts it to read the display. Every id in
     * listenedItems must exist in layoutResID.
     */
    public CustomCommonDialog(Context context, int layoutResID, int[] listenedItems, int themeResId,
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
        getWindow().setGravity(Gravity.CENTER);     // 此处可以设置dialog显示的位置
        setContentView(layoutResID);                    // 设置窗口布局

        // 设置窗口的宽高以及位置
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        // Multiplies before dividing so that integer division loses little: a 1080px wide screen
        // gives 1080 × 4 / 5 = 864px.
        p.width = d.getWidth() * 4 / 5;                    // 设置窗口的宽度为整个屏幕的4/5
        getWindow().setAttributes(p);    // 设置生效

        setCanceledOnTouchOutside(canceledOnTouchOutside);    // 是否可以关闭

        // 监听控件点击事件
        for (int id : listenedItems) {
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
        // Throws if no listener was set before a listened view is tapped.
        listener.OnCenterItemClick(this, v);
    }
}
