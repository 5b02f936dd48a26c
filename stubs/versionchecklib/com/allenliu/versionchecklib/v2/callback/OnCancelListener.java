/*
 * Stand-in for AllenVersionChecker's OnCancelListener (com.allenliu.versionchecklib.v2), written for this app: told when the update is declined or its download cancelled.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel();
}
