/*
 * Builds a fixed-width, non-cancelable notice dialog with a title, up to three message lines and
 * one confirm button. Callers set the texts through the setters before show. onCreate then copies
 * each non-empty text into its TextView and hides the views whose text is empty. Only the second
 * message can change after the dialog is created: setMsg02 then posts the new text through the
 * handler, which writes it into msg02_tv. A confirm tap goes to the OnConfirmListener with the
 * dialog itself; the dialog never calls dismiss itself, so the listener has to.
 */
package com.selnolor.android.commom.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.utils.AppUtil;

public class BreakDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView title_tv;
    private TextView msg01_tv;
    private TextView msg02_tv;
    private TextView msg03_tv;
    private Button confirm_btn;

    private String title;
    private String msg01;
    private String msg02;
    private String msg03;

    private OnConfirmListener confirmListener;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            msg02_tv.setText((String) msg.obj);

        }

        ;
    };

    /**
     * Overloads rather than overrides Dialog.setTitle. The value is read only in onCreate, so
     * calls made after the dialog is created have no visible effect.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg01(String msg01) {
        this.msg01 = msg01;
    }

    /**
     * Before onCreate, msg02_tv is null and the text is only stored for onCreate to apply.
     * Afterwards the text is also posted to the handler. Visibility is not touched here, so if
     * msg02 was empty at creation the view stays GONE.
     */
    public void setMsg02(String msg02) {
        this.msg02 = msg02;

        if (msg02_tv != null) {
            android.os.Message m = new android.os.Message();
            m.obj = msg02;
            handler.sendMessage(m);
        }

    }

    public void setMsg03(String msg03) {
        this.msg03 = msg03;
    }

    public void setConfirm(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }


    public BreakDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BreakDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void initDialogParams() {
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_break);
        initDialogParams();
        title_tv = (TextView) findViewById(R.id.title);
        msg01_tv = (TextView) findViewById(R.id.msg01);
        msg02_tv = (TextView) findViewById(R.id.msg02);
        msg03_tv = (TextView) findViewById(R.id.msg03);
        confirm_btn = (Button) findViewById(R.id.confirm);


        if (!TextUtils.isEmpty(title)) {
            title_tv.setText(title);
        } else {
            title_tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(msg01)) {
            msg01_tv.setText(msg01);
        } else {
            msg01_tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(msg02)) {
            msg02_tv.setText(msg02);
        } else {
            msg02_tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(msg03)) {
            msg03_tv.setText(msg03);
        } else {
            msg03_tv.setVisibility(View.GONE);
        }

        confirm_btn.setOnClickListener(this);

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


    public interface OnConfirmListener {
        void onConfirm(BreakDialog dialog);
    }
}
