/*
 * Binds the channel button to InformationFragment.onViewClicked through a debouncing click
 * listener, and keeps the view so unbind can detach it. A second unbind throws
 * IllegalStateException. Otherwise unbind clears the target, removes the listener and finishes
 * with the base class unbind.
 */
package com.selnolor.android.imformation.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;

public class InformationFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
    private InformationFragment target;

    private View btn_channel;

    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView uses the description string in its error if the channel view is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.channel, "method 'onViewClicked'");
        btn_channel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btn_channel.setOnClickListener(null);
        btn_channel = null;

        super.unbind();
    }
}
