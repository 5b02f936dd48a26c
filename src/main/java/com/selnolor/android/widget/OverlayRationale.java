/*
 * Explains the overlay-permission request in a CustomDialog before the request goes on. It uses
 * the given title and message and falls back to built-in defaults. The cancel button dismisses the
 * dialog and calls executor.cancel(), and the confirm button dismisses it and calls
 * executor.execute().
 */
package com.selnolor.android.widget;

import android.content.Context;

import com.selnolor.android.R;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

/**
 * 悬浮播放权限申请解释
 */
public class OverlayRationale implements Rationale<Void> {
    private String tipTitle;
    private String tipMessage;

    /**
     * With this constructor both fields stay null, so showRationale always uses the default title
     * and message.
     */
    public OverlayRationale() {
    }

    public OverlayRationale(String title, String message) {
        this.tipMessage = message;
        this.tipTitle = title;
    }

    @Override
    public void showRationale(Context context, Void data, RequestExecutor executor) {
        CustomDialog dialog = new CustomDialog(context);
        // The fallback applies whenever StringUtils.isNotNull rejects the stored value.
        if (StringUtils.isNotNull(tipTitle)) {
            dialog.setTitle(tipTitle);
        } else {
            dialog.setTitle("悬浮播放权限申请");
        }
        // A colour resource id is passed here, not a resolved colour value.
        dialog.setTitleColor(R.color.colorPrimary);
        if (StringUtils.isNotNull(tipMessage)) {
            dialog.setMessage(tipMessage);
        } else {
            dialog.setMessage(ResourceUtils.getString(R.string.tips_request_permission_float_play));
        }
        dialog.setCancel("取消", customDialog -> {
            customDialog.dismiss();
            executor.cancel();
        });
        // Dismissing before execute closes the dialog before the permission flow continues.
        dialog.setConfirm("开启", customDialog -> {
            customDialog.dismiss();
            executor.execute();
        });
        dialog.show();
    }
}
