/*
 * Stand-in for AllenVersionChecker's dialog activity (com.allenliu.versionchecklib.v2), written for
 * this app: a see-through activity over the app that shows the mission's version dialog. Its commit
 * view starts the download: the downloading dialog follows the progress (and so does a notification
 * when asked), and the finished APK is handed to the installer. Declining, or cancelling the
 * download, tells the cancel listener (and the force-update listener, if set) once this activity is
 * gone, so that they see the app's own screen as the current one.
 */
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VersionDialogActivity extends Activity {
    /** Folder (in the cache) the APK is downloaded to; res/xml/versionchecklib_paths shares it. */
    public static final String FOLDER = "versionchecklib";
    private static final String CHANNEL = "versionchecklib";
    private static final int NOTIFICATION_ID = 0x7e57;

    private final Handler main = new Handler(Looper.getMainLooper());
    private DownloadBuilder mission;
    private Dialog downloadingDialog;
    private Call call;
    private boolean cancelled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mission = AllenVersionChecker.getInstance().getMission();
        if (mission == null) {
            finish();
            return;
        }
        AllenVersionChecker.getInstance().setHost(this);
        // With no custom version dialog, this stub starts the download at once, unlike the
        // library, which shows its own default version dialog for the user to accept or decline.
        if (mission.getCustomVersionDialogListener() == null) {
            download();
            return;
        }
        final Dialog dialog = mission.getCustomVersionDialogListener().getCustomVersionDialog(this, mission.getVersionBundle());
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setOnCancelListener(d -> decline());
        View commit = findId(dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.setOnCancelListener(null);
                dialog.dismiss();
                download();
            });
        }
        View cancel = findId(dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.setOnCancelListener(null);
                dialog.dismiss();
                decline();
            });
        }
    }

    /** The dialog's view with the app's id of that name. */
    private View findId(Dialog dialog, String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void decline() {
        cancelled = true;
        finish();
    }

    /** Stops the download (AllenVersionChecker.cancelAllMission). */
    public void cancelMission() {
        if (call != null) {
            call.cancel();
        }
        notificationManager().cancel(NOTIFICATION_ID);
        decline();
    }

    private void download() {
        // With no custom downloading dialog, this stub shows no progress dialog at all, unlike the
        // library, which shows its default downloading dialog unless that is turned off.
        if (mission.getCustomDownloadingDialogListener() != null) {
            downloadingDialog = mission.getCustomDownloadingDialogListener()
                    .getCustomDownloadingDialog(this, 0, mission.getVersionBundle());
            if (!downloadingDialog.isShowing()) {
                downloadingDialog.show();
            }
        }
        // The APK is saved in the app's cache folder here, unlike the library, whose default
        // download path is on external storage.
        final File dir = new File(getCacheDir(), FOLDER);
        dir.mkdirs();
        final File apk = new File(dir, getPackageName() + ".apk");
        progress(0);
        call = new OkHttpClient().newCall(new Request.Builder().url(mission.getVersionBundle().getDownloadUrl()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) main.post(() -> failed());
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        main.post(() -> failed());
                        return;
                    }
                    long total = body.contentLength();
                    long read = 0;
                    int last = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            read += n;
                            int p = total > 0 ? (int) (read * 100 / total) : 0;
                            if (p != last) {
                                last = p;
                                main.post(() -> progress(p));
                            }
                        }
                    }
                    main.post(() -> done(apk));
                } catch (IOException e) {
                    if (!c.isCanceled()) main.post(() -> failed());
                }
            }
        });
    }

    private void progress(int p) {
        if (downloadingDialog != null) {
            mission.getCustomDownloadingDialogListener().updateUI(downloadingDialog, p, mission.getVersionBundle());
        }
        if (mission.isShowNotification()) {
            notificationManager().notify(NOTIFICATION_ID, notification()
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setProgress(100, p, false)
                    .setOngoing(true)
                    .build());
        }
    }

    private void done(File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".versionchecklib", apk);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (mission.isShowNotification()) {
            // The finished notification installs on a tap.
            notificationManager().notify(NOTIFICATION_ID, notification()
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(this, 0, install, PendingIntent.FLAG_IMMUTABLE))
                    .build());
        }
        if (downloadingDialog != null) downloadingDialog.dismiss();
        startActivity(install);
        finish();
    }

    /**
     * On failure this stub only shows a short toast and closes as a decline, unlike the library,
     * which shows a download-failed dialog that offers a retry.
     */
    private void failed() {
        notificationManager().cancel(NOTIFICATION_ID);
        if (downloadingDialog != null) downloadingDialog.dismiss();
        Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        decline();
    }

    private NotificationCompat.Builder notification() {
        NotificationBuilder n = mission.getNotificationBuilder();
        return new NotificationCompat.Builder(this, CHANNEL)
                .setTicker(n.getTicker())
                .setContentTitle(n.getContentTitle())
                .setContentText(n.getContentText());
    }

    private NotificationManager notificationManager() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        return nm;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call != null && !isChangingConfigurations()) {
            call.cancel();
        }
        AllenVersionChecker.getInstance().setHost(null);
        if (cancelled && mission != null) {
            if (mission.getOnCancelListener() != null) mission.getOnCancelListener().onCancel();
            if (mission.getForceUpdateListener() != null) mission.getForceUpdateListener().onShouldForceUpdate();
        }
    }
}
