/*
 * Stand-in for hjq TitleBar's OnTitleBarListener, written for this app.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
