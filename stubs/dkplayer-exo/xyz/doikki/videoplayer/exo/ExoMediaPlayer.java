/*
 * Stand-in for dkplayer's ExoMediaPlayer (xyz.doikki.videoplayer.exo), written for this app: a plain
 * player with no decoder or picture. It takes its data source, reports prepared and rendering
 * started (playing) to the video view, keeps a playing clock for the position, pauses and resumes
 * it, and reports completion when the clock reaches the source's duration (read with
 * MediaMetadataRetriever; a source whose duration is unknown, such as a live stream, plays on).
 */
package xyz.doikki.videoplayer.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Collections;
import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public class ExoMediaPlayer extends AbstractPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::onEnd;

    private String path;
    private Map<String, String> headers;
    private AssetFileDescriptor fd;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private float speed = 1f;
    private long duration;
    /** Position at the last start, seek or pause, and the clock time it was taken at. */
    private long basePosition;
    private long baseTime;
    /** Counts prepares, so that a reply for a source that was reset meanwhile is dropped. */
    private int generation;

    public ExoMediaPlayer(Context context) {
    }

    @Override
    public void initPlayer() {
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        this.path = path;
        this.headers = headers;
        this.fd = null;
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        this.fd = fd;
        this.path = null;
    }

    @Override
    public void prepareAsync() {
        final int gen = ++generation;
        if (fd == null && TextUtils.isEmpty(path)) {
            main.post(() -> {
                if (gen == generation && mPlayerEventListener != null) mPlayerEventListener.onError();
            });
            return;
        }
        final String p = path;
        final Map<String, String> h = headers == null ? Collections.<String, String>emptyMap() : headers;
        final AssetFileDescriptor f = fd;
        new Thread(() -> {
            long d = readDuration(p, h, f);
            main.post(() -> {
                if (gen != generation) return;
                duration = d;
                prepared = true;
                if (mPlayerEventListener != null) mPlayerEventListener.onPrepared();
                start();
                if (mPlayerEventListener != null) mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            });
        }, "ExoMediaPlayer-prepare").start();
    }

    private static long readDuration(String path, Map<String, String> headers, AssetFileDescriptor fd) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            if (fd != null) {
                r.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } else if (path.startsWith("http://") || path.startsWith("https://")) {
                r.setDataSource(path, headers);
            } else {
                r.setDataSource(path);
            }
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        baseTime = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    @Override
    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
        main.removeCallbacks(complete);
    }

    @Override
    public void stop() {
        // Stopping only pauses here, keeping the position and the prepared source, unlike
        // ExoPlayer's stop, which leaves the player idle until it is prepared again.
        pause();
    }

    @Override
    public void reset() {
        generation++;
        main.removeCallbacks(complete);
        prepared = false;
        playing = false;
        basePosition = 0;
        duration = 0;
        path = null;
        fd = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long time) {
        basePosition = duration > 0 ? Math.min(Math.max(0, time), duration) : Math.max(0, time);
        baseTime = SystemClock.uptimeMillis();
        if (playing) scheduleEnd();
    }

    @Override
    public void release() {
        reset();
        mPlayerEventListener = null;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return basePosition;
        long pos = basePosition + (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getBufferedPercentage() {
        // This always reports 100 once prepared, whereas the library reports how much of the media
        // has actually been buffered.
        return prepared ? 100 : 0;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * The volume is dropped and no sound plays here, while the library passes the volume on to its
     * ExoPlayer.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void setLooping(boolean isLooping) {
        looping = isLooping;
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        baseTime = SystemClock.uptimeMillis();
        this.speed = speed;
        if (playing) scheduleEnd();
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    private void scheduleEnd() {
        main.removeCallbacks(complete);
        if (duration > 0) {
            main.postDelayed(complete, (long) Math.max(0, (duration - getCurrentPosition()) / speed));
        }
    }

    private void onEnd() {
        if (looping) {
            seekTo(0);
            return;
        }
        basePosition = duration;
        playing = false;
        if (mPlayerEventListener != null) mPlayerEventListener.onCompletion();
    }
}
