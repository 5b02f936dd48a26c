/*
 * Receives broadcasts and passes their int "seasonId" extra to the listener set through
 * setOnYearSelectedListener; a missing extra arrives as 0, and the listener must be set before the
 * first broadcast.
 */
package com.selnolor.android.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class YearReceiver extends BroadcastReceiver {

    private OnYearSelectedListener onYearSelectedListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.onYearSelectedListener.onYearSelected(intent.getIntExtra("seasonId", 0));
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.onYearSelectedListener = listener;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int seasonId);
    }

}
