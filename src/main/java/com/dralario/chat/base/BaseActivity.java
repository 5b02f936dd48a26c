/*
 * Gives every chat screen one start-up order: onCreate shows the layout from getLayoutId, binds
 * ButterKnife views, colors the status bar from setStatusBarColorInt and darkFont, finds the
 * optional title views, then calls initView and initData, so both hooks can use bound views. Each
 * screen builds one loading dialog on first use and reuses it, and onDestroy hides it before
 * unbinding the views.
 */
package com.dralario.chat.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralario.chat.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the chat module's screens. onCreate sets the layout, binds the views, sets up the
 * status bar and the title bar (tv_title, iv_back), then the subclass views and data.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Built from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected TextView tvTitle;
    protected ImageView ivBack;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content that was just set.
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        // tvTitle stays null when the layout has no tv_title, so subclasses must check it before
        // setting text.
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackPressed());
        }
        // initView runs before initData so that loaded data can be written into views that are
        // already set up.
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int setStatusBarColorInt();

    protected abstract boolean darkFont();

    private void initImmersionBar() {
        View toolbar = findViewById(R.id.toolbar);
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .statusBarColorInt(setStatusBarColorInt())
                .statusBarDarkFont(darkFont());
        // Without a toolbar view, only the status bar color and font are applied.
        if (toolbar != null) {
            immersionBar.titleBar(toolbar);
        }
        immersionBar.init();
    }

    /**
     * 加载中: a spinner over the screen that cannot be cancelled.
     */
    protected void showLoadingDialog() {
        // Showing a dialog on a finishing activity can fail because its window is going away.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and kept, so repeated calls show the same instance instead of
        // stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // Does nothing when the dialog was never built or is already hidden, which lets onDestroy
        // call it unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Hidden before super.onDestroy so the dialog does not outlive the activity's window.
        dismissLoadingDialog();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
