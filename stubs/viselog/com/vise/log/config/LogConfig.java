/*
 * Stand-in for ViseLog's LogConfig (com.vise.log), written for this app: whether to log, from
 * which level, and the tag pattern (%d{date pattern}: time, %t: thread, %c{-n}: caller class, its
 * last n name parts). Borders are kept as set; this stand-in prints one line a message.
 */
package com.vise.log.config;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogConfig {
    private static final Pattern PART = Pattern.compile("%([dtc])(\\{([^}]*)\\})?");

    private boolean allowLog = true;
    private boolean showBorders;
    private String formatTag = "%c{-1}";
    private int level = Log.VERBOSE;

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        return this;
    }

    public LogConfig configFormatTag(String formatTag) {
        this.formatTag = formatTag;
        return this;
    }

    public LogConfig configLevel(int level) {
        this.level = level;
        return this;
    }

    public boolean isAllowLog() {
        return allowLog;
    }

    public int getLevel() {
        return level;
    }

    /** The tag for a message logged from callerClass. */
    public String formatTag(String callerClass) {
        Matcher m = PART.matcher(formatTag);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String arg = m.group(3);
            String value;
            switch (m.group(1)) {
                case "d":
                    value = new SimpleDateFormat(arg == null ? "HH:mm:ss" : arg, Locale.getDefault()).format(new Date());
                    break;
                case "t":
                    value = Thread.currentThread().getName();
                    break;
                default:
                    value = lastParts(callerClass, arg);
                    break;
            }
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String lastParts(String name, String arg) {
        int n = 1;
        if (arg != null) {
            try {
                n = Math.abs(Integer.parseInt(arg));
            } catch (NumberFormatException ignored) {
                // not a count: the whole name
                return name;
            }
        }
        String[] parts = name.split("\\.");
        StringBuilder b = new StringBuilder();
        for (int i = Math.max(0, parts.length - n); i < parts.length; i++) {
            if (b.length() > 0) b.append('.');
            b.append(parts[i]);
        }
        return b.toString();
    }
}
