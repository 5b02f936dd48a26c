package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A notice at the top of the live room (a room keeper was appointed…): it slides in, stays three
 * seconds, fades out, then runs the end action given to show (the room removes it).
 */
public class RoomKeeperNotice extends AppCompatTextView {
    private static final long SHOW_MS = 3000;

    public RoomKeeperNotice(Context context, String content) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText(content);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setGravity(Gravity.CENTER);
        setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(12 * density);
        setBackground(bg);
    }

    public void show(Runnable onEnd) {
        setTranslationX(-getResources().getDisplayMetrics().widthPixels);
        animate().translationX(0).setDuration(300).withEndAction(() ->
                animate().alpha(0).setStartDelay(SHOW_MS).setDuration(300).withEndAction(onEnd).start()
        ).start();
    }
}
