/*
 * Stand-in for youqiu's StateConstraintLayout, written for this app: a ConstraintLayout whose children are the content,
 * shown or replaced by a loading, empty or error view (see StateLayout).
 */
package com.youqiu.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

public class StateConstraintLayout extends ConstraintLayout implements StateLayout {

    private final StateViews mStates = new StateViews(this, false);

    public StateConstraintLayout(Context context) {
        super(context);
    }

    public StateConstraintLayout(Context context, AttributeSet attrs) {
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
