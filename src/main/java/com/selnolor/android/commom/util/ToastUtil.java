package com.selnolor.android.commom.util;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast with its text and duration (Toast.LENGTH_SHORT or LENGTH_LONG), shown by show().
 */
public class ToastUtil {
    private final Toast mToast;

    public ToastUtil(Context context, CharSequence msg, int duration) {
        mToast = Toast.makeText(context, msg, duration);
    }

    public void show() {
        mToast.show();
    }
}
