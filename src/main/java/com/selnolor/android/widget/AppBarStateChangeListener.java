package com.selnolor.android.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offsets into its state: EXPANDED at offset 0, COLLAPSED at the full
 * scroll range, IDLE in between. onStateChanged is called when the state changes, onOffsetChanged
 * on every offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        onOffsetChanged(verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public void onOffsetChanged(int verticalOffset) {
    }
}
