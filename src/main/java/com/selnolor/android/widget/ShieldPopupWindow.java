/*
 * Shows a popup of three check boxes, each the inverse of one stored show flag, so a stored true
 * (shown) leaves its box unchecked. The initial states are set before the listeners are attached,
 * so filling them calls no listener. A later toggle only calls the listener, passing checked as
 * the hidden state. This class writes nothing back to SharedPreferencesUtil.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.selnolor.android.R;
import com.selnolor.android.utils.SharedPreferencesUtil;

/**
 * The live room's shield menu: three check boxes that hide welcome messages, gift messages and
 * noble entrances. They start from the stored choices (keys key_show_…_message, true = shown); a
 * change tells the listener whether that kind is now hidden.
 */
public class ShieldPopupWindow extends PopupWindow {
    private OnCheckListener onCheckListener;

    public interface OnCheckListener {
        void onCheckWelcome(boolean isShield);

        void onCheckGift(boolean isShield);

        void onCheckNoble(boolean isShield);
    }

    public ShieldPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_shield_live, null);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(context);
        CheckBox cbWelcome = view.findViewById(R.id.cb_shield_welcome);
        CheckBox cbGift = view.findViewById(R.id.cb_shield_gift);
        CheckBox cbNoble = view.findViewById(R.id.cb_shield_noble);
        // The default true means a key never stored counts as shown, so the box starts unchecked.
        cbWelcome.setChecked(!sp.getBoolean(SharedPreferencesUtil.KEY_SHOW_WELCOME_MESSAGE, true));
        cbGift.setChecked(!sp.getBoolean(SharedPreferencesUtil.KEY_SHOW_GIFT_MESSAGE, true));
        cbNoble.setChecked(!sp.getBoolean(SharedPreferencesUtil.KEY_SHOW_NOBLE_MESSAGE, true));
        // Listeners are added only after the setChecked calls above, so the initial values do not
        // fire them.
        cbWelcome.setOnCheckedChangeListener((b, checked) -> {
            if (onCheckListener != null) onCheckListener.onCheckWelcome(checked);
        });
        cbGift.setOnCheckedChangeListener((b, checked) -> {
            if (onCheckListener != null) onCheckListener.onCheckGift(checked);
        });
        cbNoble.setOnCheckedChangeListener((b, checked) -> {
            if (onCheckListener != null) onCheckListener.onCheckNoble(checked);
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Being focusable and outside-touchable, with a background set, lets a touch outside or
        // the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.onCheckListener = listener;
    }
}
