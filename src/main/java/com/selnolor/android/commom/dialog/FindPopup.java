/*
 * Builds a small fixed-size popup with three actions inflated from popup_window_find and forwards
 * each tap to a single caller-supplied OnClickListener. Each tap reads the listener field at click
 * time, so the listener can be set or replaced after construction; with none set, taps do nothing.
 * Tapping an entry does not close the popup.
 */
package com.selnolor.android.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.utils.AppUtil;

/**
 * 发现窗口popup
 */
public class FindPopup extends PopupWindow {
    private View mPopView;
    private Context mContext;
    private OnClickListener onClickListener;
    public FindPopup(Context context) {
        super(context);
        mContext = context;
        init();
    }
    private void init() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_find, null);
        TextView loseInteresting = mPopView.findViewById(R.id.loseInteresting);//不感兴趣
        TextView blacklist = mPopView.findViewById(R.id.blacklist);//加入黑名单
        TextView report = mPopView.findViewById(R.id.report);//举报

        loseInteresting.setOnClickListener(no -> {
            if (onClickListener !=null){
                onClickListener.onLoseInteresting();
            }
        });

        blacklist.setOnClickListener(no -> {
            if (onClickListener !=null){
                onClickListener.onBlackList();
            }
        });

        report.setOnClickListener(no -> {
            if (onClickListener !=null){
                onClickListener.onReport();
            }
        });

        setContentView(mPopView);
        // The popup is 72 by 122 dp, converted to pixels for the current screen.
        setWidth(AppUtil.dp2px(mContext, 72));
        setHeight(AppUtil.dp2px(mContext, 122));
        // Being focusable, together with a background and outside-touchable, lets a back press or
        // a tap outside close the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{

        void onLoseInteresting();
        void onReport();
        void onBlackList();
    }
}
