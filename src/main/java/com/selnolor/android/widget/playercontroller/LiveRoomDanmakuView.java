/*
 * Draws chat messages as plain TextViews that scroll across a full-size overlay of the player,
 * using view animations. addDanmaku moves itself onto the main thread and drops the message unless
 * the layer is shown and the player is in an active state. It then places the message on the next
 * line in round-robin order and animates it off the left edge, removing it at the end. The player
 * sets the playing flag through onPlayStateChanged; hide, stop and the idle or error states clear
 * what is on screen.
 */
package com.selnolor.android.widget.playercontroller;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnolor.android.live.entity.TextChatMessage;
import com.selnolor.android.widget.playercontroller.myDanmaku.CustomDanmakuContext;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The player's danmaku layer: each chat message crosses the video from right to left on one of
 * setMaxLines lines, at the text scale and transparency set. Taken only while the video is
 * starting or playing and show() is on; stop/release drop what is on screen.
 */
public class LiveRoomDanmakuView extends FrameLayout implements IControlComponent {
    private static final long CROSS_MS = 8000;
    /**
     * In this class only setFrameUpdateRate reaches this context; the moving text is run by view
     * animations.
     */
    private final CustomDanmakuContext danmakuContext = CustomDanmakuContext.create();
    private int maxLines = 5;
    private int nextLine;
    private float scaleTextSize = 1f;
    private float transparency = 1f;
    private boolean shown = true;
    private boolean playing;

    public LiveRoomDanmakuView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFrameUpdateRate(int rate) {
        danmakuContext.setFrameUpdateRate(rate);
    }

    public void setMaxLines(int maxLines) {
        // Clamped to at least 1 so the modulo in addDanmaku never divides by zero; the new count
        // applies from the next message on.
        this.maxLines = Math.max(1, maxLines);
    }

    public void setScaleTextSize(float scale) {
        // Affects only messages added afterwards, scaling both the 14 sp text size and the 24 dp
        // line spacing.
        this.scaleTextSize = scale;
    }

    /** 1 opaque … 0 invisible. */
    public void setTransparency(float transparency) {
        this.transparency = transparency;
        // Applied as the whole layer's alpha, so it also changes messages already crossing the
        // screen.
        setAlpha(transparency);
    }

    public void show() {
        shown = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        shown = false;
        setVisibility(GONE);
        removeAllViews();
    }

    /**
     * The room's chat hands lines over from its socket thread; the line is added on the main
     * thread.
     */
    public void addDanmaku(TextChatMessage message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // post queues the same call on this view's main-thread handler, where the checks below
            // then run.
            post(() -> addDanmaku(message));
            return;
        }
        if (!shown || !playing || message == null) return;
        TextView item = new TextView(getContext());
        item.setText(message.getContent());
        item.setTextColor(Color.WHITE);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        item.setTextSize(14 * scaleTextSize);
        item.setSingleLine(true);
        float lineHeight = 24 * scaleTextSize * getResources().getDisplayMetrics().density;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (lineHeight * (nextLine++ % maxLines));
        addView(item, params);
        // Before the first layout the width is 0, so the screen width is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        item.setTranslationX(width);
        // Moving linearly from +width to -width covers twice the width in 8 s, so the text starts
        // just off the right edge and ends off the left edge before it is removed.
        item.animate().translationX(-width).setInterpolator(new LinearInterpolator())
                .setDuration(CROSS_MS).withEndAction(() -> removeView(item)).start();
    }

    public void stop() {
        playing = false;
        removeAllViews();
    }

    public void release() {
        stop();
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Preparing, prepared, playing and both buffering states accept new messages. Any other
        // state, such as paused, blocks new messages but leaves current ones moving.
        playing = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_PREPARED
                || playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERING
                || playState == VideoView.STATE_BUFFERED;
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR) {
            removeAllViews();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
