package com.selnolor.android.live.pip;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Keeps the one live player of the app (registered with the player library under Tag.PIP) and its
 * floating window: a room that is left while playing hands its player to a small window over
 * other apps and screens; a tap on the window reopens the room (actClass with the room's bundle),
 * its close button ends it. While the window shows, the player is not paused, resumed or reset by
 * the screens.
 */
public class PIPManager {

    private static PIPManager instance;

    private final VideoView mVideoView;
    private final FrameLayout mFloatView;
    private boolean mIsShowing;
    private Class<?> mActClass;
    private Bundle mBundle;

    private PIPManager() {
        Context context = MyApp.getContext();
        mVideoView = new VideoView(context);
        VideoViewManager.instance().add(mVideoView, Tag.PIP);
        mFloatView = new FrameLayout(context);
        mFloatView.setOnClickListener(v -> {
            if (mActClass == null) {
                return;
            }
            Intent intent = new Intent(context, mActClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (mBundle != null) {
                intent.putExtras(mBundle);
            }
            context.startActivity(intent);
        });
    }

    public static PIPManager getInstance() {
        if (instance == null) {
            synchronized (PIPManager.class) {
                if (instance == null) {
                    instance = new PIPManager();
                }
            }
        }
        return instance;
    }

    public void startFloatWindow() {
        if (mIsShowing) {
            return;
        }
        Utils.removeViewFormParent(mVideoView);
        mFloatView.removeAllViews();
        mFloatView.addView(mVideoView);
        ImageView close = new ImageView(mFloatView.getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            stopFloatWindow();
            reset();
        });
        int closeSize = ResourceUtils.dp2px(24);
        mFloatView.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.END | Gravity.TOP));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.width = ResourceUtils.dp2px(200);
        params.height = ResourceUtils.dp2px(112);
        params.x = ResourceUtils.dp2px(10);
        params.y = ResourceUtils.dp2px(100);
        windowManager().addView(mFloatView, params);
        mIsShowing = true;
    }

    public void stopFloatWindow() {
        if (!mIsShowing) {
            return;
        }
        windowManager().removeView(mFloatView);
        mFloatView.removeAllViews();
        mIsShowing = false;
    }

    public boolean isStartFloatWindow() {
        return mIsShowing;
    }

    public void setActClass(Class<?> cls) {
        this.mActClass = cls;
    }

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void pause() {
        if (mIsShowing) {
            return;
        }
        mVideoView.pause();
    }

    public void resume() {
        if (mIsShowing) {
            return;
        }
        mVideoView.resume();
    }

    /**
     * Ends the player of a room that closes without a floating window.
     */
    public void reset() {
        if (mIsShowing) {
            return;
        }
        Utils.removeViewFormParent(mVideoView);
        mVideoView.release();
        mVideoView.setVideoController(null);
        mActClass = null;
    }

    /**
     * True when the player itself took the back key (it leaves full screen).
     */
    public boolean onBackPress() {
        return !mIsShowing && mVideoView.onBackPressed();
    }

    private static WindowManager windowManager() {
        return (WindowManager) MyApp.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
