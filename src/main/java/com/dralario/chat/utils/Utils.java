/*
 * Small helpers for the chat screens: a blank-field check, a password length check, a MIME lookup
 * and a minutes:seconds format, plus pass-throughs to com.selnolor.android.utils.Utils for
 * collections, number parsing, view visibility, file icons and voice file names.
 */
package com.dralario.chat.utils;

import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.dralario.chat.R;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

import java.io.File;
import java.util.Collection;
import java.util.Locale;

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
        // Trimming first makes a field of only spaces or line breaks count as empty; a null text
        // counts as empty too.
        return editText.getText() == null || TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * 密码格式: 6 to 20 characters; a wrong one is told with a toast.
     */
    public static boolean checkPassword(String password) {
        // A null password gets the same toast as a wrong length; both bounds are inclusive, so 6
        // and 20 characters pass while 5 and 21 fail.
        if (password == null || password.length() < PASSWORD_MIN_LENGTH || password.length() > PASSWORD_MAX_LENGTH) {
            ChatToastUtils.showCenter(R.string.toast_password_format_error);
            return false;
        }
        return true;
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Fully qualified because this class has the same simple name, Utils, as the class it
        // delegates to.
        return com.selnolor.android.utils.Utils.isEmpty(collection);
    }

    public static int parseSafeStringToInt(String s) {
        return com.selnolor.android.utils.Utils.parseSafeStringToInt(s);
    }

    public static void hideView(View... views) {
        com.selnolor.android.utils.Utils.hideView(views);
    }

    public static void showView(View... views) {
        com.selnolor.android.utils.Utils.showView(views);
    }

    /**
     * 文件图标, by the file's extension
     */
    public static int getFileIcon(String fileName) {
        return com.selnolor.android.utils.Utils.getFileIcon(fileName);
    }

    public static String getVoiceFileName(String url) {
        return com.selnolor.android.utils.Utils.getVoiceFileName(url);
    }

    /**
     * MIME type of a file by its extension; "application/octet-stream" when unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot is looked up, lowercased so an upper-case extension
        // still matches: "Report.PDF" looks up "pdf", and "archive.tar.gz" looks up "gz"; a name
        // with no dot skips the lookup.
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "application/octet-stream" : type;
    }

    /**
     * 毫秒转"分:秒", e.g. 65000 → "01:05"
     */
    public static String millSecConvertMinSec(int millSec) {
        // Leftover milliseconds are dropped, not rounded: 65999 gives 65 seconds, "01:05". Minutes
        // are not capped at 59, so 3600000 gives "60:00".
        int sec = millSec / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", sec / 60, sec % 60);
    }

    /**
     * 头像选择的样式 (picture selector)
     */
    public static PictureSelectorUIStyle iconSelectorUiStyle() {
        return PictureSelectorUIStyle.ofNewStyle();
    }
}
