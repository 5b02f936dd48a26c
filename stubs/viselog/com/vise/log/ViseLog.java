/*
 * Stand-in for ViseLog (com.vise.log), written for this app: a logger whose messages go to the
 * trees planted in it (LogcatTree: android.util.Log), as the global LogConfig allows.
 */
package com.vise.log;

import com.vise.log.config.LogConfig;
import com.vise.log.inner.Tree;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViseLog {
    private static final LogConfig config = new LogConfig();
    private static final List<Tree> trees = new CopyOnWriteArrayList<>();

    private ViseLog() {
    }

    public static LogConfig getLogConfig() {
        return config;
    }

    public static void plant(Tree tree) {
        trees.add(tree);
    }

    public static void d(Object object) {
        log(Log.DEBUG, String.valueOf(object));
    }

    /** message formatted with args (String.format), as the library's callers write it. */
    public static void d(String message, Object... args) {
        log(Log.DEBUG, args.length == 0 ? message : String.format(message, args));
    }

    public static void i(Object object) {
        log(Log.INFO, String.valueOf(object));
    }

    public static void w(Object object) {
        log(Log.WARN, String.valueOf(object));
    }

    public static void e(Object object) {
        log(Log.ERROR, String.valueOf(object));
    }

    private static void log(int priority, String message) {
        if (!config.isAllowLog() || priority < config.getLevel()) {
            return;
        }
        String tag = config.formatTag(callerClass());
        for (Tree tree : trees) {
            tree.log(priority, tag, message);
        }
    }

    /** The class that called ViseLog. */
    private static String callerClass() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (!e.getClassName().equals(ViseLog.class.getName())) {
                return e.getClassName();
            }
        }
        return "";
    }
}
