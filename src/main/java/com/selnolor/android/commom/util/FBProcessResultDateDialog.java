/*
 * Shows a short text tip with a date string, either as a system overlay window or, when drawing
 * overlays isn't permitted, as a view animated inside the activity's own content. showPopupWindow
 * picks the path from Settings.canDrawOverlays on API 23+ and always uses the in-activity tip
 * below that. Overlay tips stack: each one shown while another is visible sits 85 higher than the
 * last. Each is added to viewList, and a single 3.5-second timer, restarted on every show, removes
 * them all at once on the main thread. dismiss repeats the permission check against the activity
 * from the last show call to decide which kind of tip to remove, and all state is static, so one
 * set of tips is shared across the process.
 */
package com.selnolor.android.commom.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FBProcessResultDateDialog {
    /**
     * Milliseconds before the timer removes every stacked overlay tip; each new overlay restarts
     * this countdown.
     */
    private static final int TIME_SHOW = 3500;
    /**
     * True while at least one overlay tip is attached; show sets it and hidePopupWindow clears it,
     * and only the overlay path reads it.
     */
    public static Boolean isShown = false;
    /**
     * Activity from the most recent showPopupWindow call; dismiss uses it for the permission check
     * and returns early while it is still null.
     */
    private static Activity mContext;
    /**
     * One shared timer and task; autoHide cancels both before scheduling new ones, so only the
     * latest countdown can fire.
     */
    private static Timer timer;
    private static TimerTask task;
    private static CustomDialog customDialog;
    /**
     * Window manager taken in the last show call; hidePopupWindow removes every listed view
     * through it.
     */
    private static WindowManager mWindowManager;
    /**
     * Bottom offset for the next overlay, in the units AppUtil.dp2px takes: 52 for the first tip,
     * then 137 and 222 as tips stack.
     */
    private static int height = 52;
    /**
     * Overlay views currently attached, in the order they were added; all are removed together
     * when the timer fires.
     */
    private static List<View> viewList = new ArrayList<>();

    /**
     * The in-activity tip currently attached, or null; at most one exists because showNewTip
     * removes the previous one first.
     */
    private static View newMessageTip;

    /**
     * Builds a CustomDialog asking for the overlay permission; confirm opens the overlay settings
     * screen (the action is set only on API 23+) and cancel shows a toast. It does nothing while a
     * dialog from an earlier call is still showing.
     */
    private static void requestPermission(Context context) {
        if (customDialog != null && customDialog.isShowing())
            return;
        customDialog = new CustomDialog(context);
        customDialog.setMessage("接收比赛事件提醒需要您授予“显示悬浮窗”权限");
        customDialog.setConfirm("去授权", v -> {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            }
            intent.setData(Uri.parse("package:com.lighting.android.live"));
            context.startActivity(intent);
        });
        customDialog.setCancel("取消", v -> {
            Toast.makeText(context, "没有用户授权无法接收比赛事件提醒", Toast.LENGTH_LONG).show();
        });
        customDialog.show();
    }

    /**
     * Synchronized on the class, so concurrent callers can't interleave the height and list
     * updates made in show.
     */
    public static synchronized void showPopupWindow(Activity context, String date) {
        mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                showNewTip(context, date);
            } else {
                show(context, date);
            }
        } else {
            showNewTip(context, date);
        }
    }

    /**
     * Example: with isShown false the tip goes at 52; a second call before the timer fires puts
     * the next at 137; once the timer clears everything, the next call starts at 52 again.
     */
    private static void show(Activity context, String date) {
        if (isShown) {
            height = height + 85;
        } else {
            height = 52;
        }

        isShown = true;

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        View view = setUpView(context);
        // The layout's own text stays in place unless date passes StringUtils.isNotNull.
        if (StringUtils.isNotNull(date))
            ((TextView) view.findViewById(R.id.date)).setText(date);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // TYPE_APPLICATION_OVERLAY is the overlay type apps must use from API 26; older releases
        // take TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable and not touchable, so touches pass through the tip to whatever lies
        // beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With BOTTOM gravity, y is measured up from the bottom edge of the screen.
        params.y = AppUtil.dp2px(context, height);
        params.gravity = Gravity.BOTTOM;
        mWindowManager.addView(view, params);
        autoHide(view);
    }

    /**
     * 自动隐藏
     */
    private static void autoHide(View view) {
        // The countdown restarts on each add, so a quick burst of tips stays up until 3.5 s after
        // the last one.
        viewList.add(view);
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread; posting to the main looper
                // makes the window removal happen on the UI thread.
                new Handler(Looper.getMainLooper()).post(FBProcessResultDateDialog::hidePopupWindow);
            }
        };
        timer.schedule(task, TIME_SHOW);
    }

    /**
     * Removes every listed overlay and resets isShown so the next show starts again at height 52;
     * relies on mWindowManager set by an earlier show.
     */
    private static void hidePopupWindow() {
        for (View view : viewList) {
            mWindowManager.removeView(view);
        }
        viewList.clear();
        isShown = false;

    }


    /**
     * Inflates the tip with no parent; the key listener consumes BACK and lets every other key
     * through.
     */
    private static synchronized View setUpView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fb_process_result_date, null);
        view.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return view;
    }

    /**
     * The path is chosen by the permission as it stands now, not by how the tip was shown.
     */
    public static void dismiss() {
        if (mContext == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mContext)) {
                dismissNewTip();
            } else {
                hidePopupWindow();
            }
        } else {
            dismissNewTip();
        }
    }


    /**
     * Detaches the tip from its parent and clears the reference; does nothing when no tip exists.
     */
    private static void dismissNewTip() {
        if (newMessageTip != null) {
            ((ViewGroup) (newMessageTip.getParent())).removeView(newMessageTip);
            newMessageTip = null;
        }
    }


    /**
     * Places the tip above the bottom with a margin of 50 plus 76 dp, replacing any tip already
     * there; unlike the overlay path, the text is set even when date is null.
     */
    public static void showNewTip(Activity context, String date) {
        Log.w("HanYuMing", "showNewTip");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = ResourceUtils.dp2px(50) + ResourceUtils.dp2px(76);
        dismissNewTip();
        newMessageTip = LayoutInflater.from(context).inflate(R.layout.dialog_fb_process_result_date, null, false);
        ((TextView) newMessageTip.findViewById(R.id.date)).setText(date);
        context.addContentView(newMessageTip, params);
        // Entrance over 1000 ms: moves down by 67 dp from its laid-out place while fading in and
        // growing horizontally from zero; AnticipateOvershoot makes it pull back first and then
        // overshoot.
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(newMessageTip, "translationY", 0, ResourceUtils.dp2px(67));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(newMessageTip, "alpha", 0, 1f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(newMessageTip, "scaleX", 0f, 1f);

        ObjectAnimator dismissScaleXAnimator = ObjectAnimator.ofFloat(newMessageTip, "scaleX", 1f, 0f);
        ObjectAnimator dismissAlphaAnimator = ObjectAnimator.ofFloat(newMessageTip, "alpha", 1f, 0f);
        ObjectAnimator dismissScaleYAnimator = ObjectAnimator.ofFloat(newMessageTip, "scaleY", 1f, 0f);
        // Exit waits 8000 ms, then shrinks on both axes and fades out over 500 ms; the view stays
        // in the hierarchy until dismissNewTip or the next showNewTip removes it.
        AnimatorSet dismissAnim = new AnimatorSet();
        dismissAnim.setDuration(500);
        dismissAnim.setStartDelay(8000);
        dismissAnim.setInterpolator(new DecelerateInterpolator());
        dismissAnim.play(dismissScaleXAnimator).with(dismissAlphaAnimator).with(dismissScaleYAnimator);

        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.setDuration(1000);//设置动画时间
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());//设置动画插入器
        animatorSet.play(yAnimator).with(alphaAnimator).with(scaleXAnimator);//同时执行
        animatorSet.start();
        // Adding the listener after start still works because the end comes later; the tip is
        // visible about 1000 + 8000 + 500 ms.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismissAnim.start();
            }
        });

    }


}
