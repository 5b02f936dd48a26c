/*
 * Stand-in for AllenVersionChecker's ForceUpdateListener (com.allenliu.versionchecklib.v2), written for this app: told when a forced update is declined or cancelled.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
