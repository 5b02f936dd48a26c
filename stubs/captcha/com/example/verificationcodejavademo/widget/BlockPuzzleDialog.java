/*
 * Stand-in for the slider captcha module's BlockPuzzleDialog (com.example.verificationcodejavademo),
 * written for this app: the captcha is a sign-in service, so this plain stand-in dialog shows a
 * slider; dragged to the end, it hands its listener a verification token it made and closes.
 * Let go earlier, the slider goes back to the start.
 */
package com.example.verificationcodejavademo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.UUID;

public class BlockPuzzleDialog extends Dialog {

    /** Gets the verification token when the slider reaches the end. */
    public interface OnResultsListener {
        void onResultsClick(String result);
    }

    private OnResultsListener onResultsListener;

    public BlockPuzzleDialog(Context context) {
        super(context);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView hint = new TextView(getContext());
        hint.setText("向右拖动滑块完成验证");
        hint.setGravity(Gravity.CENTER);
        root.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        SeekBar slider = new SeekBar(getContext());
        slider.setMax(100);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    verified();
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
        root.addView(slider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void verified() {
        String token = UUID.randomUUID().toString().replace("-", "");
        dismiss();
        if (onResultsListener != null) {
            onResultsListener.onResultsClick(token);
        }
    }
}
