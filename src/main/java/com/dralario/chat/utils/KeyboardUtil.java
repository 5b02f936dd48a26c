/*
 * Raises or drops the soft keyboard for one EditText through the activity's InputMethodManager;
 * both methods do nothing when that service is null.
 */
package com.dralario.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows or hides the soft keyboard for an input field.
 */
public class KeyboardUtil {

    public static void show(Activity activity, EditText editText) {
        // The field is made focusable and focused first, because showSoftInput acts on the view
        // that holds input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hide(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding goes by the window token of the field rather than its focus, so it closes the
            // keyboard whichever view in that window is focused.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
