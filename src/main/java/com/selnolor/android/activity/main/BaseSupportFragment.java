/*
 * Base fragment for the app's screens. It reads two optional string arguments, posts toasts and a
 * loading dialog onto the UI thread, pushes chosen views below the status bar, and registers or
 * removes a socket-message broadcast receiver. Every UI helper first checks getActivity() and does
 * nothing when the fragment is detached. The loading dialog is built once, reused, and dropped in
 * onDestroy. isViewDestroyed tells subclasses whether the view created in onCreateView is still
 * alive.
 */
package com.selnolor.android.activity.main;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.GlobalLoadingDialog;
import com.selnolor.android.commom.util.ToastUtil;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.utils.AppUtil;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseSupportFragment extends SupportFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Created lazily by showLoading with the first Context passed in, then reused for later calls
     * until onDestroy clears it.
     */
    private GlobalLoadingDialog globalLoadingDialog;


    /**
     * Reset to false each time a view is inflated and set to true in onDestroyView, so subclass
     * callbacks can check it before touching views.
     */
    protected boolean isViewDestroyed = false;

    public BaseSupportFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without a bundle both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared here because a fragment kept on the back stack can get a new view after
        // onDestroyView has set the flag.
        isViewDestroyed = false;
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    public void toast(String msg) {
        ViseLog.i(msg);
        // With no Activity there is no UI thread to post to, so the toast is dropped; the message
        // is still logged above.
        if (getActivity() == null) return;
        // Callers may be on a background thread, so the toast is posted to the main thread.
        getActivity().runOnUiThread(() -> {

            new ToastUtil(getActivity(), msg, Toast.LENGTH_SHORT).show();
        });
    }

    public void toastCenter(String msg) {
        ViseLog.i(msg);
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {

            new ToastUtil(getActivity(), msg, Toast.LENGTH_SHORT).show();

        });
    }

    public void toastLong(String msg) {
        ViseLog.i(msg);
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            new ToastUtil(getActivity(), msg, Toast.LENGTH_LONG).show();
        });
    }

    public void log(String msg) {
        ViseLog.d(msg);
    }

    public void logE(String msg) {
        ViseLog.e(msg);
    }



    /**
     * 打开加载进度条
     */
    protected void showLoading(Context content) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                // This code is already on the UI thread, so the runOnUiThread inside
                // dismissLoading runs at once and closes any showing dialog before show() is
                // called again.
                dismissLoading();
                // Once built, the dialog keeps the Context of the first call; later Context
                // arguments are not used.
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(content);
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 关闭加载进度条
     */
    protected void dismissLoading() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                // The isShowing check lets this be called repeatedly, or before any dialog exists.
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Replaces the layout params of the view with the given id by MATCH_PARENT width, WRAP_CONTENT
     * height and a top margin equal to the status bar height, so size or margins set in XML are
     * lost. The view's parent must be a LinearLayout for these params to apply.
     */
    public void initStatusBarHeight_LinearLayout(View view, int linearLayout) {
        //动态改变父布局样式
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());
        view.findViewById(linearLayout).setLayoutParams(linearLayoutParams);
    }

    /**
     * Same as the LinearLayout variant, but for a view whose parent is a RelativeLayout; layout
     * rules from XML are dropped with the old params.
     */
    public void initStatusBarHeight_RelativeLayout(View view, int relativeLayout) {
        //动态改变父布局样式
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());
        view.findViewById(relativeLayout).setLayoutParams(relativeLayoutParams);
    }

    /**
     * Same again for a child of a FrameLayout; gravity from XML is dropped with the old params.
     */
    public void initStatusBarHeight_FrameLayout(View view, int frameLayout) {
        //动态改变父布局样式
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.topMargin = AppUtil.getStatusBarHeight(MyApp.getContext());
        view.findViewById(frameLayout).setLayoutParams(frameLayoutParams);
    }

    /**
     * Holds the receiver registered by initBroadcast_BB so deleteBroadcast_BB can unregister it;
     * null when none is held.
     */
    private BBSocketReceiver BBbroadcastReceiver;

    public void initBroadcast_BB(BBSocketReceiver.Message message) {
        try {
            if (getActivity() != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
                // Each call builds and registers a new receiver and overwrites this field, so
                // deleteBroadcast_BB should run before calling again.
                BBbroadcastReceiver = new BBSocketReceiver();
                getActivity().registerReceiver(BBbroadcastReceiver, intentFilter);
                BBbroadcastReceiver.setMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteBroadcast_BB() {
        try {
            //注销广播
            if (getActivity() != null && BBbroadcastReceiver != null) {
                getActivity().unregisterReceiver(BBbroadcastReceiver);
            }
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed directly rather than through dismissLoading, because that helper posts through
        // getActivity(), which may already be null here. Nulling the field makes a later
        // showLoading build a fresh dialog.
        if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
            globalLoadingDialog.dismiss();
        }
        globalLoadingDialog = null;
    }
}
