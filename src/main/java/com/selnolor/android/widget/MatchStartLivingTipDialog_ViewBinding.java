/*
 * Wires MatchStartLivingTipDialog to its layout by finding each view by id and writing it into the
 * dialog's package-visible fields; a missing id fails through findRequiredView. The "go see" text
 * and the close icon each get a debounced listener that forwards to the one shared onViewClicked,
 * which tells them apart by view id. Both views are kept so unbind can detach their listeners.
 * unbind nulls the fields and may run only once.
 */
package com.selnolor.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class MatchStartLivingTipDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is caught.
     */
    private MatchStartLivingTipDialog target;

    private View tvGoSeeView;
    private View ivCloseView;

    public MatchStartLivingTipDialog_ViewBinding(MatchStartLivingTipDialog target) {
        // The decor view is the search root, so the window must exist and the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MatchStartLivingTipDialog_ViewBinding(final MatchStartLivingTipDialog target,
                                                 View source) {
        this.target = target;

        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.ivReminder = Utils.findRequiredViewAsType(source, R.id.iv_reminder, "field 'ivReminder'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMatchInfo = Utils.findRequiredViewAsType(source, R.id.tv_match_info, "field 'tvMatchInfo'", TextView.class);
        View view;
        // tv_go_see is both a bound field and a click target, so it is found once as a View and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_go_see, "field 'tvGoSee' and method 'onViewClicked'");
        target.tvGoSee = Utils.castView(view, R.id.tv_go_see, "field 'tvGoSee'", TextView.class);
        tvGoSeeView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps gives
        // one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_close has no field, so this reference exists only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        MatchStartLivingTipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call throws instead of
        // dereferencing stale views.
        this.target = null;
        target.bg = null;
        target.ivReminder = null;
        target.tvTitle = null;
        target.tvMatchInfo = null;
        target.tvGoSee = null;

        tvGoSeeView.setOnClickListener(null);
        tvGoSeeView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
