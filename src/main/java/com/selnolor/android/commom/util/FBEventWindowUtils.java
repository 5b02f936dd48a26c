/*
 * Shows short-lived match event popups with team names, scores, an event icon and a sound, and
 * removes them all together after a delay. showPopupWindow uses a system overlay window when
 * overlay drawing is permitted; otherwise it adds the view inside the activity's own content. Both
 * paths fill the same layout through setView and register the view with autoHide. Static fields
 * hold the live views, the activity, the window manager, the stacking offset and one timer, so
 * successive popups stack upward while isShown is true. When the timer fires, hidePopupWindow
 * removes each registered view on the UI thread and resets that state.
 */
package com.selnolor.android.commom.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.ScoreConst;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.entity.Winner;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.settings.utils.VoiceUtils;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class FBEventWindowUtils {

    /**
     * Every popup added since the last hide; hidePopupWindow removes all of them at once and then
     * clears the list.
     */
    private static List<View> viewList=new ArrayList<>();
    /**
     * Bottom offset in dp for overlay popups; the first show sets it to 120, replacing this
     * initial value.
     */
    private static  int height = 52;
    /**
     * Bottom margin for in-activity popups, held in pixels, unlike height, which is in dp.
     */
    private static  int height_newTip;
    /**
     * Activity whose UI thread performs the removals; set by showPopupWindow and cleared on hide.
     */
    private static Activity mContext;
    /**
     * Window manager used by the overlay path, kept so the overlay views can be removed later.
     */
    private static WindowManager mWindowManager;
    /**
     * True while at least one popup is up; it decides whether the next popup resets the offset or
     * raises it.
     */
    public static Boolean isShown = false;
    private static CustomDialog customDialog;

    /**
     * Delay in ms before all popups are removed, counted from the most recent popup.
     */
    private static final int TIME_SHOW = 3500;
    /**
     * Only one timer and task exist at a time; each new popup replaces them.
     */
    private static Timer timer;
    private static TimerTask task;

    /**
     * 44 + 68 + 8 = 120 dp, returned in pixels, used as the first in-activity margin.
     */
    private static int getHeight_newTip() {
        return ResourceUtils.dp2px(44+68+8);
    }

    private static void requestPermission(Context context) {
        if (customDialog != null && customDialog.isShowing()) return;
        customDialog = new CustomDialog(context);
        customDialog.setMessage("接收比赛事件提醒需要您授予“显示悬浮窗”权限");
        customDialog.setConfirm("去授权", new CustomDialog.DialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= 23) {
                    intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                }
                intent.setData(Uri.parse("package:com.lighting.android.live"));
                context.startActivity(intent);
            }
        });
        customDialog.setCancel("取消", new CustomDialog.DialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                Toast.makeText(context, "没有用户授权无法接收比赛事件提醒", Toast.LENGTH_LONG).show();
            }
        });
        customDialog.show();
    }

    /**
     * Synchronized on the class together with hidePopupWindow, so showing and clearing do not
     * interleave on the shared static state.
     */
    public synchronized static void showPopupWindow(final Activity context, Winner winner) {
        mContext=context;
        // Settings.canDrawOverlays exists only from API 23, so the version check has to come
        // first.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.canDrawOverlays(context)) {
                show(context,winner);
            }else {//没有悬浮窗权限 暂时到权限设置前一直显示在底部
                showNewTip(context,winner);
            }
        }else {//低于23的直接在底部显示
            showNewTip(context,winner);
        }

    }


    public static void showNewTip(Activity activity,Winner winner){



        // Each further popup raises the margin by 78 dp of height plus a 10 dp gap. For example,
        // the second sits at about 120 + 88 = 208 dp and the third at 296 dp; each part is
        // converted separately, so rounding can differ by a pixel.
        if (isShown){
            height_newTip +=(ResourceUtils.dp2px(44+34)+             ResourceUtils.dp2px(10));

        }else {
            height_newTip = getHeight_newTip();
        }
        isShown=true;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_fb_event, null, false);
        // Full width less 24 dp side margins, 78 dp tall, anchored bottom-centre in the content
        // frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(44+34));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = height_newTip;
        params.leftMargin = ResourceUtils.dp2px(24);
        params.rightMargin = ResourceUtils.dp2px(24);
        setView(view, winner);
        // Added to the activity's content view, so this popup belongs to that activity and needs
        // no overlay permission.
        activity.addContentView(view, params);
        autoHide(view);
    }

    /**
     * Overlay path: the same layout, but added as its own window through the window manager.
     */
    private static void show(Activity activity, Winner winner) {

        // Offsets grow in 88 dp steps: 120, then 208, then 296 dp, which is one 78 dp row plus a
        // 10 dp gap above the previous popup.
        if (isShown){
            height+=88;

        }else {
            height=120;
        }
        isShown=true;

        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        View view = setUpView(activity);
        setView(view,winner);

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From API 26, apps must use TYPE_APPLICATION_OVERLAY for overlay windows; older releases
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.format = PixelFormat.TRANSLUCENT;
        // The window is neither focusable nor touchable, so input goes to whatever lies beneath
        // the popup.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        // Width is the screen width less 60 dp; y counts up from the bottom edge because gravity
        // is BOTTOM.
        params.width = AppUtil.getScreenWidth(activity) - AppUtil.dp2px(activity, 60);
        params.height = AppUtil.dp2px(activity, 78);
        params.y = AppUtil.dp2px(activity, height);
        params.gravity = Gravity.BOTTOM;
        mWindowManager.addView(view, params);
        autoHide(view);
    }

    /**
     * Fills the shared event layout from a Winner. Any exception, such as one from a missing view,
     * is printed, and the partly filled view is still shown by the caller.
     */
    private static void setView(View mView,Winner winner) {
        // A null view or winner leaves the layout untouched, showing its defaults.
        if (mView==null||winner==null) return;
        try {
            GifImageView gif_image =mView.findViewById(R.id.img_gif);
            ImageView img_ball =mView.findViewById(R.id.img_ball);
            ImageView iv_arrow_team_top =mView.findViewById(R.id.iv_arrow_team_top);
            ImageView iv_arrow_team_bottom =mView.findViewById(R.id.iv_arrow_team_bottom);
            TextView tv_event =mView.findViewById(R.id.tv_event);
            TextView tv_name_home =mView.findViewById(R.id.tv_name_home);
            TextView tv_name_away =mView.findViewById(R.id.tv_name_away);
            TextView tv_score_home =mView.findViewById(R.id.tv_score_home);
            TextView tv_score_away =mView.findViewById(R.id.tv_score_away);
            RelativeLayout rl_event_gif =mView.findViewById(R.id.rl_event_gif);

            tv_event.setText(winner.getWinner());
            tv_name_home.setText(winner.getTeam_top());
            tv_name_away.setText(winner.getTeam_bottom());
            tv_score_home.setText(winner.getScore_top());
            tv_score_away.setText(winner.getScore_bottom());
            // Event 0 marks the top team and event 1 the bottom team: that side's arrow is visible
            // and its name is bold. Any other value hides both arrows and keeps the current
            // typefaces.
            iv_arrow_team_top.setVisibility(winner.getEvent() == 0 ? View.VISIBLE : View.INVISIBLE);
            iv_arrow_team_bottom.setVisibility(winner.getEvent() == 1 ? View.VISIBLE : View.INVISIBLE);

            // Names longer than 10 characters drop to 10 sp text.
            if (StringUtils.isNotNull(winner.getTeam_top())&&winner.getTeam_top().length()>10){
                tv_name_home.setTextSize(10);
            }
            if (StringUtils.isNotNull(winner.getTeam_bottom())&&winner.getTeam_bottom().length()>10){
                tv_name_away.setTextSize(10);
            }


            if (winner.getEvent()==0){
                tv_name_home.setTypeface(Typeface.DEFAULT_BOLD);
                tv_name_away.setTypeface(Typeface.DEFAULT);
            }else if (winner.getEvent()==1){
                tv_name_home.setTypeface(Typeface.DEFAULT);
                tv_name_away.setTypeface(Typeface.DEFAULT_BOLD);

            }



            // Only match types 1 and 2 touch the icon area; any other type leaves rl_event_gif in
            // its inflated state.
            if (winner.getMatchType() == 1) {//足球


                //数字 	事件类型

                //1	    Goal	        进球
                //2	    Corner	        角球
                //3	    Yellow card	    黄卡
                //4	    Red card	    红卡
                //50  	Cancel goal	    取消进球

                if (winner.getType() == ScoreConst.EVENT_GOAL) {//进球

                    gif_image.setVisibility(View.VISIBLE);
                    img_ball.setVisibility(View.GONE);

                    VoiceUtils.play(VoiceUtils.GOAL);

                } else if (winner.getType() == ScoreConst.EVENT_GOAL_CANCEL) {//取消进球
                    img_ball.setVisibility(View.VISIBLE);
                    img_ball.setImageResource(R.drawable.ic_pop_goal_cancelball);
                    gif_image.setVisibility(View.GONE);
                    // A cancelled goal reuses the goal sound; yellow cards and corners play none.
                    VoiceUtils.play(VoiceUtils.GOAL);
                } else if (winner.getType() == ScoreConst.EVENT_RED_CARD) {//红卡
                    VoiceUtils.play(VoiceUtils.REDCARD);
                    gif_image.setVisibility(View.GONE);
                    img_ball.setImageResource(R.drawable.ic_pop_goal_redcard);
                    img_ball.setVisibility(View.VISIBLE);
                } else if (winner.getType() == ScoreConst.EVENT_YELLOW) {//黄卡
                    gif_image.setVisibility(View.GONE);
                    img_ball.setImageResource(R.drawable.goal_yellow_card);
                    img_ball.setVisibility(View.VISIBLE);
                } else if (winner.getType() == ScoreConst.EVENT_CORNER) {//角球
                    gif_image.setVisibility(View.GONE);
                    img_ball.setImageResource(R.drawable.icon_event_corner);
                    img_ball.setVisibility(View.VISIBLE);
                }
                // A type not listed above still makes the area visible, with the icons as the
                // layout inflated them.
                rl_event_gif.setVisibility(View.VISIBLE);


            } else if (winner.getMatchType() == 2) {//篮球
                // Basketball shows no icon area; only type 1 plays a sound, through scoreTipBB.
                if (winner.getType() == 1) {//进球
                    VoiceUtils.scoreTipBB(VoiceUtils.GOAL);
                }
                rl_event_gif.setVisibility(View.GONE);
            }




        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the view and restarts the single countdown, so all stacked popups disappear
     * together 3.5 s after the newest one.
     */
    private static void autoHide(View view){
        viewList.add(view);
        // Timer.cancel also ends the timer's background thread; without it each popup would leave
        // a thread running and trigger an earlier hide.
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
                hidePopupWindow();
            }
        };
        // The TimerTask runs on the Timer's own thread, which is why hidePopupWindow posts its
        // removals to the UI thread.
        timer.schedule(task, TIME_SHOW);

    }

    /**
     * Cancels a pending hide without removing views or resetting isShown, so popups already shown
     * stay until hidePopupWindow runs.
     */
    public static void stopTaskTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }


    public synchronized static void hidePopupWindow() {
        // Copied to a local because the field is set to null below, before the posted removals
        // run.
        final WindowManager windowManager = mWindowManager;
        for (View view : viewList) {
            // A view is skipped when no activity is stored, because there is no UI thread to post
            // its removal to.
            if(mContext!=null&&view!=null){
                // Views inside the activity content are detached from their parent.
                // Otherwise they are removed through the window manager.
                mContext.runOnUiThread(() -> {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    } else if (windowManager != null) {
                        windowManager.removeView(view);
                    }
                });


            }
        }
        // Clearing right away is fine, because each posted lambda already holds its own view
        // reference.
        viewList.clear();
        // Resetting isShown makes the next popup start again from the base offset.
        isShown = false;
        mContext = null;
        mWindowManager = null;
    }

    /**
     * Inflated without a parent, as a view added directly through WindowManager must be.
     */
    private synchronized static View setUpView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fb_event, null);
        // The back key is consumed here; other keys return false and pass on.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return view;
    }





}
