/*
 * Shows queued welcome messages one at a time as sliding single-line banners. addWelLayout appends
 * to a first-in, first-out queue and starts showNext only when nothing is showing. showNext then
 * chains itself from the end of each banner's exit animation until the queue is empty, and at that
 * point it clears the showing flag. Each banner takes 400 + 2000 + 400 = 2800 ms and is removed
 * before the next one is built.
 */
package com.selnolor.android.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnolor.android.live.entity.WelComeMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The noble entrance banner of the live room: each welcome (L02) slides in from the right as
 * "昵称: 内容", stays two seconds and leaves to the left; the next waits its turn.
 */
public class WelcomeAnimLayout extends FrameLayout {
    private static final long SLIDE_MS = 400;
    private static final long STAY_MS = 2000;
    private final List<WelComeMessage> queue = new ArrayList<>();
    /**
     * True from the start of a banner until showNext finds the queue empty; it keeps a second
     * addWelLayout from starting a parallel chain.
     */
    private boolean showing;

    public WelcomeAnimLayout(Context context) {
        super(context);
    }

    public void addWelLayout(WelComeMessage message) {
        queue.add(message);
        if (!showing) showNext();
    }

    private void showNext() {
        if (queue.isEmpty()) {
            showing = false;
            return;
        }
        showing = true;
        // Taking index 0 shows messages in the order they arrived.
        WelComeMessage message = queue.remove(0);
        float density = getResources().getDisplayMetrics().density;
        TextView banner = new TextView(getContext());
        banner.setTextColor(Color.WHITE);
        banner.setTextSize(13);
        banner.setSingleLine(true);
        banner.setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#E6B26A"), Color.parseColor("#00E6B26A")});
        bg.setCornerRadius(14 * density);
        banner.setBackground(bg);
        // A message without a user shows as ": content".
        String name = message.getUser() == null ? "" : message.getUser().getNickName();
        banner.setText(name + ": " + message.getContent());
        addView(banner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int width = getResources().getDisplayMetrics().widthPixels;
        // Starting one screen width to the right puts the banner fully off screen; it then slides
        // to 0, and later to -width, which is off the left edge.
        banner.setTranslationX(width);
        // setStartDelay on the second animation gives the two-second stay. Removing the banner
        // before calling showNext keeps at most one banner in the layout at a time.
        banner.animate().translationX(0).setDuration(SLIDE_MS).withEndAction(() ->
                banner.animate().translationX(-width).setStartDelay(STAY_MS).setDuration(SLIDE_MS)
                        .withEndAction(() -> {
                            removeView(banner);
                            showNext();
                        }).start()
        ).start();
    }
}
