/*
 * The setters hold the texts, colour and listeners until onCreate inflates the layout and applies
 * them to the views, so every setter except setCheckListener must run before the dialog is first
 * created. The window is fixed at 300 dp wide with rounded white corners. Every button or link tap
 * goes through call, which hands this dialog to the listener so the listener can close it.
 */
package com.selnolor.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnolor.android.R;

/**
 * The privacy consent dialog of the first launch: the summary, a check box "我已阅读并同意" with
 * links to 《用户协议》 and 《隐私政策》, and the 拒绝 / 同意 buttons. The buttons and links only call
 * their listeners; the listeners close the dialog. It cannot be cancelled otherwise.
 */
public class CustomUserDialog extends Dialog {
    private String title;
    private String message;
    private String cancel;
    private String confirm;
    private int btnColorConfirm;
    private OnClickListener cancelListener;
    private OnClickListener confirmListener;
    private OnClickListener userListener;
    private OnClickListener privateListener;
    private CompoundButton.OnCheckedChangeListener checkListener;
    private CheckBox cbAgree;

    public interface OnClickListener {
        void onClick(CustomUserDialog dialog);
    }

    public CustomUserDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stored without calling the platform setTitle, so it fills the layout's own title view
        // rather than a window title.
        this.title = title == null ? null : title.toString();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * colorRes: a colour resource for the 同意 button's text.
     */
    public void setBtn_color_confirm(int colorRes) {
        // 0 means no colour was set and keeps the layout's colour.
        this.btnColorConfirm = colorRes;
    }

    public void setCancel(String cancel, OnClickListener listener) {
        this.cancel = cancel;
        this.cancelListener = listener;
    }

    public void setConfirm(String confirm, OnClickListener listener) {
        this.confirm = confirm;
        this.confirmListener = listener;
    }

    /** Tap on 《用户协议》. */
    public void setUserListener(OnClickListener listener) {
        this.userListener = listener;
    }

    /** Tap on 《隐私政策》. */
    public void setOnPrivateListener(OnClickListener listener) {
        this.privateListener = listener;
    }

    /** Ticking or unticking the check box. */
    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkListener = listener;
        // If the views already exist the listener is attached at once; otherwise onCreate attaches
        // it.
        if (cbAgree != null) {
            cbAgree.setOnCheckedChangeListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_custom_user);
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_12dp_white);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 300 dp converted to pixels, e.g. 600 px at density 2, truncated to whole pixels.
        lp.width = (int) (300 * getContext().getResources().getDisplayMetrics().density);
        getWindow().setAttributes(lp);
        // Neither the back key nor a touch outside closes the dialog; closing is left to the
        // listeners.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView tvTitle = findViewById(R.id.title_dl);
        TextView tvMessage = findViewById(R.id.content_dl);
        Button btCancel = findViewById(R.id.cancel);
        Button btConfirm = findViewById(R.id.confirm);
        cbAgree = findViewById(R.id.cb_agree);
        tvTitle.setText(title);
        tvMessage.setText(message);
        // An empty or null label keeps the text from the layout.
        if (!TextUtils.isEmpty(cancel)) btCancel.setText(cancel);
        if (!TextUtils.isEmpty(confirm)) btConfirm.setText(confirm);
        if (btnColorConfirm != 0) {
            btConfirm.setTextColor(ContextCompat.getColor(getContext(), btnColorConfirm));
        }
        // A null checkListener leaves the box with no listener.
        cbAgree.setOnCheckedChangeListener(checkListener);
        btCancel.setOnClickListener(v -> call(cancelListener));
        btConfirm.setOnClickListener(v -> call(confirmListener));
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> call(userListener));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> call(privateListener));
    }

    /**
     * A tap with no listener set does nothing.
     */
    private void call(OnClickListener listener) {
        if (listener != null) listener.onClick(this);
    }
}
