package com.dralario.chat.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.dralario.chat.R;

/**
 * Helpers of the chat module's screens.
 */
public class Utils {
    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 20;

    /**
     * True when the field holds nothing but blanks.
     */
    public static boolean isEditTextEmpty(TextView editText) {
        return editText.getText() == null || TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * 密码格式: 6 to 20 characters; a wrong one is told with a toast.
     */
    public static boolean checkPassword(String password) {
        if (password == null || password.length() < PASSWORD_MIN_LENGTH || password.length() > PASSWORD_MAX_LENGTH) {
            ChatToastUtils.showCenter(R.string.toast_password_format_error);
            return false;
        }
        return true;
    }
}
