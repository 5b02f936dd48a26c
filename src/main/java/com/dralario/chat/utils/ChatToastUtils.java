package com.dralario.chat.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * The chat module's toasts, shown in the middle of the screen. An empty text shows nothing.
 */
public class ChatToastUtils {
    private static Toast toast;

    public static void showCenter(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenter(int resId) {
        showCenter(ResourceUtils.getString(resId));
    }
}
