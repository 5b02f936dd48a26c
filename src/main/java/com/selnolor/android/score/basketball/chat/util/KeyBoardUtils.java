/*
 * Shows or hides the soft keyboard through the system input-method service. Both methods return
 * quietly when given a null context or view.
 */
package com.selnolor.android.score.basketball.chat.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for a view.
 */
public class KeyBoardUtils {

    public static void hideKeyBoard(Context context, View view) {
        // A null context or view means there is nothing to act on, so the method returns without
        // doing anything.
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of any attached view identifies the window whose keyboard is hidden,
        // and flag 0 sets no extra conditions.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyBoard(Context context, View view) {
        if (context == null || view == null) return;
        // The input method shows the keyboard only for a focused view, so focus is requested
        // before the call.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
