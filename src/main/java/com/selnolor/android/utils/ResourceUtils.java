/*
 * Reads resources and converts sizes through AppUtil.app(), the application context, so callers
 * need no activity. Values resolve against the application's configuration rather than any single
 * screen's, and most methods are thin pass-throughs.
 */
package com.selnolor.android.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Reads the app's resources and converts sizes, through the application context.
 */
public class ResourceUtils {

    public static int dp2px(float dp) {
        return AppUtil.dp2px(AppUtil.app(), dp);
    }

    public static int sp2px(float sp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 14 sp at
        // scaledDensity 2.75 is 38.5, plus 0.5 gives 39.0, which becomes 39.
        return (int) (sp * AppUtil.app().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getColorById(int id) {
        return ContextCompat.getColor(AppUtil.app(), id);
    }

    public static Drawable getDrawableById(int id) {
        return ContextCompat.getDrawable(AppUtil.app(), id);
    }

    public static String getString(int id) {
        return AppUtil.app().getString(id);
    }

    public static String getString(int id, Object... args) {
        return AppUtil.app().getString(id, args);
    }

    public static String[] getStringArray(int id) {
        return AppUtil.app().getResources().getStringArray(id);
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels and gives at least one pixel for
     * a nonzero size.
     */
    public static int getDimen(int id) {
        return AppUtil.app().getResources().getDimensionPixelSize(id);
    }

    public static int getScreenWidth() {
        return AppUtil.getScreenWidth();
    }

    public static int getScreenHeight() {
        return AppUtil.getScreenHeight();
    }

    /**
     * Sets the text view's compound drawables (0 for none), left, top, right, bottom.
     */
    public static void setDrawable(TextView view, int left, int top, int right, int bottom) {
        // Each drawable is sized to its own intrinsic width and height, so no bounds need to be
        // set beforehand.
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
