/*
 * Stand-in for youqiu's StateLinearLayout, written for this app: a LinearLayout whose children are the content,
 * shown or replaced by a loading, empty or error view (see StateLayout).
 */
package com.youqiu.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;

import java.util.List;

public class StateLinearLayout extends LinearLayout implements StateLayout {

    private final StateViews mStates = new StateViews(this, true);

    public StateLinearLayout(Context context) {
        super(context);
    }

    public StateLinearLayout(Context context, AttributeSet attrs) {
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
