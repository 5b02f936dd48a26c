/*
 * Butter Knife binding for FocusRaceActivity that wires the filter icon to clickFilter on top of
 * the bindings of the base tab activity. unbind releases the listener and then the base bindings,
 * and it may run only once.
 */
package com.selnolor.android.recommend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;

public class FocusRaceActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    private FocusRaceActivity target;
    private View view2766;

    public FocusRaceActivity_ViewBinding(FocusRaceActivity focusRaceActivity) {
        // Without an explicit root view, the window's decor view is searched, which covers the
        // whole activity layout.
        this(focusRaceActivity, focusRaceActivity.getWindow().getDecorView());
    }

    public FocusRaceActivity_ViewBinding(final FocusRaceActivity focusRaceActivity, View view) {
        super(focusRaceActivity, view);
        this.target = focusRaceActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_filter, "method 'clickFilter'");
        this.view2766 = findRequiredView;
        // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
        // call clickFilter twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                focusRaceActivity.clickFilter();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target != null) {
            this.target = null;
            // The click listener is cleared so the view no longer holds a reference to the
            // activity.
            this.view2766.setOnClickListener(null);
            this.view2766 = null;
            super.unbind();
            return;
        }
        // A second unbind reaches this line because target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
