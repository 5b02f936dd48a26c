/*
 * Setters store the message and two listeners in fields: onCreate reads the message once, and
 * onClick reads the listeners at tap time. Both buttons share one click handler that branches on
 * the view id.
 */
package com.selnolor.android.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selnolor.android.R;

/**
 * Question dialog without a title: a message with cancel and confirm buttons. A button runs its
 * listener, which closes the dialog; a button without a listener just closes it.
 */
public class NoTitleDialog extends Dialog implements View.OnClickListener {
    /**
     * Copied into the text view only in onCreate, so it must be set before the dialog is first
     * shown.
     */
    private String message;
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    public NoTitleDialog(Context context) {
        super(context);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancel(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirm(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_common);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Converts 270 dp to pixels; at density 2.0 this gives 540 px.
        lp.width = (int) (270 * getContext().getResources().getDisplayMetrics().density);
        getWindow().setAttributes(lp);
        // Taps outside the window leave the dialog open, so the buttons are the way to answer it.
        setCanceledOnTouchOutside(false);

        TextView tvMessage = findViewById(R.id.content_dl);
        Button btConfirm = findViewById(R.id.confirm);
        Button btCancel = findViewById(R.id.cancel);
        tvMessage.setText(message);
        btConfirm.setOnClickListener(this);
        btCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id picks the branch; a click from any other view does nothing.
        if (v.getId() == R.id.cancel) {
            // With a listener set, this code does not dismiss, so closing the dialog is left to
            // the listener.
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            } else {
                dismiss();
            }
        }
    }

    public interface OnCancelListener {
        void onCancel(NoTitleDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(NoTitleDialog dialog);
    }
}
