/*
 * Process-wide crash handler: init stores the Application and installs the single instance as the
 * default handler for uncaught exceptions. On a crash it builds stack-trace text, logs it, reports
 * the throwable to the Umeng crash manager and writes the text to a timestamped file. It then
 * shows a toast from a helper thread, waits 3 s and calls AppUtil.exit. init must run before the
 * first crash, because application is null until then.
 */
package com.selnolor.android.commom.util;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.AppUtil;
import com.umeng.commonsdk.internal.crash.UMCrashManager;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description : error handler
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static MyUncaughtExceptionHandler instance = new MyUncaughtExceptionHandler();

    private Application application;

    private MyUncaughtExceptionHandler() {
    }

    public static MyUncaughtExceptionHandler getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The trace text is built first so it can be logged and then saved to file.
        String crashInfo = collectCrashInfo(throwable);

        UMCrashManager.reportCrash(application, throwable);

        saveInfoToFile(crashInfo);

        // A fresh thread prepares its own Looper so the toast can be shown and its messages
        // processed while the crashing thread sleeps.
        new Thread() {
            public void run() {
                Looper.prepare();
                Toast.makeText(application, "抱歉!程序发生错误", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();

        // Blocks the crashing thread for 3000 ms so the toast can appear before the process exits.
        SystemClock.sleep(3000);

        AppUtil.exit();
    }

    /**
     * A null throwable gives ""; otherwise each cause in the chain is also printed as a separate
     * full trace after the top-level one.
     */
    private String collectCrashInfo(Throwable throwable) {
        if (null == throwable) {
            return "";
        }

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);

        Throwable t = throwable.getCause();
        while (t != null) {
            t.printStackTrace(printWriter);
            t = t.getCause();
        }

        String text = stringWriter.toString();
        ViseLog.e("【错误信息】" + text);
        printWriter.close();
        return text;
    }

    /**
     * Files are named crash_ plus local time in yyyy.MM.dd_HH_mm_ss, so two crashes in the same
     * second share a name; any exception, including a null directory when external storage is
     * unavailable, is caught and printed.
     */
    private void saveInfoToFile(String crashInfo) {
        File dir;
        try {
            dir = MyApp.getContext().getExternalFilesDir("crashLog");
            if (!dir.exists()) dir.mkdirs();
            String time = new SimpleDateFormat("yyyy.MM.dd_HH_mm_ss", Locale.getDefault()).format(new Date());
            String crashFilePath = dir.getAbsolutePath() + File.separator + "crash_" + time + ".txt";
            FileWriter writer = new FileWriter(crashFilePath);
            writer.write(crashInfo);
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
