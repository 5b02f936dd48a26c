package com.selnolor.android.commom.dialog;

import android.content.Context;

/**
 * The lineup icons' legend opened from the lineup screens' floating button: FootballDescDialog's
 * lineup form. The listener is told when it closes.
 */
public class LineupPopup extends FootballDescDialog {

    public LineupPopup(Context context, OnLineupClickListener onDismissListener) {
        super(true, context, onDismissListener);
    }
}
