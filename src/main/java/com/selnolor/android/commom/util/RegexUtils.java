package com.selnolor.android.commom.util;

/**
 * Nickname check and an integer ceiling division.
 */
public class RegexUtils {

    /**
     * A nickname holds only Chinese characters, letters, digits and underscores.
     */
    public static boolean checkNickName(String nickName) {
        return nickName != null && nickName.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }

    /**
     * total / size rounded up: the number of pages of size that hold total items.
     */
    public static int ceil(int total, int size) {
        return (total + size - 1) / size;
    }
}
