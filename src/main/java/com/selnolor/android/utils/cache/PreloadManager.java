package com.selnolor.android.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the short videos next to the one playing into the video cache, so a swipe plays them
 * from the device. Tasks are keyed by url and know their page; scrolling pauses them, and when the
 * pager settles the pages ahead in the scroll direction are fetched.
 */
public class PreloadManager {

    /**
     * How many pages ahead of the playing one are fetched.
     */
    private static final int PRELOAD_COUNT = 2;

    private static PreloadManager sInstance;

    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private boolean paused;

    private PreloadManager(Context context) {
        cacheDir = ProxyVideoCacheManager.getCacheDir(context.getApplicationContext());
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context);
        }
        return sInstance;
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    /**
     * Remembers the video of a page and fetches it unless scrolling is under way.
     */
    public synchronized void addPreloadTask(String url, int position) {
        if (url == null || tasks.containsKey(url)) {
            return;
        }
        Task task = new Task(url, position);
        tasks.put(url, task);
        if (!paused) {
            task.start();
        }
    }

    /**
     * Forgets the video of a page that left the screen and stops fetching it.
     */
    public synchronized void removePreloadTask(String url) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (Task task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
    }

    /**
     * Scrolling: stops every fetch so the playing video keeps the bandwidth.
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        paused = true;
        for (Task task : tasks.values()) {
            task.cancel();
        }
    }

    /**
     * Settled on position: fetches the pages ahead of it in the scroll direction.
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
        for (Task task : tasks.values()) {
            int ahead = isReverseScroll ? position - task.position : task.position - position;
            if (ahead >= 1 && ahead <= PRELOAD_COUNT) {
                task.start();
            }
        }
    }

    /**
     * Where the player should read the video: the cached file once it is whole, else the url.
     */
    public String getPlayUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private class Task implements Runnable {
        final String url;
        final int position;
        private volatile boolean cancelled;
        private Future<?> future;

        Task(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void start() {
            if (cacheFile(url).exists() || (future != null && !future.isDone() && !cancelled)) {
                return;
            }
            cancelled = false;
            future = executor.submit(this);
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            File done = cacheFile(url);
            File part = new File(done.getPath() + ".part");
            if (done.exists()) {
                return;
            }
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                int n = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                if (n == -1) {
                    part.renameTo(done);
                }
            } catch (Exception ignored) {
                // a failed fetch leaves the video to be streamed from its url
            } finally {
                part.delete();
            }
        }
    }
}
