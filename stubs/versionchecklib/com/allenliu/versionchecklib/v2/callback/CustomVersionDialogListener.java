/*
 * Stand-in for AllenVersionChecker's CustomVersionDialogListener (com.allenliu.versionchecklib.v2), written for this app: the app's own version dialog; its views with ids versionchecklib_version_dialog_commit and versionchecklib_version_dialog_cancel start or decline the download.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
