/*
 * Shows a tip dialog whose window width is the screen width minus 102dp. Tapping the close icon or
 * the "go see" text dismisses the dialog and then calls the matching method of the optional
 * OnClickListener. The view fields are filled by ButterKnife inside onCreate. Until onCreate has
 * run, tvMatchInfo is null, so setMatchInfo does nothing.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class MatchStartLivingTipDialog extends AlertDialog {
    @BindView(R.id.iv_reminder)
    ImageView ivReminder;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_match_info)
    TextView tvMatchInfo;
    @BindView(R.id.tv_go_see)
    TextView tvGoSee;

    public MatchStartLivingTipDialog(Context context) {
        // The baseDialog style is passed to AlertDialog here, so every instance gets it.
        super(context, R.style.baseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_match_start_living_tip);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view and exist only after the layout is set.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The width is fixed in pixels, with 102dp in total taken off the screen width. Only
            // the width attribute is changed, so height and gravity keep the values the style
            // gives them.
            int width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(102);
            attributes.width = width;
            window.setAttributes(attributes);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_go_see})
    public void onViewClicked(View view) {
        // Both branches dismiss before calling back, so the dialog closes even when no listener is
        // set.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClickClose();
                }
                break;
            case R.id.tv_go_see:
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onGoSee();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * It may stay null, and then both taps only dismiss the dialog.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onClickClose();

        public void onGoSee();
    }

    public void setMatchInfo(String matchInfo) {
        // The text comes from a format string with the match info as its one argument.
        if (tvMatchInfo != null)
            tvMatchInfo.setText(ResourceUtils.getString(R.string.args_match_start_living, matchInfo));
    }
}
