package com.selnolor.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * While a permission is asked for, a note at the top of the screen says why the app needs it.
 */
public class PermissionUtils {

    private static WeakReference<TextView> descView;

    /**
     * Shows the note over the activity's content, replacing one still shown.
     */
    public static void showPermissionDesc(Activity activity, String desc) {
        hidePermissionDesc();
        TextView view = new TextView(activity);
        view.setText(desc);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC333333);
        int padding = AppUtil.dp2px(activity, 12);
        view.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(view, params);
        descView = new WeakReference<>(view);
    }

    public static void hidePermissionDesc() {
        TextView view = descView == null ? null : descView.get();
        Utils.removeViewFormParent(view);
        descView = null;
    }
}
