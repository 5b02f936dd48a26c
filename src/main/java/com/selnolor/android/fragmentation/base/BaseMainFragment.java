/*
 * Base for main fragments, giving subclasses UI helpers that can be called from any thread. Toasts
 * and the loading dialog are posted to the host activity's UI thread and do nothing when the
 * fragment has no activity. One broadcast receiver for the SOCKET_MSG_BB action is kept in a
 * field, so initBroadcast_BB and deleteBroadcast_BB are meant to be called in pairs. Three helpers
 * push a header view down by the status bar height. isViewDestroyed lets later callbacks check
 * whether the view still exists before touching it.
 */
package com.selnolor.android.fragmentation.base;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.dialog.GlobalLoadingDialog;
import com.selnolor.android.commom.util.ToastUtil;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.utils.AppUtil;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseMainFragment extends SupportFragment {

    private GlobalLoadingDialog globalLoadingDialog;
    private BBSocketReceiver BBbroadcastReceiver;
    /**
     * Set false in onViewCreated and true in onDestroyView. It starts false, so it also reads
     * false before the first view is created.
     */
    protected boolean isViewDestroyed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewDestroyed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
    }

    public void toast(String msg) {
        ViseLog.i(msg);
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        // The lambda captures the local activity, so the toast uses the activity seen at call time
        // even if the fragment detaches before the runnable runs.
        activity.runOnUiThread(() -> {
            new ToastUtil(activity, msg, 0).show();
        });

    }

    /**
     * Unlike the other toast helpers, this one logs nothing and always shows the same fixed
     * message.
     */
    public void toastError() {
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        activity.runOnUiThread(() -> {
            new ToastUtil(activity, "系统繁忙,请稍后重试", 0).show();
        });

    }

    public void toastCenter(String msg) {
        ViseLog.i(msg);
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        activity.runOnUiThread(() -> {
            new ToastUtil(activity, msg, 0).show();
        });

    }

    public void toastLong(String msg) {
        ViseLog.i(msg);
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        activity.runOnUiThread(() -> {
            // This matches toast except that it passes 1 instead of 0 as ToastUtil's third
            // argument.
            new ToastUtil(activity, msg, 1).show();
        });


    }

    /**
     * 广播接收者初始化
     */
    public void initBroadcast_BB(BBSocketReceiver.Message message) {
        try {
            Context context = getActivity();
            if (context != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
                // Each call creates and registers a new receiver and overwrites the field, so only
                // the latest one can be unregistered later. Pair each call with
                // deleteBroadcast_BB.
                BBbroadcastReceiver = new BBSocketReceiver();
                getActivity().registerReceiver(BBbroadcastReceiver, intentFilter);
                BBbroadcastReceiver.setMessage(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除广播
     */
    public void deleteBroadcast_BB() {
        try {

            Context context = getActivity();
            if (context != null && BBbroadcastReceiver != null) {
                getActivity().unregisterReceiver(BBbroadcastReceiver);
            }
            // The field is cleared after unregistering, so a repeated call finds null and skips
            // unregisterReceiver. That call would otherwise throw IllegalArgumentException for a
            // receiver that is not registered.
            BBbroadcastReceiver = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showLoading(Context _act) {
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        activity.runOnUiThread(() -> {

            try {
                // This runs on the UI thread, so dismissLoading's own runOnUiThread executes at
                // once and hides any visible dialog before it is shown again.
                dismissLoading();
                if (globalLoadingDialog == null) {
                    // The dialog is created once with the first _act passed in and reused
                    // afterwards; later _act arguments are ignored.
                    globalLoadingDialog = new GlobalLoadingDialog(_act);
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    public void dismissLoading() {
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        activity.runOnUiThread(() -> {
            try {
                // dismiss is called only while the dialog is visible, so calling dismissLoading
                // with no dialog, or twice, does nothing.
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * 系统状态栏高度(单位px)
     */
    public void initStatusBarHeight_LinearLayout(View viewGroup, int rl) {

        // The new params replace the view's old ones entirely: width matches the parent, height
        // wraps content, and any other margins are dropped. Use the variant matching the target's
        // parent layout, since the parent expects its own LayoutParams type.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());

        // rl must name a view inside viewGroup; otherwise findViewById returns null and the next
        // line throws.
        View title_view0 = viewGroup.findViewById(rl);
        title_view0.setLayoutParams(params);

    }

    /**
     * 系统状态栏高度(单位px)
     */
    public void initStatusBarHeight_RelativeLayout(View viewGroup, int rl) {

        // Same steps as the LinearLayout variant, for a view whose parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());

        View title_view0 = viewGroup.findViewById(rl);
        title_view0.setLayoutParams(params);

    }
    /**
     * 系统状态栏高度(单位px)
     */
    public void initStatusBarHeight_FrameLayout(View viewGroup, int rl) {

        // Same steps again, for a view whose parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());

        View title_view0 = viewGroup.findViewById(rl);
        title_view0.setLayoutParams(params);

    }

}
