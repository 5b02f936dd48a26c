package com.selnolor.android.widget;

import android.content.Context;

import com.selnolor.android.commom.dialog.CustomVerifyDialog;

/**
 * The slider check before an SMS code is sent: CustomVerifyDialog, which closes and tells the
 * listener once the slider is at its end and the verify token has come back.
 */
public class SliderVerifyDialog extends CustomVerifyDialog {

    public interface OnVerifyListener {
        void onVerify();
    }

    public SliderVerifyDialog(Context context) {
        super(context);
    }

    public void setOnVerifyListener(OnVerifyListener listener) {
        setOnProgress((progress, token) -> {
            if (progress == 100) {
                dismiss();
                if (listener != null) listener.onVerify();
            }
        });
    }
}
