/*
 * Shows a popup window holding a single delete entry from a layout, and passes a tap on that entry
 * to whatever listener the caller registered. Both constructors store the context and then build
 * the content, so the listener can be set at any point after construction.
 */
package com.selnolor.android.message.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolor.android.R;

public class GroupMessageRemovePopup extends PopupWindow {
    protected Context mContext;
    private OnMenuClickListener onMenuClickListener;

    public GroupMessageRemovePopup(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public GroupMessageRemovePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.popup_group_message_remove, null);
        TextView tvDelete = v.findViewById(R.id.tv_delete);
        setContentView(v);
        // A transparent background together with outside touchability lets a touch outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        tvDelete.setOnClickListener(v1 -> {
            // The listener is read at tap time, so with no listener set the tap does nothing.
            if (onMenuClickListener != null) {
                onMenuClickListener.onDelete();
            }
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        onMenuClickListener = menuClickListener;
    }

    public interface OnMenuClickListener {
        void onDelete();
    }
}
