/*
 * Shows one NumberPicker whose values are the positions 0 to n-1, displayed as the given strings.
 * Confirm dismisses the popup and passes the chosen position, which is an index into items. show
 * casts the constructor's context to Activity to reach its window, so that context must be an
 * Activity.
 */
package com.selnolor.android.widget.bottompopumenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.selnolor.android.R;

import java.util.List;

/**
 * A one-column wheel of choices rising from the bottom (the seasons …); 确定 gives the listener the
 * position chosen, 取消 closes it.
 */
public class SingleWheelPopupWindow extends PopupWindow {
    private final Context context;
    private final NumberPicker wheel;
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(int position);
    }

    public SingleWheelPopupWindow(Context context, List<String> items) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_single_wheel, null);
        wheel = view.findViewById(R.id.wheel);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setMinValue(0);
        // Math.max keeps the maximum at 0 for an empty list instead of -1.
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        // With no wrap, the first and last entries are ends, not a loop.
        wheel.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening a keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) onConfirmListener.onConfirm(wheel.getValue());
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void show() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
