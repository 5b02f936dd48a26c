/*
 * Stand-in for AllenVersionChecker's CustomDownloadingDialogListener (com.allenliu.versionchecklib.v2), written for this app: the app's own downloading dialog and its progress (0-100).
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadingDialogListener {
    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
