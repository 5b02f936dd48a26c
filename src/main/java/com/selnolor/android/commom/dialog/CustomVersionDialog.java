/*
 * Shows an update prompt from layout_dialog_version. Callers fill in title, message, version name,
 * confirm text, listeners and cancelability through the setters, and onCreate copies any non-empty
 * values into the views when the dialog is first shown, so setters called after that have no
 * visible effect. The cancelAble flag controls three things together: back-press cancelling,
 * outside-touch cancelling and whether the second button is visible. Each button click calls its
 * listener, if one is set, and then dismisses. addClickAble adds a tappable line that opens a URL
 * through the app's top activity.
 */
package com.selnolor.android.commom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.ResourceUtils;
import com.hjq.shape.view.ShapeTextView;

public class CustomVersionDialog extends Dialog implements View.OnClickListener{
    /**
     * Display values are held here until onCreate; a null or empty value leaves the layout's own
     * text in place.
     */
    private String title;
    private String message;
    private String confirm;
    private boolean cancelAble;
    private String mVersionName;
    private IOnCancelListener cancelListener;
    private IOnConfirmListener confirmListener;

    public void setCancelAble(boolean canAble) {
        this.cancelAble = canAble;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCancel(IOnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirm(String confirm, IOnConfirmListener confirmListener) {
        this.confirm = confirm;
        this.confirmListener = confirmListener;
    }

    public void setVersionName(String mVersionName) {
        this.mVersionName = mVersionName;
    }

    public CustomVersionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_version);
        // Without a window the dialog is cancelled before any view is looked up, so no click
        // listener is attached.
        if (getWindow() == null) {
            cancel();
            return;
        }
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //标题
        TextView mTitle = findViewById(R.id.title_dl);

        //消息
        TextView msgView = findViewById(R.id.content1);

        TextView mVersionNameTv = findViewById(R.id.tv_version_name);
        //确定
        TextView cancelView = findViewById(R.id.versionchecklib_version_dialog_commit);
        //取消
        ShapeTextView commitView = findViewById(R.id.versionchecklib_version_dialog_cancel);

        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            msgView.setText(message);
        }

        if (!TextUtils.isEmpty(mVersionName)) {
            // The version is shown with a V prefix, so "2.3.1" appears as "V2.3.1".
            mVersionNameTv.setText("V"+mVersionName);
        }

        // The confirm text goes onto the view bound to the commit id, and that view is the one
        // that fires confirmListener in onClick.
        if (!TextUtils.isEmpty(confirm)) {
            cancelView.setText(confirm);
        }
        if (!TextUtils.isEmpty(mVersionName)){
            mVersionNameTv.setText("V"+mVersionName);
        }

        // Both buttons route to this class's onClick, which tells them apart by view id rather
        // than by the variable names used here.
        cancelView.setOnClickListener(this);
        commitView.setOnClickListener(this);

        // A non-cancelable dialog also hides the cancel-id button below, so the commit-id button
        // becomes the only way to close it.
        setCanceledOnTouchOutside(cancelAble);
        setCancelable(cancelAble);

        if (cancelAble) {
            commitView.setVisibility(View.VISIBLE);
        } else {
            commitView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Listeners run before dismiss, so they still see the dialog showing; without a listener
        // the click only closes the dialog.
        switch (v.getId()) {
            case R.id.versionchecklib_version_dialog_commit:
                if (confirmListener != null) {
                    confirmListener.onConfirm(this);
                }
                dismiss();
                break;

            case R.id.versionchecklib_version_dialog_cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                dismiss();
                break;

            default:
                break;
        }
    }
    /**
     * Formats name into the extra_download_desc string and turns the part after its last
     * full-width comma into a link to url. The view is looked up on the dialog, so when it can't
     * be found, for example before the layout is set, the method returns and changes nothing.
     */
    public void addClickAble(String name,String url){
        TextView tvExtraDownload = findViewById(R.id.tv_extra_download);
        if (tvExtraDownload==null){
            return;
        }
        String content = ResourceUtils.getString(R.string.extra_download_desc,name);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The link is opened with ACTION_VIEW from the app's top activity, not from the
                // dialog's own context.
                Intent it  = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse(url));
                Activity activity = MyApp.getContext().getTopActivity();
                activity.startActivity(it);

            }

            // Draws the link in the primary colour with no underline and no highlight background;
            // the ForegroundColorSpan below applies the same colour.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
                ds.bgColor = Color.TRANSPARENT;
                ds.setUnderlineText(false);
            }
        };
        // the link part starts after the last full-width comma
        int start = content.lastIndexOf("，")+1;
        int end = content.length();
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(clickableSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        tvExtraDownload.setMovementMethod(LinkMovementMethod.getInstance());
        tvExtraDownload.setText(spannableString);


    }
    /**
     * Both callbacks receive the dialog itself, and the dialog is dismissed right after they
     * return.
     */
    public interface IOnCancelListener {
        void onCancel(CustomVersionDialog dialog);
    }

    public interface IOnConfirmListener {
        void onConfirm(CustomVersionDialog dialog);
    }
}
