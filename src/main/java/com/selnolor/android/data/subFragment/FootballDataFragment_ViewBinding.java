/*
 * Binds FootballDataFragment's channel view so that its clicks reach onViewClicked through a
 * debouncing listener, and unbind releases that listener and the target.
 */
package com.selnolor.android.data.subFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;

public class FootballDataFragment_ViewBinding extends BaseTabsFragment_ViewBinding {

    private FootballDataFragment target;

    private View channelView;

    public FootballDataFragment_ViewBinding(FootballDataFragment target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView fails when the layout has no view with this id, and the text names the
        // method that needed it.
        View channel = Utils.findRequiredView(view, R.id.channel, "method 'onViewClicked'");
        channelView = channel;
        channel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one has already nulled the target.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // listener.
        channelView.setOnClickListener(null);
        channelView = null;

        super.unbind();
    }
}
