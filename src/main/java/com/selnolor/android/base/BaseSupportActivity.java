/*
 * Base activity that inflates a subclass-chosen layout, then runs a view setup hook, and adds
 * shared helpers. The helpers cover toasts, debug logging, status-bar top margins and one reusable
 * loading dialog. The toast and dialog helpers post their work through runOnUiThread, so callers
 * may invoke them from any thread. The loading dialog is the only state shared across calls:
 * showLoading creates it lazily and dismissLoading hides it.
 */
package com.selnolor.android.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selnolor.android.commom.dialog.GlobalLoadingDialog;
import com.selnolor.android.commom.util.ToastUtil;
import com.selnolor.android.utils.AppUtil;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseSupportActivity extends SupportActivity {

    /**
     * Created on the first showLoading call and reused afterwards; stays null until then, which
     * dismissLoading checks for.
     */
    private GlobalLoadingDialog globalLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews so that subclass lookups by id find the
        // inflated views.
        setContentView(getLayoutId());
        initViews();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    public void toast(String text) {
        ViseLog.i(text);
        // Posting to the UI thread lets worker threads call this; the text is also written to the
        // info log first.
        runOnUiThread(() -> new ToastUtil(getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }

    public void toastError() {
        // Unlike the other toast helpers, this shows a fixed busy message and writes nothing to
        // the log.
        runOnUiThread(() -> new ToastUtil(getApplicationContext(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show());
    }

    public void toastLong(String text) {
        ViseLog.i(text);
        runOnUiThread(() -> new ToastUtil(getApplicationContext(), text, Toast.LENGTH_LONG).show());
    }

    public void toastCenter(String text) {
        ViseLog.i(text);
        runOnUiThread(() -> new ToastUtil(getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }

    public void log(String text) {
        ViseLog.d(" MILE : " + text);
    }

    /**
     * 将控件的顶部外边距设为状态栏高度
     */
    public void initStatusBarHeight_LinearLayout(int id) {
        // Replaces the view's whole layout params: width becomes MATCH_PARENT, height
        // WRAP_CONTENT, and any other margins set before are lost. The view's parent should be a
        // LinearLayout for these params to fit.
        LinearLayout.LayoutParams topRlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topRlp.topMargin = AppUtil.getStatusBarHeight(this);
        findViewById(id).setLayoutParams(topRlp);

    }

    public void initStatusBarHeight_RelativeLayout(int id) {
        //将控件的顶部外边距设为状态栏高度
        RelativeLayout.LayoutParams topRlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topRlp.topMargin = AppUtil.getStatusBarHeight(this);
        findViewById(id).setLayoutParams(topRlp);

    }

    public void initStatusBarHeight_FrameLayout(int id) {
        //将控件的顶部外边距设为状态栏高度
        FrameLayout.LayoutParams topRlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        topRlp.topMargin = AppUtil.getStatusBarHeight(this);
        findViewById(id).setLayoutParams(topRlp);

    }

    protected void showLoading(Context context) {
        runOnUiThread(() -> {
            try {
                // dismissLoading runs inline here because this block is already on the UI thread,
                // so a visible dialog is hidden before show is called again.
                dismissLoading();
                if (globalLoadingDialog == null) {
                    // The context is used only when the dialog is first built; later calls reuse
                    // that dialog and ignore their argument.
                    globalLoadingDialog = new GlobalLoadingDialog(context);
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                // Failures in building or showing the dialog are printed and swallowed, so the
                // caller is never told that no dialog appeared.
                e.printStackTrace();
            }
        });
    }

    protected void dismissLoading() {
        runOnUiThread(() -> {
            try {
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
