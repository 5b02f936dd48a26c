/*
 * Runs a slide-to-verify check in a 280dp wide, non-cancelable dialog. Each SeekBar change below
 * 100 is forwarded to OnProgress with a null token. Reaching 100 locks the bar, shows the
 * completed look and requests a token through Api.getVerifyToken. A token in the response is
 * passed on as OnProgress(100, token). An empty response, a failure or an error restores the bar
 * to its starting look at progress 0 so the user can slide again. The close icon is the only view
 * here that dismisses the dialog.
 */
package com.selnolor.android.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.entity.VerTokenRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;

import java.util.Objects;

public class CustomVerifyDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private ImageView btn_cancel;
    private SeekBar seekBar;
    private TextView progressTip;

    /**
     * Set this before the user can slide. With no listener, moves are not reported, and a
     * successful token response returns early, leaving the bar locked in its completed state.
     */
    public OnProgress onProgress;

    public void setOnProgress(OnProgress onProgress) {
        this.onProgress = onProgress;
    }

    public interface OnProgress {
        void OnProgress(int progress, String token);
    }

    public CustomVerifyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomVerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_verify);

        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(R.drawable.round_corner_10dp_white);
        WindowManager wm = getWindow().getWindowManager();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point points = new Point();
        Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高
        d.getSize(points);
        lp.width = AppUtil.dp2px(context, 280); //宽度设置为280dp
        getWindow().setAttributes(lp);

        //点击外部不可dismiss
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
        progressTip = (TextView) findViewById(R.id.progressTip);
        seekBar = (SeekBar) findViewById(R.id.seekBar);

        // btn_cancel closes the dialog directly, since setCancelable(false) blocks back presses
        // and outside touches.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initSeekBar();

    }

    private void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                if (progress == 100) {
                    // Snapshots the current thumb, background, tip text and flags before they are
                    // replaced, so resetSeekBar can put them back if the token request does not
                    // yield a token.
                    final Drawable thumb = seekBar.getThumb();
                    final Drawable background = seekBar.getBackground();
                    final CharSequence tip = progressTip.getText();
                    final boolean clickable = seekBar.isClickable();
                    final boolean focusable = seekBar.isFocusable();
                    seekBar.setClickable(false);
                    // Disabling the bar stops the user from dragging it again while the token
                    // request is pending.
                    seekBar.setEnabled(false);//不可以拖动
                    seekBar.setFocusable(false);
                    // 换图片
                    seekBar.setThumb(ResourceUtils.getDrawableById(R.drawable.login_validation_complete));
                    progressTip.setText("完成验证");
                    seekBar.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_verify_bg_complete));


                    // 获取验证通过的的token
                    Api.getVerifyToken(new RequestCallback<VerTokenRes>() {
                        @Override
                        public void onSucceed(VerTokenRes response) {
                            if (onProgress == null) {
                                return;
                            }
                            // Both data and its chet value must be non-null to count as success;
                            // otherwise the bar is reset as on failure.
                            if (response.getData() != null && response.getData().getChet() != null) {
                                onProgress.OnProgress(progress, response.getData().getChet());
                            } else {
                                resetSeekBar(thumb, background, tip, clickable, focusable);
                            }
                        }

                        @Override
                        public void onFailed(int type, String msg) {
                            resetSeekBar(thumb, background, tip, clickable, focusable);

                        }

                        @Override
                        public void onError() {
                            resetSeekBar(thumb, background, tip, clickable, focusable);
                        }
                    });


                }

                // 这里把拖拽的值传递出去
                if (onProgress != null && progress != 100) {
                    onProgress.OnProgress(progress, null);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }


    private void resetSeekBar(Drawable thumb, Drawable background, CharSequence tip, boolean clickable, boolean focusable) {
        // Resetting progress to 0 fires onProgressChanged again, so a set listener receives
        // OnProgress(0, null). Enabled is forced back to true rather than restored from the
        // snapshot.
        seekBar.setProgress(0);
        seekBar.setThumb(thumb);
        seekBar.setBackground(background);
        progressTip.setText(tip);
        seekBar.setClickable(clickable);
        seekBar.setEnabled(true);
        seekBar.setFocusable(focusable);
    }

    @Override
    public void onClick(View v) {

    }
}
