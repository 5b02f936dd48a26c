/*
 * Asks the server for a newer app version and sends the answer down one of three paths: a
 * no-update callback, an in-app APK download through AllenVersionChecker, or a dialog that opens
 * the download URL in another app. checkNewVersion has to run first, because it stores the
 * UpdateCallback that the later steps use for the no-update and forced-update cases. downloadFile
 * picks the path by the update URL type. startDownload wires custom prompt and progress dialogs, a
 * cancel handler and a notification into one DownloadBuilder before executing it. A force flag of
 * 1 hides the cancel options, and cancelling then finishes the current activity.
 */
package com.selnolor.android.commom.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.constant.VersionConst;
import com.selnolor.android.commom.dialog.CustomVersionDialog;
import com.selnolor.android.entity.Version;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.hjq.shape.view.ShapeTextView;
import com.jaygoo.widget.RangeSeekBar;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.Map;

/**
  * 检查版本
  *
  */

public class VersionManager {

    /**
     * Set by checkNewVersion and read by the success handler and by the forced-update listener, so
     * checkNewVersion should come before any path that reaches them.
     */
    private UpdateCallback mUpdateInterface;

    /**
     * Builds the parameters for a version query from the channel id, the app-name string and the
     * channel constant, plus a fixed version entry of 2; a new HashMap is built on each call, so
     * callers can add keys.
     */
    public static Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", AppUtil.getChannelId());
        map.put("apkName", ResourceUtils.getString(R.string.app_name));
        map.put("channel", VersionConst.CHANNEL);
        map.put("version", 2);
        return map;
    }

    /**
     * 检查新版本
     *
     * @param updateInterface UpdateCallback
     */
    public void checkNewVersion(UpdateCallback updateInterface) {
        mUpdateInterface = updateInterface;
        // Only a successful response reaches the update callback; failures and errors just show a
        // toast, so the caller hears nothing in those cases.
        Api.requestNewVersion(new RequestCallback<Version>() {
            @Override
            public void onSucceed(Version response) {
                // An update is offered only when data is present and its download URL passes
                // StringUtils.isNotNull; data without such a URL counts as no update.
                if (response.getData() == null || !StringUtils.isNotNull(response.getData().getDownloadUrl())) {
                    mUpdateInterface.onNoUpdate();//无更新
                } else {
                    //有更新
                    downloadFile(response);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows the server's own message rather than a fixed string.
                ToastUtils.show(msg);
            }

            @Override
            public void onError() {
                ToastUtils.show(R.string.net_request_error);
            }
        });
    }

    /**
     * Relies on getData() being non-null, which checkNewVersion ensures before calling; type 1
     * downloads in-app, and any other value opens the URL externally.
     */
    public void downloadFile(Version response) {
        if (response.getData().getUpdateUrlType() == 1) {
            // APK文件类型
            startDownload(response);
        } else {
            jump2Url(response);
        }
    }

    private void startDownload(Version response) {
        // downloadOnly skips the library's own version request and uses the URL from this
        // response; the custom dialogs below set their own title and text from the response.
        DownloadBuilder builder = AllenVersionChecker.getInstance().downloadOnly(UIData.create()
                .setTitle(ResourceUtils.getString(R.string.app_name))
                .setContent("更新版本")
                .setDownloadUrl(response.getData().getDownloadUrl()));
        // Only a force flag of exactly 1 registers the force-update listener, which hands control
        // to UpdateCallback.onForceUpdate.
        if (response.getData().getUpdateForce() == 1) {
            // 强制更新
            builder.setForceUpdateListener(() -> mUpdateInterface.onForceUpdate());
        }
        // Supplies the dialog the library shows while downloading, then receives progress through
        // updateUI.
        builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // Reuses the version dialog layout and turns it into a progress view by hiding the
                // description and the confirm button and showing the download section.
                CustomVersionDialog dialog = new CustomVersionDialog(context);
                dialog.setTitle(response.getData().getUpdateTitle());
                dialog.setVersionName(response.getData().getVersionName());
                dialog.show();
                //1.隐藏版本信息布局
                View dialog_version_content = dialog.findViewById(R.id.scv_version_content);
                dialog_version_content.setVisibility(View.GONE);
                //2.显示下载布局
                View ll_download_layout = dialog.findViewById(R.id.ll_download_layout);
                ll_download_layout.setVisibility(View.VISIBLE);
                //3.隐藏确认按钮
                View versionchecklib_version_dialog_commit = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                versionchecklib_version_dialog_commit.setVisibility(View.GONE);
                //4.初始化并设置进度条
                RangeSeekBar rangeSeekBar = (RangeSeekBar) dialog.findViewById(R.id.range_seek_bar);
                // Disabled so the user cannot drag the bar; it only displays progress.
                rangeSeekBar.setEnabled(false);
                //5.取消下载
                ShapeTextView versionchecklib_version_dialog_cancel = (ShapeTextView) dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                //判断是否是强制更新
                if (response.getData().getUpdateForce() == 1) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout while
                    // removing the way to cancel a forced update.
                    versionchecklib_version_dialog_cancel.setVisibility(View.INVISIBLE);
                } else {
                    versionchecklib_version_dialog_cancel.setVisibility(View.VISIBLE);
                }
                //监听点击事件
                versionchecklib_version_dialog_cancel.setOnClickListener(v -> {
                    // Cancels every running download in the library before the dialog closes.
                    AllenVersionChecker.getInstance().cancelAllMission();
                    dialog.dismiss();
                });
                // Progress runs from 0 to 100, and the indicator shows a whole number with a
                // percent sign, so a progress of 42 reads 42%.
                rangeSeekBar.setRange(0, 100);
                rangeSeekBar.getLeftSeekBar().setIndicatorTextDecimalFormat("0");
                rangeSeekBar.getLeftSeekBar().setIndicatorTextStringFormat("%s%%");
                return dialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                //更新进度条
                RangeSeekBar rangeSeekBar = (RangeSeekBar) dialog.findViewById(R.id.range_seek_bar);
                // The bar is looked up again on each update because only the Dialog is passed
                // back.
                rangeSeekBar.setProgress(progress);
            }
        });
        // Builds the prompt shown before downloading; here both button handlers only dismiss the
        // dialog.
        builder.setCustomVersionDialogListener((context, versionBundle) -> {
            CustomVersionDialog dialog = new CustomVersionDialog(context);
            dialog.setTitle(response.getData().getUpdateTitle());
            dialog.setMessage(response.getData().getUpdateDesc());
            dialog.setVersionName(response.getData().getVersionName());
            dialog.setConfirm("更新", dialog12 -> dialog12.dismiss());
            dialog.setCancel(dialog16 -> dialog16.dismiss());
            // 默认可以取消
            if (response.getData().getUpdateForce() == 0) {
                dialog.setCancelAble(true);
            } else {
                dialog.setCancelAble(false);
            }
            dialog.show();
            // 如果有第二个下载入口则展示
            if (!TextUtils.isEmpty(response.getData().getExtraLinkName()) && !TextUtils.isEmpty(response.getData().getExtraLinkUrl())) {
                Utils.showView(dialog.findViewById(R.id.tv_extra_download));
                dialog.addClickAble(response.getData().getExtraLinkName(), response.getData().getExtraLinkUrl());
            } else {
                Utils.hideView(dialog.findViewById(R.id.tv_extra_download));
            }
            return dialog;
        });
        //取消下载
        builder.setOnCancelListener(() -> {
            ViseLog.i("取消下载： setOnCancelListener");
            // Cancelling a forced update finishes the current activity, so the user cannot carry
            // on from that screen.
            if (response.getData().getUpdateForce() == 1) {
                MyApp.getContext().getCurrentActivity().finish();
            }
        });
        // Also reports the download in a notification titled for the update, with the version name
        // as its text.
        builder.setShowNotification(true);
        builder.setNotificationBuilder(NotificationBuilder.create()
                .setTicker(ResourceUtils.getString(R.string.app_name))
                .setContentTitle("版本更新")
                .setContentText(response.getData().getVersionName())
        );
        // Runs with the application context from MyApp; the dialog callbacks get their context
        // from the library.
        builder.executeMission(MyApp.getContext());
    }

    private void jump2Url(Version response) {
        // Shows the update dialog over the top activity; confirming opens the download URL with an
        // ACTION_VIEW intent.
        CustomVersionDialog dialog = new CustomVersionDialog(MyApp.getContext().getTopActivity());
        dialog.setTitle(response.getData().getUpdateTitle());
        dialog.setVersionName(response.getData().getVersionName());
        dialog.setConfirm("更新", dialog13 -> {
            // An optional update closes the dialog before leaving; a forced update keeps it open,
            // so it is still showing when the user returns.
            if (response.getData().getUpdateForce() == 0) {
                dialog13.dismiss();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(response.getData().getDownloadUrl()));
            MyApp.getContext().getTopActivity().startActivity(intent);
        });
        dialog.setMessage(response.getData().getUpdateDesc());
        if (response.getData().getUpdateForce() == 0) {
            // 默认可以取消
            dialog.setCancelAble(true);
        } else {
            dialog.setCancelAble(false);
        }
        dialog.setCancel(dialog1 -> dialog1.dismiss());
        dialog.show();
    }

    // 升级回调
    public interface UpdateCallback {
        /**
         * Called by the force-update listener, which is registered only when the force flag is 1.
         */
        void onForceUpdate();

        /**
         * Called when the server returns no data or no usable download URL.
         */
        void onNoUpdate();
    }

}
