/*
 * Shows a 270dp wide, non-cancelable dialog with an optional title, a message, cancel and confirm
 * buttons, and optional colors. Most setters only store values that onCreate applies once.
 * setTitle, setTitleColor and setMessageSpan also update the views live once those views exist.
 * When no title is set, onCreate hides the title and restyles the message to fill the space.
 * Cancel and confirm call their listener and then dismiss; a tap on the message calls the content
 * listener and leaves the dialog open.
 */
package com.selnolor.android.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;

public class CustomDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView tv_title;
    private TextView tv_message;
    private Button bt_confirm, bt_cancel;

    /**
     * The color fields hold resource ids; 0 means keep the layout's color.
     */
    private int titleColor;
    private int messageColor;
    private String title, message, cancel, confirm;
    private int btn_color_confirm;
    private int btn_color_cancel;

    private CustomDialog.OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;
    private OnContentListener contentListener;

    public interface OnContentListener {
        void onClick(CustomDialog dialog);
    }

    public void setBtn_color_confirm(int btn_color_confirm) {
        this.btn_color_confirm = btn_color_confirm;
    }

    public void setBtn_color_cancel(int btn_color_cancel) {
        this.btn_color_cancel = btn_color_cancel;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        if (null != tv_title) {
            tv_title.setTextColor(ResourceUtils.getColorById(titleColor));
        }
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the string resource and goes through setTitle(CharSequence), so the live update
        // there also applies.
        setTitle(ResourceUtils.getString(resId));
    }
    @Override
    public void setTitle(CharSequence title) {
        // title must be non-null. If the dialog was created without a title, calling this later
        // shows the title view, but the message keeps the 17sp size and margins set for the
        // no-title layout.
        this.title = title.toString();
        if (tv_title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
    }

    public void setMessageSpan(CharSequence message) {
        // Only a call made after onCreate passes the styled CharSequence to the view. The field
        // keeps just its toString, so spans set before creation are lost when onCreate applies the
        // message.
        this.message = message.toString();
        if (tv_message != null) {
            tv_message.setText(message);
            tv_message.setVisibility(View.VISIBLE);
        }
    }

    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }

    public void setMessage(String message) {
        // Stored only; the view is filled in onCreate.
        this.message = message;
    }

    public void setCancel(String cancel, CustomDialog.OnCancelListener onCancelListener) {
        this.cancel = cancel;
        this.cancelListener = onCancelListener;
    }

    public void setConfirm(String confirm, OnConfirmListener onConfirmListener) {
        this.confirm = confirm;
        this.confirmListener = onConfirmListener;
    }

    public void setOnContentListener(OnContentListener onContentListener) {
        this.contentListener = onContentListener;
    }


    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_custom);

        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_12dp_white);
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

        tv_title = (TextView) findViewById(R.id.title_dl);
        tv_message = (TextView) findViewById(R.id.content_dl);
        bt_confirm = (Button) findViewById(R.id.confirm);
        bt_cancel = (Button) findViewById(R.id.cancel);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            // With no title, the message grows to 17sp, spans the parent's width, and gets a 30dp
            // top and 9dp bottom margin. The new LayoutParams replace any margins from the layout
            // file.
            tv_title.setVisibility(View.GONE);
            tv_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp1.topMargin = AppUtil.dp2px(context, 30);
            lp1.bottomMargin = AppUtil.dp2px(context, 9);
            tv_message.setLayoutParams(lp1);

        }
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

        if (btn_color_confirm != 0) {
            // The buttons resolve colors through the context's Resources, while the title and
            // message use ResourceUtils.getColorById. All four take a color resource id.
            bt_confirm.setTextColor(context.getResources().getColor(btn_color_confirm));
        }

        if (btn_color_cancel != 0) {
            bt_cancel.setTextColor(context.getResources().getColor(btn_color_cancel));
        }
        if (titleColor != 0) {
            tv_title.setTextColor(ResourceUtils.getColorById(titleColor));
        }
        if (messageColor != 0) {
            tv_message.setTextColor(ResourceUtils.getColorById(messageColor));
        }

        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        tv_message.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            // A tap on the message reports to the content listener and, unlike the buttons, does
            // not dismiss the dialog.
            case R.id.content_dl:
                if (contentListener != null) {
                    contentListener.onClick(this);
                }
                break;

        }
    }

    public interface OnCancelListener {
        void onCancel(CustomDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(CustomDialog dialog);
    }

    /**
     * One listener for either button (setCancel or setConfirm).
     */
    public interface DialogClickListener extends OnCancelListener, OnConfirmListener {
        /**
         * This is the only abstract method, so a lambda can be passed to both setCancel and
         * setConfirm. That lambda cannot tell which button was tapped, and the dialog dismisses
         * after either one.
         */
        void onClick(CustomDialog dialog);

        @Override
        default void onCancel(CustomDialog dialog) {
            onClick(dialog);
        }

        @Override
        default void onConfirm(CustomDialog dialog) {
            onClick(dialog);
        }
    }

    /**
     * One listener for either button (setCancel or setConfirm), handed the dialog as a Dialog.
     */
    public interface DialogClick extends OnCancelListener, OnConfirmListener {
        /**
         * Same routing as DialogClickListener, but onClick takes the base Dialog type, so one
         * lambda can serve callers that only know Dialog.
         */
        void onClick(Dialog dialog);

        @Override
        default void onCancel(CustomDialog dialog) {
            onClick(dialog);
        }

        @Override
        default void onConfirm(CustomDialog dialog) {
            onClick(dialog);
        }
    }

}
