package com.selnolor.android.mine.util;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String checks and the splitting of rich-text bodies around their img tags.
 */
public class StringUtils {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * False for null, blank text and the text "null".
     */
    public static boolean isNotNull(String s) {
        return s != null && s.trim().length() > 0 && !"null".equalsIgnoreCase(s.trim());
    }

    /**
     * The same check on the text a field holds.
     */
    public static boolean isNotNull(TextView textView) {
        return textView != null && isNotNull(textView.getText().toString());
    }

    /**
     * Digits only, e.g. a match minute "33" (not "90+").
     */
    public static boolean isNumber(String s) {
        return s != null && s.matches("\\d+");
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /**
     * The text without surrounding blanks; null stays null.
     */
    public static String trim(String s) {
        return s == null ? null : s.trim();
    }

    /**
     * Cuts HTML at its img tags: "a<img src=x>b" gives "a", "<img src=x>", "b". Empty pieces are
     * left out.
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> list = new ArrayList<>();
        if (html == null) {
            return list;
        }
        Matcher matcher = IMG_TAG.matcher(html);
        int start = 0;
        while (matcher.find()) {
            if (matcher.start() > start) {
                list.add(html.substring(start, matcher.start()));
            }
            list.add(matcher.group());
            start = matcher.end();
        }
        if (start < html.length()) {
            list.add(html.substring(start));
        }
        return list;
    }

    /**
     * The src of the first img tag, or "" when there is none.
     */
    public static String getImgSrc(String html) {
        if (html == null) {
            return "";
        }
        Matcher matcher = IMG_SRC.matcher(html);
        return matcher.find() ? matcher.group(1) : "";
    }
}
