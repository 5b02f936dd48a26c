/*
 * Stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2), written for this app: one update mission: its UIData, dialogs, listeners and notification; executeMission starts it.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.Intent;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;

public class DownloadBuilder {
    private final UIData versionBundle;
    private ForceUpdateListener forceUpdateListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private OnCancelListener onCancelListener;
    private boolean showNotification = true;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    /** Set for a forced update: told when the user declines or cancels it. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    /** Shows the version dialog over the app (in VersionDialogActivity). */
    public void executeMission(Context context) {
        AllenVersionChecker.getInstance().setMission(this);
        Intent intent = new Intent(context, VersionDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public UIData getVersionBundle() {
        return versionBundle;
    }

    public ForceUpdateListener getForceUpdateListener() {
        return forceUpdateListener;
    }

    public CustomDownloadingDialogListener getCustomDownloadingDialogListener() {
        return customDownloadingDialogListener;
    }

    public CustomVersionDialogListener getCustomVersionDialogListener() {
        return customVersionDialogListener;
    }

    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public NotificationBuilder getNotificationBuilder() {
        return notificationBuilder;
    }
}
