// A stand-in for the PopWindow library's PopWindow, written for this app: only what its callers use.
package com.hmy.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of actions that slides up from the bottom of the screen: the Normal rows first, the
 * Cancel rows below a gap. A tap on a row closes the window and runs the row's listener.
 */
public class PopWindow {

    public enum PopWindowStyle {
        /** Rises from the bottom edge. */
        PopUp
    }

    private final Dialog dialog;

    private PopWindow(Builder builder) {
        Activity activity = builder.activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFEFEFF4);
        int rowHeight = dp(activity, 50);
        boolean gapAdded = false;
        boolean firstInGroup = true;
        for (PopItemAction action : builder.actions) {
            if (action.style == PopItemAction.PopItemStyle.Cancel && !gapAdded) {
                content.addView(new View(activity), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 8)));
                gapAdded = true;
                firstInGroup = true;
            }
            TextView row = new TextView(activity);
            row.setText(action.text);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            row.setTextColor(action.style == PopItemAction.PopItemStyle.Cancel ? Color.GRAY : Color.BLACK);
            row.setBackgroundColor(Color.WHITE);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                if (action.listener != null) {
                    action.listener.onClick();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            // A one-pixel line between rows of the same group.
            lp.topMargin = firstInGroup ? 0 : 1;
            firstInGroup = false;
            content.addView(row, lp);
        }
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private final List<PopItemAction> actions = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** PopUp is the only style this app uses, and the only one here. */
        public Builder setStyle(PopWindowStyle style) {
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            actions.add(action);
            return this;
        }

        public PopWindow create() {
            return new PopWindow(this);
        }
    }
}
