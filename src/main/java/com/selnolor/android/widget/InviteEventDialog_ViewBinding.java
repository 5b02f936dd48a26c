/*
 * Binds an InviteEventDialog's views: the constructor looks up three views under the given root
 * and stores them in the dialog's fields. It also wires the close icon to the dialog's onClose
 * through a debouncing click listener. unbind reverses this by nulling those fields and removing
 * the listener, and it may run only once.
 */
package com.selnolor.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class InviteEventDialog_ViewBinding implements Unbinder {
    private InviteEventDialog target;
    private View ivClose;

    public InviteEventDialog_ViewBinding(InviteEventDialog target) {
        // This form uses the dialog window's decor view as the lookup root, so the dialog must
        // already have a window.
        this(target, target.getWindow().getDecorView());
    }

    public InviteEventDialog_ViewBinding(final InviteEventDialog target, View source) {
        this.target = target;

        target.ivTurn = Utils.findRequiredViewAsType(source, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
        target.tvLotto = Utils.findRequiredViewAsType(source, R.id.tv_lotto, "field 'tvLotto'", TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        ivClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        InviteEventDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTurn = null;
        target.tvLotto = null;
        target.tvInvite = null;

        ivClose.setOnClickListener(null);
        ivClose = null;
    }
}
