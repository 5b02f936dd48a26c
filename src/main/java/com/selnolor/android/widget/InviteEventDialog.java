/*
 * Dialog for the invite event, with a constantly spinning wheel image and two action buttons.
 * onCreate inflates the layout, binds the views with ButterKnife, widens the window to full width
 * and starts the spin. Taps on the two buttons go to the listener set with setOnClickListener, and
 * onClose dismisses the dialog. The binding is released when the dialog leaves its window.
 */
package com.selnolor.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnolor.android.R;

/**
 * The invite-friends event: a turning prize wheel with 去抽奖 (open the lottery) and 邀请好友
 * (share an invitation) buttons, which go to the listener; the close button closes it.
 */
public class InviteEventDialog extends Dialog {
    /**
     * These view fields are used only after ButterKnife.bind in onCreate.
     */
    ImageView ivTurn;
    TextView tvLotto;
    TextView tvInvite;
    private OnClickListener onClickListener;
    private Unbinder unbinder;

    public interface OnClickListener {
        void onClickLotto();

        void onClickInvite();
    }

    public InviteEventDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_event);
        unbinder = ButterKnife.bind(this);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Rotates a full turn about the image's own centre, at half its width and half its height.
        RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Each turn takes six seconds and repeats forever, at a steady speed because of the linear
        // interpolator.
        turn.setDuration(6000);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        ivTurn.startAnimation(turn);
        tvLotto.setOnClickListener(v -> {
            // The listener is checked at tap time, so it may be set before or after the dialog is
            // shown.
            if (onClickListener != null) onClickListener.onClickLotto();
        });
        tvInvite.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClickInvite();
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    void onClose() {
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinds once and clears the reference, so a second detach does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDetachedFromWindow();
    }
}
