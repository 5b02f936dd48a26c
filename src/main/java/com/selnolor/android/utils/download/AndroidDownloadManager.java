/*
 * Downloads one url through the system DownloadManager into the app's external Downloads folder
 * and reports the result to its listener. download() calls onPrepare on the caller's thread,
 * clears any old file at the target, registers a completion receiver and enqueues the request. The
 * receiver reads the final status and calls onSuccess with the file path or onFailed. An exception
 * during setup reaches onFailed through the main looper, and setListener has to come before
 * download() for onPrepare to be seen.
 */
package com.selnolor.android.utils.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Downloads one file with the system's DownloadManager into the app's download folder and tells
 * its listener where it landed.
 */
public class AndroidDownloadManager {

    private final Context context;
    private final String url;
    private final String name;
    private AndroidDownloadManagerListener listener;
    private DownloadManager downloadManager;
    private long downloadId;
    private File target;

    public AndroidDownloadManager(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
        String path = Uri.parse(url).getLastPathSegment();
        // The file name is the url's last path segment, e.g. abc.mp4 for a url ending in
        // /v/abc.mp4; a url with no path segment gets the current time in milliseconds plus .mp4.
        this.name = path == null || path.isEmpty() ? System.currentTimeMillis() + ".mp4" : path;
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts the download; may be called from any thread.
     */
    public void download() {
        if (listener != null) {
            listener.onPrepare();
        }
        try {
            target = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
            // An earlier file with the same name is removed first, so the path later handed to
            // onSuccess holds this download.
            if (target.exists()) {
                target.delete();
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(name);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setDestinationUri(Uri.fromFile(target));
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The completion broadcast comes from the system's download service, so from API 33,
            // where the flag argument exists, the receiver is registered as exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            downloadId = downloadManager.enqueue(request);
        } catch (Exception e) {
            fail(e);
        }
    }

    /**
     * Posted to the main looper, as the listener interface promises, because download() may have
     * been called on any thread.
     */
    private void fail(Throwable e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailed(e);
            }
        });
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // A broadcast for any other download id is ignored; the first one for this id
            // unregisters the receiver, so the listener hears once.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            context.unregisterReceiver(this);
            // Status starts as failed, so a null or empty cursor, e.g. for a download removed
            // before the query, is reported through onFailed.
            int status = DownloadManager.STATUS_FAILED;
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
                cursor.close();
            }
            if (listener == null) {
                return;
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                listener.onSuccess(target.getAbsolutePath());
            } else {
                listener.onFailed(new IllegalStateException("download failed: " + url));
            }
        }
    };
}
