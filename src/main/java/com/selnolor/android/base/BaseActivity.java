/*
 * Provides a shared activity skeleton. onCreate sets the layout from getLayoutId, binds annotated
 * views through ButterKnife, styles the system bars, wires the back arrow and then calls initView
 * before initData, so both hooks see bound views. Lifecycle callbacks write to Logcat, and resume
 * and pause are also reported to MobclickAgent. One GlobalLoadingDialog is created lazily and
 * reused by the showGlobalLoading overloads; they and dismissGlobalLoading post to the UI thread
 * and do nothing once isDestroyed is set. onDestroy closes a showing dialog and releases the view
 * bindings.
 */
package com.selnolor.android.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.dialog.GlobalLoadingDialog;
import com.selnolor.android.commom.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The tag comes from toString(), which by default carries the class name and an identity hash,
     * so log lines from two instances of the same screen can be told apart.
     */
    protected final String TAG = this.toString();
    /**
     * Holds the ButterKnife binding made in onCreate; it is unbound in onDestroy so bound fields
     * no longer point at views.
     */
    protected Unbinder mBinder;
    /**
     * Created on the first showGlobalLoading call and reused after that; its context is whatever
     * activity MyApp reports as current at that moment.
     */
    private GlobalLoadingDialog globalLoadingDialog;
    /**
     * tvTitle and ivBack are looked up in initTitle and stay null when the layout has no such ids.
     */
    protected  TextView tvTitle;
    protected  Toolbar toolbar;
    protected ImageView ivBack;
    /**
     * Public flag set in onDestroy; the loading dialog runnables check it and return early once it
     * is true.
     */
    public boolean isDestroyed=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "onCreate");
        // The content view must be set before binding and before any findViewById below, or every
        // lookup would come back empty.
        setContentView(getLayoutId());
        mBinder = ButterKnife.bind(this);
        // Bars are styled before the title and subclass hooks run, and this call also assigns the
        // toolbar field, so initView can use it.
        initImmersionBar();
        initTitle();
        // initView runs before initData so data loading can fill views that are already set up.
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * findViewById gives null when the layout lacks a view, so layouts without a title or back
     * arrow are allowed.
     */
    private void initTitle() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        if(ivBack != null){
            // The arrow goes through onBackPressed, so a subclass that overrides back handling
            // changes the arrow too.
            ivBack.setOnClickListener(view -> onBackPressed());
        }
    }

    /**
     * A status_bar_view takes priority over the toolbar: a layout with both uses the
     * status-bar-view path, though toolbar is still assigned. With neither, ImmersionBar is not
     * called and the default bars remain.
     */
    protected void initImmersionBar() {
        View viewById = findViewById(R.id.status_bar_view);
        toolbar = findViewById(R.id.toolbar);
        if (viewById != null) {
            ImmersionBar
                    .with(this).statusBarView(viewById)
                    .statusBarColorInt(setStatusBarColorInt())
                    .navigationBarColorInt(setNavigationBarColorInt())
                    .statusBarDarkFont(darkFont())
                    .init();
        } else if (toolbar != null) {
            ImmersionBar
                    .with(this).titleBar(toolbar)
                    .statusBarColorInt(setStatusBarColorInt())
                    .navigationBarColorInt(setNavigationBarColorInt())
                    .statusBarDarkFont(darkFont())
                    .init();
        }
    }

    /**
     * Returning true asks for dark status bar icons, suited to a light bar color.
     */
    protected abstract boolean darkFont();

    protected abstract int setStatusBarColorInt();

    /**
     * White unless a subclass overrides it.
     */
    protected int setNavigationBarColorInt() {
        return Color.WHITE;
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG, "onResume");
        // Paired with MobclickAgent.onPause in onPause; the two calls need to stay matched.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.w(TAG, "onStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "onPause");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.w(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        // Runs before isDestroyed is set.
        if(isShowingLoadingDialog()){
            dismissGlobalLoading();
        }
        super.onDestroy();
        Log.w(TAG, "onDestroy");
        isDestroyed = true;
        // Unbinding nulls the bound view fields.
        if (mBinder != null) {
            mBinder.unbind();
        }
    }

    // ==================================================加载中======================================================

    public void toast(String msg) {

        // The message is logged through ViseLog before the toast is posted.
        ViseLog.i(msg);

        // runOnUiThread lets background callbacks call this; the application context is passed
        // instead of the activity.
        runOnUiThread(() -> {
            new ToastUtil(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        });
    }

    public void toastError() {
        runOnUiThread(() -> {
            // Fixed busy-system message, shown the same way as toast().
            new ToastUtil(getApplicationContext(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show();
        });

    }

    /** 展示加载等待圈(不带文字) */
    protected void showGlobalLoading() {
        runOnUiThread(() -> {
            try {
                if (isDestroyed)
                    return;
                // This code already runs on the UI thread, so runOnUiThread inside
                // dismissGlobalLoading executes at once and a showing dialog is closed before
                // being shown again.
                dismissGlobalLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(MyApp.getContext().getCurrentActivity());
                }
                globalLoadingDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** 展示加载等待圈(带文字) */
    protected void showGlobalLoading(String message) {
        runOnUiThread(() -> {
            try {
                if (isDestroyed)
                    return;
                dismissGlobalLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(MyApp.getContext().getCurrentActivity());
                }
                // The title is set before show, so the dialog appears with its text.
                globalLoadingDialog.setTitle(message);
                globalLoadingDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** 展示加载等待圈(带文字资源id) */
    protected void showGlobalLoading(int resId) {
        runOnUiThread(() -> {
            try {
                if (isDestroyed)
                    return;
                dismissGlobalLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(MyApp.getContext().getCurrentActivity());
                }
                globalLoadingDialog.setTitle(resId);
                globalLoadingDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** 取消展示加载等待圈 */
    public void dismissGlobalLoading() {
        runOnUiThread(() -> {
            try {
                if (isDestroyed)
                    return;
                // The isShowing check avoids dismissing a dialog that is not on screen.
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** 正在展示弹窗 */
    protected boolean isShowingLoadingDialog() {
        // Read directly rather than posted; gives false when no dialog was ever created.
        if (globalLoadingDialog != null) {
            return globalLoadingDialog.isShowing();
        }
        return false;
    }
}
