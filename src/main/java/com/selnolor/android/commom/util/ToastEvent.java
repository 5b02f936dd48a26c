/*
 * Builds a top-of-screen toast that lists live match events, one row per Winner, and records when
 * it was shown so callers can poll isFinish(). Each show() builds a new view and cancels the toast
 * it showed before, so repeated calls replace it rather than stack. The duration given to the
 * constructor is used only by isFinish; the toast itself is always shown with Toast.LENGTH_LONG.
 */
package com.selnolor.android.commom.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolor.android.entity.Winner;

import java.util.List;

/**
 * Toast of live match events (goals, red cards): one line per event, "事件 主队 比分 客队", shown
 * for duration ms. setRefresh shows it again for a new duration; isFinish tells whether the time is
 * up.
 */
public class ToastEvent {
    private final Context context;
    private final List<Winner> winners;
    private final long duration;
    /**
     * Zero until the first show(), so isFinish() reports true before anything has been shown.
     */
    private long shownAt;
    private Toast toast;

    public ToastEvent(Context context, List<Winner> winners, long duration) {
        this.context = context;
        this.winners = winners;
        this.duration = duration;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This is 12dp in pixels, and it also sets the corner radius (half of it) and the top
        // offset (four times it); at density 2 that gives 24px padding, 12px radius and a 96px
        // offset.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(padding / 2f);
        layout.setBackground(bg);
        if (winners != null) {
            for (Winner winner : winners) {
                TextView line = new TextView(context);
                line.setTextColor(Color.WHITE);
                // Newlines in the event text become spaces, so each event stays on one row.
                line.setText(winner.getWinner().replace('\n', ' ') + "  " + winner.getTeam_top() + " "
                        + winner.getScore_top() + "-" + winner.getScore_bottom() + " " + winner.getTeam_bottom());
                layout.addView(line);
            }
        }
        if (toast != null) toast.cancel();
        toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.TOP, 0, padding * 4);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        // Taken after show(), so the time window counts from the moment this toast appeared.
        shownAt = System.currentTimeMillis();
    }

    public boolean isFinish() {
        return System.currentTimeMillis() - shownAt >= duration;
    }

    public void setRefresh() {
        show();
    }
}
