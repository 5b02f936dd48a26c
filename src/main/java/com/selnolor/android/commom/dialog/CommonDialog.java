/*
 * Shows a 270dp wide, non-cancelable confirm dialog with a message and cancel and confirm buttons.
 * Setters store the message, button labels, listeners and an optional confirm text color before
 * show, and onCreate applies them once. An empty label keeps the layout's default text, and an
 * empty message hides the message view. Either button calls its listener, if one is set, with the
 * dialog and then dismisses it.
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

public class CommonDialog extends Dialog implements View.OnClickListener {


    private Context context;

    private TextView tv_message;
    private Button bt_confirm, bt_cancel;

    private String message, cancel, confirm;
    /**
     * Color resource id for the confirm label. 0 means keep the layout's color, so either set a
     * real resource id or leave it unset.
     */
    private int btn_color_confirm;

    private CommonDialog.OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    public interface OnContentListener {
        void onClick(CommonDialog dialog);
    }
    public void setBtn_color_confirm(int btn_color_confirm){
        this.btn_color_confirm=btn_color_confirm;
    }


    /**
     * Read only in onCreate, so changing it after the dialog has been created does not update the
     * view.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancel(String cancel, CommonDialog.OnCancelListener onCancelListener) {
        this.cancel = cancel;
        this.cancelListener = onCancelListener;
    }

    public void setConfirm(String confirm, OnConfirmListener onConfirmListener) {
        this.confirm = confirm;
        this.confirmListener = onConfirmListener;
    }


    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_common);

        // The rounded white drawable becomes the window background. The width is given in dp and
        // converted to pixels, so the dialog stays 270dp wide on any screen density.
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        WindowManager wm = getWindow().getWindowManager();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point points = new Point();
        Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高
        d.getSize(points);
        lp.width = AppUtil.dp2px(context, 270); //宽度设置为270dp
        getWindow().setAttributes(lp);

        //点击外部不可dismiss
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tv_message = (TextView) findViewById(R.id.content_dl);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);

        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        } else {
            tv_message.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancel)) {
            bt_cancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            bt_confirm.setText(confirm);
        }
        if(btn_color_confirm!=0){
            // getColor expects a color resource id here, not a packed ARGB value.
            bt_confirm.setTextColor(context.getResources().getColor(btn_color_confirm));
        }


        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        tv_message.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener runs before dismiss, so it still receives a showing dialog and can read
            // its state. dismiss follows whether or not a listener was set.
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                dismiss();
                break;
            case R.id.confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm(this);
                }
                dismiss();
                break;
        }
    }

    public interface OnCancelListener {
        void onCancel(CommonDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(CommonDialog dialog);
    }

}
