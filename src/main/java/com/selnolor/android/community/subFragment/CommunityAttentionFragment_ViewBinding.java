/*
 * Connects the floating posting button to the fragment's onViewClicked through a debounced click
 * listener set up in the constructor, and unbind removes that listener. unbind may run only once,
 * because it clears target and throws on a second call.
 */
package com.selnolor.android.community.subFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class CommunityAttentionFragment_ViewBinding implements Unbinder {
    private CommunityAttentionFragment target;

    private View viewFloatingButtonPosting;

    public CommunityAttentionFragment_ViewBinding(final CommunityAttentionFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the button id is missing from the source view; the description string names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
        viewFloatingButtonPosting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewFloatingButtonPosting.setOnClickListener(null);
        viewFloatingButtonPosting = null;
    }
}
