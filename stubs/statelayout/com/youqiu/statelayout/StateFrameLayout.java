/*
 * Stand-in for youqiu's StateFrameLayout, written for this app: a FrameLayout whose children are the content,
 * shown or replaced by a loading, empty or error view (see StateLayout).
 */
package com.youqiu.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import java.util.List;

public class StateFrameLayout extends FrameLayout implements StateLayout {

    private final StateViews mStates = new StateViews(this, false);

    public StateFrameLayout(Context context) {
        super(context);
    }

    public StateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCurrentState() {
        return mStates.getCurrentState();
    }

    @Override
    public void showState(int state, Object icon, CharSequence message, CharSequence button,
                          View.OnClickListener listener, List<Integer> ignoreIds, ViewGroup.LayoutParams lp) {
        mStates.show(state, icon, message, button, listener, ignoreIds, lp);
    }
}
