/*
 * Builds a dialog from a layout at a fixed width and passes the create tap to a listener. The
 * listener field is read at tap time, so it can be set before or after the dialog is shown.
 */
package com.selnolor.android.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.selnolor.android.R;

/**
 * Tells what a group is before the user creates one: "立即创建" hands the dialog to the listener,
 * the close button dismisses it.
 */
public class CreateGroupDialog extends Dialog {
    /**
     * When this is null, the create tap does nothing.
     */
    private OnCreateListener onCreateListener;

    public CreateGroupDialog(Context context) {
        super(context);
    }

    public void setOnCreateListener(OnCreateListener listener) {
        this.onCreateListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_create_group);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_12dp_white);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Converts 290 dp to pixels; at density 3.0 that is 870 px, and the int cast drops any
        // fraction.
        lp.width = (int) (290 * getContext().getResources().getDisplayMetrics().density);
        getWindow().setAttributes(lp);

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // This tap does not dismiss the dialog; the listener gets the dialog so it can close it.
        findViewById(R.id.tv_create_group).setOnClickListener(v -> {
            if (onCreateListener != null) {
                onCreateListener.onCreate(this);
            }
        });
    }

    public interface OnCreateListener {
        void onCreate(CreateGroupDialog dialog);
    }
}
