/*
 * Shows a loading dialog with a spinning icon and an optional caption that closes itself two
 * seconds after each show. show starts the rotation and a Timer; when the timer fires on its own
 * thread, a message to the handler performs dismiss on the handler's thread. dismiss stops the
 * rotation and cancels the timer, so manual and automatic closing share one path. The caption and
 * icon can be set before or after the views exist.
 */
package com.selnolor.android.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class GlobalLoadingDialog extends Dialog {

    protected String title;

    private Context context;
    private int loadingIcon;

    protected ImageView circle_loading;
    protected TextView tvDesc;

    private Timer timer;
    private TimerTask timerTask;
    private Animation rotate;

    /**
     * The handler is bound to the looper of the thread that constructs the dialog, and that thread
     * is where dismiss runs when the timer posts; any message closes the dialog.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    public GlobalLoadingDialog(Context context) {
        super(context);
        this.context = context;
    }


    public GlobalLoadingDialog(Context context,int themeId) {
        super(context,themeId);
        this.context = context;
    }



    @Override
    public void show() {
        // The first super.show runs onCreate, so rotate has already been loaded by the time it is
        // checked here.
        super.show();
        if (rotate!=null) {
            circle_loading.startAnimation(rotate);
        }

        // Each show restarts the count, so showing again within two seconds pushes the automatic
        // close back.
        countDown();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (rotate!=null) {
            circle_loading.clearAnimation();
        }
        cancelTimer();
    }


    // dismisses the dialog automatically after two seconds
    private void countDown() {
        // Cancelling first keeps at most one close pending.
        cancelTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);

            }
        };

        timer = new Timer();
        timer.schedule(timerTask,2000);
    }


    private void cancelTimer() {
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);
        circle_loading = findViewById(R.id.circle_loading);
        tvDesc = findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(title)){
            tvDesc.setText(title);
        }
        // setLoadingIcon later clears this animation to stop the spin when a custom icon is shown.
        rotate = AnimationUtils.loadAnimation(context,R.anim.anim_loading);
        try {
            // requireNonNull turns a missing window into an exception, and the catch handles it by
            // dismissing the dialog.
            Objects.requireNonNull(this.getWindow()).setDimAmount(0.0f);
            this.getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }

    public void setTitle(String title){
        this.title = title;
        if (tvDesc!=null&&!TextUtils.isEmpty(title)){
            tvDesc.setText(title);
        }

    }

    /**
     * An id of 0 is ignored; if the lookup fails, the previous title is kept.
     */
    @Override
    public void setTitle(int titleId) {
        if (titleId == 0){
            return;
        }
        try {
            this.title = ResourceUtils.getString(titleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tvDesc!=null&&!TextUtils.isEmpty(title)){
            tvDesc.setText(title);
        }
    }

    public void setLoadingIcon(int resource){
        this.loadingIcon = resource;
        // The icon is applied only once onCreate has found the view; before that the value is only
        // stored. Setting rotate to null means later shows no longer animate the icon.
        if (circle_loading!=null){
            circle_loading.setImageResource(resource);
            rotate =null;
        }
    }

}
