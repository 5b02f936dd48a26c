package com.selnolor.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.selnolor.android.data.entity.HotLeagueBean;
import com.selnolor.android.score.basketball.detail.entity.BBTextLive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Helpers shared by many screens: number and percent texts, the data centre's parsing of
 * player/team strings, search highlighting, the clipboard and the app's cached images.
 */
public class CommonUtils {

    /**
     * A link in a chat message (the same form the text binders linkify).
     */
    private static final Pattern LINK = Pattern.compile("http[s]?://\\S+");

    /**
     * The app's own preferences file (SharedPreferencesUtil keeps it under the package name).
     */
    private static SharedPreferences preferences() {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * A rate (0.1234) as a percent with two decimals ("12.34%"); no rate gives "0%".
     */
    public static String convertToPercentage(Double rate) {
        return toPercent(rate, 2);
    }

    /**
     * A rate (0.1234) as a percent with one decimal ("12.3%"); no rate gives "0%".
     */
    public static String convertToPercentageWithOne(Double rate) {
        return toPercent(rate, 1);
    }

    private static String toPercent(Double rate, int scale) {
        if (rate == null) {
            return "0%";
        }
        return BigDecimal.valueOf(rate).multiply(BigDecimal.valueOf(100))
                .setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%";
    }

    /**
     * A rate written as text ("0.652") as a percent with one decimal ("65.2%"); no rate gives "-".
     */
    public static String decimalToPercent(String rate) {
        if (TextUtils.isEmpty(rate)) {
            return "-";
        }
        return toPercent(parseDouble(rate, 0d), 1);
    }

    /**
     * Hits out of tries as a whole percent: 3 of 4 gives "75%".
     */
    public static String calculatePercentage(Integer hits, Integer total) {
        if (hits == null || total == null || total == 0) {
            return "0%";
        }
        return Math.round(hits * 100f / total) + "%";
    }

    /**
     * Every occurrence of words in text (case-sensitive) drawn in the given colour.
     */
    public static SpannableString highLight(String text, String words, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(words)) {
            return span;
        }
        int from = text.indexOf(words);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(color), from, from + words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = text.indexOf(words, from + words.length());
        }
        return span;
    }

    /**
     * An amount rounded to one decimal in thousands (K), millions (M) or billions (B):
     * 1500000 gives "1.5M", 800 gives "800".
     */
    public static String formatFileSizeWithRounding(long value) {
        String[] units = {"", "K", "M", "B"};
        double size = value;
        int unit = 0;
        while (Math.abs(size) >= 1000 && unit < units.length - 1) {
            size /= 1000;
            unit++;
        }
        return BigDecimal.valueOf(size).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }

    /**
     * The text-live lines without repeats (same section, time, party, score and text), in order.
     */
    public static List<BBTextLive.DataBean.TextLiveBean> removeDuplicates(List<BBTextLive.DataBean.TextLiveBean> list) {
        List<BBTextLive.DataBean.TextLiveBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        Set<String> seen = new LinkedHashSet<>();
        for (BBTextLive.DataBean.TextLiveBean bean : list) {
            String key = bean.getSection() + "|" + bean.getTime() + "|" + bean.getEventParty() + "|"
                    + bean.getHomeScore() + "|" + bean.getAwayScore() + "|" + bean.getDescription();
            if (seen.add(key)) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * The local path of the app image saved under the flag (LoginService stores it), or "".
     */
    public static String parseAppImgResource(String flag) {
        return preferences().getString(flag, "");
    }

    /**
     * Copies a downloaded image into the app's cache folder under the file's own name and returns
     * the copy's path.
     */
    public static String saveImageToCache(File file) throws IOException {
        File copy = new File(com.blankj.utilcode.util.Utils.getApp().getCacheDir(), file.getName());
        InputStream in = new FileInputStream(file);
        try {
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return copy.getAbsolutePath();
    }

    /**
     * True when a chat text holds no link (links keep their own taps, so only plain text gets the
     * selection popup).
     */
    public static boolean isPlainTextMessage(String text) {
        return text == null || !LINK.matcher(text).find();
    }

    /**
     * Where the picker's first column should stand: the position of name, or 0.
     */
    public static int getListIndex(List<String> list, String name) {
        int index = list.indexOf(name);
        return index < 0 ? 0 : index;
    }

    /**
     * Where the picker's second column should stand: the position of name in the first inner list
     * that holds it, or 0.
     */
    public static int getTwoListIndex(List<? extends List<String>> lists, String name) {
        for (List<String> list : lists) {
            int index = list.indexOf(name);
            if (index >= 0) {
                return index;
            }
        }
        return 0;
    }

    /**
     * A match time "yyyy-MM-dd HH:mm:ss" as "MM-dd HH:mm" (the text itself when it is not one).
     */
    public static String formatMatchTime(String matchTime) {
        if (TextUtils.isEmpty(matchTime)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(matchTime);
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return matchTime;
        }
    }

    /**
     * A match time in seconds since the epoch as "yyyy-MM-dd".
     */
    public static String formatMatchTimeTwo(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * A transfer time in milliseconds (as the team's transfer rows read it) as "yyyy-MM-dd".
     */
    public static String formatTransferTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * The number in text, or the default when it is not one.
     */
    public static double parseDouble(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A player's strengths or weaknesses, a JSON list of names, as one line joined by "、".
     */
    public static String parseSkills(String json) {
        List<String> skills = new ArrayList<>();
        for (Object skill : JSON.parseArray(json)) {
            skills.add(String.valueOf(skill));
        }
        return TextUtils.join("、", skills);
    }

    /**
     * A player's positions, a JSON list of codes ("F", "M", "D", "G"), as Chinese joined by "、".
     */
    public static String parsePositions(String json) {
        List<String> positions = new ArrayList<>();
        for (Object code : JSON.parseArray(json)) {
            positions.add(convertPositionToChinese(String.valueOf(code)));
        }
        return TextUtils.join("、", positions);
    }

    /**
     * The labels of a player's ability pentagon; the ability is a JSON list of
     * {"name": label, "score": 0-100}.
     */
    public static List<String> parseDataForAngleText(String ability) {
        List<String> names = new ArrayList<>();
        JSONArray array = JSON.parseArray(ability);
        for (int i = 0; i < array.size(); i++) {
            names.add(array.getJSONObject(i).getString("name"));
        }
        return names;
    }

    /**
     * The scores of a player's ability pentagon, in the order of parseDataForAngleText.
     */
    public static List<Integer> extractScores(String ability) {
        List<Integer> scores = new ArrayList<>();
        JSONArray array = JSON.parseArray(ability);
        for (int i = 0; i < array.size(); i++) {
            Integer score = array.getJSONObject(i).getInteger("score");
            scores.add(score == null ? 0 : score);
        }
        return scores;
    }

    /**
     * The seasons of a team honour; the honour detail is a JSON list of objects holding them
     * under key ("season").
     */
    public static List<String> extractSeasonListFromJson(String json, String key) {
        List<String> seasons = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return seasons;
        }
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
            Object item = array.get(i);
            if (item instanceof JSONObject) {
                String season = ((JSONObject) item).getString(key);
                if (season != null) {
                    seasons.add(season);
                }
            }
        }
        return seasons;
    }

    /**
     * A win/loss streak as text: 3 gives "3连胜", -2 gives "2连败", 0 gives "-".
     */
    public static String intToResult(Integer streaks) {
        if (streaks > 0) {
            return streaks + "连胜";
        }
        if (streaks < 0) {
            return (-streaks) + "连败";
        }
        return "-";
    }

    /**
     * A basketball position code in Chinese ("PG" 控球后卫 … "C" 中锋; "F-C" gives "前锋-中锋").
     */
    public static String mapBBPosition(String position) {
        if (TextUtils.isEmpty(position)) {
            return "";
        }
        String[] codes = position.split("-");
        List<String> names = new ArrayList<>();
        for (String code : codes) {
            switch (code.trim()) {
                case "PG":
                    names.add("控球后卫");
                    break;
                case "SG":
                    names.add("得分后卫");
                    break;
                case "SF":
                    names.add("小前锋");
                    break;
                case "PF":
                    names.add("大前锋");
                    break;
                case "C":
                    names.add("中锋");
                    break;
                case "F":
                    names.add("前锋");
                    break;
                case "G":
                    names.add("后卫");
                    break;
                default:
                    names.add(code);
            }
        }
        return TextUtils.join("-", names);
    }

    /**
     * A football position code in Chinese: F 前锋, M 中场, D 后卫, G 守门员 (other codes as given).
     */
    public static String convertPositionToChinese(String position) {
        if (position == null) {
            return "";
        }
        switch (position) {
            case "F":
                return "前锋";
            case "M":
                return "中场";
            case "D":
                return "后卫";
            case "G":
                return "守门员";
            default:
                return position;
        }
    }

    /**
     * A transfer type as its label (the same labels as the team's transfer rows).
     */
    public static String mapTransferType(int type) {
        switch (type) {
            case 1:
                return "租借";
            case 2:
                return "租借结束";
            case 3:
                return "转会";
            case 4:
                return "退役";
            case 5:
                return "选秀";
            case 6:
                return "已解约";
            case 7:
                return "已签约";
            default:
                return "未知";
        }
    }

    /**
     * The current season of the user's hot league with that short name, from the list the
     * database page stores under "MyHot"; 0 when there is none.
     */
    public static int queryMyHotBySeasonId(String shortNameZh) {
        String json = preferences().getString("MyHot", "");
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        List<HotLeagueBean> list = GsonUtils.fromJson(json, new TypeToken<List<HotLeagueBean>>() {
        }.getType());
        for (HotLeagueBean bean : list) {
            if (bean.getShortNameZh() != null && bean.getShortNameZh().equals(shortNameZh)) {
                return bean.getCurSeasonId();
            }
        }
        return 0;
    }

    /**
     * Puts text on the clipboard.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
