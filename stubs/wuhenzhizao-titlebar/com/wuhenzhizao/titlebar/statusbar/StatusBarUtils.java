// A stand-in for the titlebar library's StatusBarUtils, written for this app: only what its callers use.
package com.wuhenzhizao.titlebar.statusbar;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarUtils {

    /** The system status bar's height in pixels, or 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
