package com.selnolor.android.commom.util;

/**
 * Player names.
 */
public class NameUtil {

    /**
     * The last part of a full name: "莱昂内尔·梅西" gives "梅西", "Lionel Messi" gives "Messi". A name
     * of one part is returned whole.
     */
    public static String subLastName(String name) {
        if (name == null) return "";
        String trimmed = name.trim();
        int index = Math.max(Math.max(trimmed.lastIndexOf('·'), trimmed.lastIndexOf('•')), trimmed.lastIndexOf(' '));
        return index >= 0 && index < trimmed.length() - 1 ? trimmed.substring(index + 1) : trimmed;
    }
}
