/*
 * Builds a horizontal row in code: a title that takes the spare width and a SwitchCompat on the
 * right. The title comes from the styleable SettingItem title attribute when inflated from XML.
 * Toggles reach the listener through a click listener on the switch.
 */
package com.dralario.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dralario.chat.R;

/**
 * A settings row: a title (attribute title) and a switch. The listener hears the user's toggles
 * only; setSwitch does not call it.
 */
public class SettingItem extends LinearLayout {
    private final TextView tvTitle;
    private final SwitchCompat switchView;
    private OnSwitchChangeListener onSwitchChangeListener;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(15);
        // Width 0 with weight 1 lets the title fill whatever space the switch leaves.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new SwitchCompat(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only the XML constructor path brings attrs; the one-argument constructor passes null and
        // leaves the title empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
            tvTitle.setText(a.getString(R.styleable.SettingItem_title));
            a.recycle();
        }
        // A click listener rather than a checked-change listener: it runs after the tap has
        // flipped the state, so isChecked gives the new value, and setChecked from code never
        // triggers it.
        switchView.setOnClickListener(v -> {
            if (onSwitchChangeListener != null) {
                onSwitchChangeListener.onSwitchChange(switchView.isChecked());
            }
        });
    }

    /**
     * Changes the state without calling the listener, so restoring a saved value is not reported
     * as a toggle.
     */
    public void setSwitch(boolean isSwitch) {
        switchView.setChecked(isSwitch);
    }

    public boolean getSwitch() {
        return switchView.isChecked();
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.onSwitchChangeListener = listener;
    }

    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean isSwitch);
    }
}
