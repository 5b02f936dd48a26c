/*
 * Collects a text entry of at most 100 characters after trimming and hands it to the confirm
 * listener; the cancel button calls the cancel listener instead. Back presses and outside touches
 * can't close the dialog, so one of its two buttons is the only way out, and both buttons dismiss
 * after their listener runs. Both listeners are optional.
 */
package com.selnolor.android.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.selnolor.android.R;
import com.selnolor.android.commom.util.ToastUtil;
import com.selnolor.android.utils.AppUtil;

public class GroupDescDialog extends Dialog implements View.OnClickListener {

    private EditText content_dl;
    private Button bt_confirm, bt_cancel;

    private Context context;
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;


    public void setCancel(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public GroupDescDialog(Context context) {
        super(context);
        this.context = context;
    }

    public GroupDescDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public interface OnCancelListener {
        void onCancel(GroupDescDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(GroupDescDialog dialog, String content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_group_desc);

        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        // The window width is fixed at 270 dp.
        lp.width = AppUtil.dp2px(context, 270);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        content_dl = (EditText) findViewById(R.id.content_dl);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // The limit counts the trimmed text: 101 characters shows a toast and keeps the
                // dialog open for editing, while exactly 100 passes. The listener still receives
                // the untrimmed text.
                if (content_dl.getText().toString().trim().length() > 100) {
                    new ToastUtil(context, "字数已超出限制，请修改后提交", 0).show();
                    break;
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm(this, content_dl.getText().toString());
                }
                dismiss();
                break;
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                dismiss();
                break;
        }
    }

}
