/*
 * Shows a one-button notice, 270 dp wide, with an optional message; back presses and outside
 * touches can't close it. Confirm only calls the listener and does not dismiss, so closing the
 * dialog is left to the listener, and with no listener set the dialog stays up. The message is
 * read once in onCreate, so it must be set before the first show.
 */
package com.selnolor.android.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.utils.AppUtil;

public class GroupDialog extends Dialog implements View.OnClickListener {

    private TextView content_dl;
    private Button confirm;

    private Context context;
    private String msg;
    private OnConfirmListener confirmListener;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public GroupDialog(Context context) {
        super(context);
        this.context = context;
    }

    public GroupDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public interface OnConfirmListener {
        void onConfirm(GroupDialog dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_group);

        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        lp.width = AppUtil.dp2px(context, 270);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        content_dl = (TextView) findViewById(R.id.content_dl);
        confirm = (Button) findViewById(R.id.confirm);
        // A null or empty message hides the text view instead of leaving the layout's own text
        // visible.
        if (!TextUtils.isEmpty(msg)) {
            content_dl.setText(msg);
        } else {
            content_dl.setVisibility(View.GONE);
        }
        confirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm(this);
                }
                break;
        }
    }

}
