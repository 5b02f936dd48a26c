package com.selnolor.android.widget.playercontroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolor.android.live.entity.TextChatMessage;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.playercontroller.myDanmaku.CustomDanmakuContext;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The danmaku layer over the live room's video, added to the player controller as a control
 * component: each chat line the room receives runs across one of maxLines rows, right to left.
 * Colourful lines (M02) keep their colour, horn lines (H01) are gold, the rest white. Text size
 * (setScaleTextSize) and transparency (setTransparency) follow the viewer's danmaku settings.
 * Lines are taken once the video is being prepared; hide() stops new ones, stop() clears the
 * running ones and release() ends the layer. The frame update rate is kept in its
 * CustomDanmakuContext.
 */
public class LiveRoomDanmakuView extends FrameLayout implements IControlComponent {

    private static final float BASE_TEXT_SIZE = 16F;
    private static final long SCROLL_TIME = 6000L;

    private final CustomDanmakuContext mDanmakuContext = CustomDanmakuContext.create();
    private final List<ObjectAnimator> running = new ArrayList<>();
    private int maxLines = 5;
    private float scaleTextSize = 1.2F;
    private float transparency = 1F;
    private boolean shown = true;
    private boolean prepared = false;
    private boolean released = false;
    private int nextLine = 0;

    public LiveRoomDanmakuView(@NonNull Context context) {
        super(context);
        setClickable(false);
    }

    public void setFrameUpdateRate(int rate) {
        mDanmakuContext.setFrameUpdateRate(rate);
    }

    public void show() {
        shown = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        shown = false;
        setVisibility(GONE);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        nextLine = 0;
    }

    public void setScaleTextSize(float scaleTextSize) {
        this.scaleTextSize = scaleTextSize;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
        setAlpha(transparency);
    }

    public void addDanmaku(TextChatMessage message) {
        if (released || !shown || !prepared || message == null || TextUtils.isEmpty(message.getContent())) {
            return;
        }
        TextView item = new TextView(getContext());
        item.setText(message.getContent());
        item.setSingleLine(true);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, BASE_TEXT_SIZE * scaleTextSize);
        item.setTextColor(textColor(message));
        item.setShadowLayer(2F, 0F, 0F, Color.BLACK);
        int lineHeight = ResourceUtils.dp2px(BASE_TEXT_SIZE * scaleTextSize + 6);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (nextLine % Math.max(1, maxLines)) * lineHeight;
        nextLine = (nextLine + 1) % Math.max(1, maxLines);
        addView(item, params);

        float from = getWidth() > 0 ? getWidth() : ResourceUtils.getScreenWidth();
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", from, -item.getMeasuredWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(SCROLL_TIME);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animator);
                removeView(item);
            }
        });
        running.add(animator);
        animator.start();
    }

    private static int textColor(TextChatMessage message) {
        if ("H01".equals(message.getTextType())) {
            return Color.parseColor("#E3AE74");
        }
        if (!TextUtils.isEmpty(message.getColor())) {
            try {
                return Color.parseColor(message.getColor());
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Color.WHITE;
    }

    /**
     * Ends the lines on screen.
     */
    public void stop() {
        for (ObjectAnimator animator : new ArrayList<>(running)) {
            animator.cancel();
        }
        running.clear();
        removeAllViews();
    }

    public void release() {
        stop();
        released = true;
    }

    private void pause() {
        for (ObjectAnimator animator : running) {
            animator.pause();
        }
    }

    private void resume() {
        for (ObjectAnimator animator : running) {
            animator.resume();
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * The layer is prepared with the video (from preparing on) and its lines run while it plays;
     * a pause holds them, idle or an error clears them.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
                prepared = false;
                stop();
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYING:
                prepared = true;
                resume();
                break;
            case VideoView.STATE_PAUSED:
                pause();
                break;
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
