package com.selnolor.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.graphics.Color;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.selnolor.android.R;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Small helpers for views, collections, numbers and text used across the app.
 */
public class Utils {

    //搜索关键字高亮颜色
    private static final int SEARCH_LIGHT_COLOR = Color.parseColor("#FF5722");

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * True when the field holds no text or only blanks.
     */
    public static boolean isEditTextEmpty(TextView editText) {
        return editText == null || TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static void hideView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void showView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setViewAlpha(float alpha, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    /**
     * Takes the view out of its parent, so it can be added elsewhere.
     */
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The number in the text, or 0 when it is not one.
     */
    public static int parseSafeStringToInt(String s) {
        return parseInt(s, 0);
    }

    public static long parseSafeStringToLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String s) {
        return parseInt(s, 0);
    }

    public static int parseInt(String s, int defaultValue) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String s, double defaultValue) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A number without trailing zeros and dot: "2.50" gives "2.5", "3.0" gives "3".
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * Odds text without trailing zeros, as subZeroAndDot.
     */
    public static String clearZero(String s) {
        return subZeroAndDot(s);
    }

    /**
     * A rate with at most two decimals and no trailing zeros: 66.666 gives "66.67".
     */
    public static String formatRate(double rate) {
        return new BigDecimal(rate).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Seconds as the shortest unit text: 30 gives "30秒", 300 gives "5分钟", 7200 gives "2小时",
     * 86400 gives "1天".
     */
    public static String formatSec(int sec) {
        if (sec >= 86400 && sec % 86400 == 0) {
            return sec / 86400 + "天";
        }
        if (sec >= 3600 && sec % 3600 == 0) {
            return sec / 3600 + "小时";
        }
        if (sec >= 60 && sec % 60 == 0) {
            return sec / 60 + "分钟";
        }
        return sec + "秒";
    }

    /**
     * part as a whole percentage of total; 0 when total is 0.
     */
    public static int getPercentage(int part, int total) {
        return total == 0 ? 0 : Math.round(part * 100f / total);
    }

    public static boolean isEvenNumber(int number) {
        return number % 2 == 0;
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobileNumber(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /**
     * The device's id (ANDROID_ID).
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(AppUtil.app().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The text with each occurrence of the keyword coloured.
     */
    public static CharSequence searchLight(String keyword, String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(SEARCH_LIGHT_COLOR), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, start + keyword.length());
        }
        return spannable;
    }

    public static boolean isServiceRunning(Context context, Class<?> service) {
        return AppUtil.isServiceRunning(context, service);
    }

    /**
     * The items joined with ",".
     */
    public static String listToString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * An 18-character resident id card number whose last character is its ISO 7064 check digit
     * (0-9 or X).
     */
    public static boolean isCorrectIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * The expert level's name (level 1 is the first); levels past the list get the last name.
     */
    public static String getExpertLevel(int level) {
        return levelItem(ResourceUtils.getStringArray(R.array.export_levels), level);
    }

    /**
     * The width in pixels of the text at the given size in sp.
     */
    public static float calculateTextWidth(String text, int sp) {
        Paint paint = new Paint();
        paint.setTextSize(ResourceUtils.sp2px(sp));
        return paint.measureText(text == null ? "" : text);
    }

    /**
     * The index of the text in the array, or -1.
     */
    public static int findStringIndex(String[] array, String text) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (TextUtils.equals(array[i], text)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Background of a colourful bubble of the level (1 to 3; other levels take the nearest).
     */
    public static int getBubbleColorfulBgId(int level) {
        return levelItem(new int[]{R.drawable.bg_bubble_colorful_1, R.drawable.bg_bubble_colorful_2,
                R.drawable.bg_bubble_colorful_3}, level);
    }

    public static int getBubbleColorfulIconId(int level) {
        return levelItem(new int[]{R.drawable.icon_bubble_colorful_1, R.drawable.icon_bubble_colorful_2,
                R.drawable.icon_bubble_colorful_3}, level);
    }

    public static String getBubbleColorfulTextLevel(int level) {
        return levelItem(ResourceUtils.getStringArray(R.array.bubble_colorful_levels), level);
    }

    /**
     * Icon of the colourful barrage level.
     */
    public static int getColorfulLevelIconId(int level) {
        return levelItem(new int[]{R.drawable.icon_colorful_level_1, R.drawable.icon_colorful_level_2,
                R.drawable.icon_colorful_level_3}, level);
    }

    private static String levelItem(String[] items, int level) {
        return items[Math.max(0, Math.min(level, items.length) - 1)];
    }

    private static int levelItem(int[] items, int level) {
        return items[Math.max(0, Math.min(level, items.length) - 1)];
    }

    /**
     * Whether a chat message of the type can be forwarded: text (10000), image (10001), quote
     * (10031), file (10035) and video (10036). Voice, burn-after-reading and tips cannot.
     */
    public static boolean enableForward(int msgType) {
        return msgType == 10000 || msgType == 10001 || msgType == 10031 || msgType == 10035 || msgType == 10036;
    }

    /**
     * The text a notification shows for a chat message: its content, or the kind for media.
     */
    public static String getContentByChatType(int msgType, String content) {
        switch (msgType) {
            case 10001:
                return ResourceUtils.getString(R.string.chat_content_image);
            case 10027:
                return ResourceUtils.getString(R.string.chat_content_voice);
            case 10035:
                return ResourceUtils.getString(R.string.chat_content_file);
            case 10036:
                return ResourceUtils.getString(R.string.chat_content_video);
            default:
                return content;
        }
    }

    /**
     * A voice message's content is its file address.
     */
    public static Uri getVoiceUri(String content) {
        return Uri.parse(content);
    }

    /**
     * The name a voice file is cached under: the last segment of its address.
     */
    public static String getVoiceFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * The icon for a file, by its extension.
     */
    public static int getFileIcon(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase();
        if (name.endsWith(".pdf")) {
            return R.drawable.icon_file_pdf;
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return R.drawable.icon_file_doc;
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            return R.drawable.icon_file_xls;
        }
        return R.drawable.icon_file_other;
    }

    /**
     * True when the text holds an emoji (a character outside the Basic Multilingual Plane, or a
     * symbol from the emoji blocks).
     */
    public static boolean hasEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * The picture selector's look.
     */
    public static PictureSelectorUIStyle picSelectorUiStyle() {
        return PictureSelectorUIStyle.ofNewStyle();
    }
}
