/*
 * Binds the views of FBLeagueScheduleFragment's layout into its fields and sends clicks on the
 * season selector and on the left and right containers to the fragment's single onClick method.
 * The constructor looks up each view in the given source view and stores it on the target. It also
 * keeps a private reference to every clickable view, which unbind later uses to detach the
 * listeners and null out the target's fields. A binding can be unbound once, after which the
 * target is released.
 */
package com.selnolor.android.data.select.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBLeagueScheduleFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private FBLeagueScheduleFragment target;

    /**
     * Kept apart from the target's fields so unbind can still remove the click listener after
     * those fields are nulled.
     */
    private View llSeasonMoreView;
    private View rlLeftView;
    private View rlRightView;

    public FBLeagueScheduleFragment_ViewBinding(FBLeagueScheduleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the id is absent from the layout, so a layout
        // without ll_season_more breaks when the fragment is created rather than on the first
        // click.
        view = Utils.findRequiredView(source, R.id.ll_season_more, "field 'llSeasonMore' and method 'onClick'");
        target.llSeasonMore = Utils.castView(view, R.id.ll_season_more, "field 'llSeasonMore'", LinearLayout.class);
        llSeasonMoreView = view;
        // All three listeners forward to the same target.onClick, which has to tell the views
        // apart by id; the debouncing listener drops a repeat click that arrives before the first
        // one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSeasonInfo = Utils.findRequiredViewAsType(source, R.id.tv_season_info, "field 'tvSeasonInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClick'");
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FBLeagueScheduleFragment target = this.target;
        // A second unbind throws here instead of working on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSeasonMore = null;
        target.tvSeasonInfo = null;
        target.rlLeft = null;
        target.rlRight = null;

        // Removing the listeners stops the retained views from holding the fragment through the
        // anonymous listener classes.
        llSeasonMoreView.setOnClickListener(null);
        llSeasonMoreView = null;
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        rlRightView.setOnClickListener(null);
        rlRightView = null;
    }
}
