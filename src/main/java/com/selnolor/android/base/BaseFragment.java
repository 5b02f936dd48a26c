/*
 * Supplies a shared fragment skeleton. onCreateView inflates getLayoutId; onViewCreated binds
 * ButterKnife fields, fits a status bar view or toolbar under the status bar, then calls
 * initViews. onResume splits into onLazyLoad on the first counted resume and onSecondResume
 * afterwards, and ignores a resume arriving within 100 ms of the last pause. A lazily created
 * GlobalLoadingDialog is shown and dismissed on the host activity's UI thread and is dismissed and
 * dropped in onDestroy. Toast and loading helpers do nothing while getActivity() is null.
 */
package com.selnolor.android.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.dialog.GlobalLoadingDialog;
import com.selnolor.android.commom.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment extends Fragment {
    /**
     * Simple class name plus hashCode, so two instances of the same fragment log under different
     * tags.
     */
    protected final String TAG = this.getClass().getSimpleName() + hashCode();
    protected View mRootView;
    private Unbinder mBinder;
    /**
     * 标记已经是第一次加载页面，避免重走初始化生命周期
     */
    private boolean isFirstLoad = true;

    /**
     * false after each inflate and true after onDestroyView; public so callbacks can check it
     * before touching views.
     */
    public boolean isViewDestroyed = false;
    protected View statusBarView;
    protected Toolbar toolbar;
    private GlobalLoadingDialog globalLoadingDialog;
    /**
     * Time of the last onPause in milliseconds; starting at 0 makes the first resume always count.
     */
    private long lastPauseTime=0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.w(TAG, "onCreateView");
        // attachToRoot is false because the fragment framework adds the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        isViewDestroyed = false;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.w(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        mBinder = ButterKnife.bind(this, view);
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        // Runs before initViews, so subclasses start with bound views and adjusted bar padding.
        fitsLayoutOverlap();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w(TAG, "onResume");
        // Example: pause at 5000 ms and resume at 5060 ms gives 60 < 100, so neither hook runs and
        // isFirstLoad stays unchanged.
        if(System.currentTimeMillis()-lastPauseTime<100){
            Log.w(TAG, "onResume <100");
           return;
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            Log.w(TAG, "onLazyLoad");
            onLazyLoad();
        } else {
            Log.w(TAG, "onSecondResume");
            onSecondResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
        // statusBarView and toolbar are cleared only when a binding exists.
        if (mBinder != null) {
            mBinder.unbind();
            if (statusBarView != null) {
                statusBarView = null;
            }
            if (toolbar != null) {
                toolbar = null;
            }
        }
        Log.w(TAG, "onDestroyView");
    }

    /**
     * The status bar view is preferred; otherwise the toolbar is fitted; with neither, nothing is
     * changed.
     */
    private void fitsLayoutOverlap() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else if (toolbar != null) {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void onLazyLoad();

    protected abstract void onSecondResume();

    @Override
    public void onStart() {
        super.onStart();
        Log.w(TAG, "onStart");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.w(TAG, "onPause");
        lastPauseTime=System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.w(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses directly instead of posting, then drops the dialog so a later show creates a
        // new one.
        if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
            globalLoadingDialog.dismiss();
        }
        globalLoadingDialog = null;

        Log.w(TAG, "onDestroy");

    }

    // ==================================================加载中======================================================

    public void toast(String msg) {
        if(getActivity()!=null){
            getActivity().runOnUiThread(() -> {
                // The toast context is MyApp's current activity, not necessarily this fragment's
                // host.
                new ToastUtil(MyApp.getContext().getCurrentActivity(), msg, Toast.LENGTH_SHORT).show();
            });
        }
    }

    public void toastError() {
        if(getActivity()!=null){
            getActivity().runOnUiThread(() -> {
                new ToastUtil(getActivity(), "系统繁忙,请稍后重试", Toast.LENGTH_SHORT).show();
            });
        }

    }

    /** 展示加载等待圈(不带文字) */
    public void showLoading(Context context) {
        if(getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // Already on the UI thread, so the posted dismissal in dismissLoading runs
                // immediately.
                dismissLoading();
                if (globalLoadingDialog == null) {
                    // context is used only when the dialog is first created; later calls reuse the
                    // dialog with its original context.
                    globalLoadingDialog = new GlobalLoadingDialog(context);
                }
                globalLoadingDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** 展示加载等待圈(带文字资源id) */
    protected void showLoading(int resId) {
        if(getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                dismissLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(getActivity());
                }
                globalLoadingDialog.show();
                globalLoadingDialog.setTitle(resId);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** 取消展示加载等待圈 */
    public void dismissLoading() {
        if(getActivity()==null){
            return;
        }
        getActivity().runOnUiThread(() -> {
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
