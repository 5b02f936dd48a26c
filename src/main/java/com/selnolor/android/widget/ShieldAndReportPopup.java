/*
 * Shows a popup menu with two text actions inflated from a layout. Each tap first dismisses the
 * popup and then calls the matching listener method; the report method also receives the tapped
 * view. The listener can be set any time before a tap, and with none set a tap only closes the
 * menu.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selnolor.android.R;

/**
 * The "more" menu of a post: 屏蔽 (hide this author's posts) and 举报 (report). A tap closes the
 * menu and tells the listener.
 */
public class ShieldAndReportPopup extends PopupWindow {
    private OnCheckListener onCheckListener;

    public interface OnCheckListener {
        void onClickShield();

        void onClickReport(View view);
    }

    public ShieldAndReportPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_shield_and_report, null);
        view.findViewById(R.id.tv_shield).setOnClickListener(v -> {
            dismiss();
            if (onCheckListener != null) onCheckListener.onClickShield();
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            dismiss();
            if (onCheckListener != null) onCheckListener.onClickReport(v);
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow relies on a background drawable for dismissal by an outside touch.
        // Transparent keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.onCheckListener = listener;
    }
}
