/*
 * Lays out one player marker per starter over the pitch. The markers are built once the view has a
 * size and are rebuilt on each setData. setData stores the line-up and posts showPlayers, which
 * clears the old markers and calls addSide for home, then away. addSide places each marker from
 * the player's x and y in per cent. Each marker's click goes to whatever listener is set at the
 * time of the tap.
 */
package com.selnolor.android.score.football.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnolor.android.score.football.detail.data.entity.LineupRes;

import java.util.List;

/**
 * The pitch of the line-up: each starter as a numbered marker at his place (x, y in per cent of
 * his half; home in the upper half, away in the lower), named below; a tap hands the player on.
 */
public class BattleArrayWeight extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean bean);
    }

    private LineupRes data;
    private OnItemClickListener listener;

    public BattleArrayWeight(Context context) {
        super(context);
    }

    public BattleArrayWeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The markers are built in a posted task rather than here, because addSide needs getWidth and
     * getHeight, which are still 0 before the first layout pass.
     */
    public void setData(LineupRes data) {
        this.data = data;
        requestLayout();
        post(this::showPlayers);
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void showPlayers() {
        removeAllViews();
        // Any null level of the reply leaves the pitch empty, since removeAllViews has already
        // run; a later setData can fill it again.
        if (data == null || data.getData() == null || data.getData().getFirstPlayer() == null) {
            return;
        }
        addSide(data.getData().getFirstPlayer().getHome(), true);
        addSide(data.getData().getFirstPlayer().getAway(), false);
    }

    private void addSide(List<LineupRes.DataBean.FirstPlayerBean.FirstBean> players, boolean home) {
        if (players == null) {
            return;
        }
        // Integer division throughout. For an 800 × 1000 view, half is 500 and each marker is 800
        // / 8 = 100 px square; the max with 1 keeps a zero-width view from making 0-size markers.
        int half = getHeight() / 2;
        int size = Math.max(1, getWidth() / 8);
        for (LineupRes.DataBean.FirstPlayerBean.FirstBean player : players) {
            TextView marker = new TextView(getContext());
            marker.setGravity(Gravity.CENTER);
            marker.setTextColor(Color.WHITE);
            marker.setTextSize(10);
            // The number goes on the first line and the name below it. A null number drops the
            // line break, and a null name adds nothing.
            marker.setText((player.getNumber() == null ? "" : player.getNumber() + "\n") + (player.getName() == null ? "" : player.getName()));
            LayoutParams lp = new LayoutParams(size, size);
            // Centres the marker on x; for example, x = 50 gives 800 * 50 / 100 - 50 = 350.
            lp.leftMargin = getWidth() * player.getX() / 100 - size / 2;
            int y = half * player.getY() / 100;
            // With y = 20, the offset is 500 * 20 / 100 = 100. A home marker's top is 100 - 50 =
            // 50, while an away marker is mirrored from the bottom edge: 1000 - 100 - 50 = 850.
            lp.topMargin = (home ? y : getHeight() - y) - size / 2;
            // The listener field is read at tap time, so a listener set after setData still
            // receives the clicks.
            marker.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(player);
                }
            });
            addView(marker, lp);
        }
    }
}
