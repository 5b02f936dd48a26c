/*
 * Connects GroupAuditActivity's view fields and click handling to the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it to the
 * field's type and attaches debouncing listeners that forward submit and cancel clicks to
 * onViewClicked. The two clickable views are kept in fields so unbind can detach their listeners.
 * A binding can be unbound only once.
 */
package com.selnolor.android.group.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateRelativeLayout;

public class GroupAuditActivity_ViewBinding implements Unbinder {
    private GroupAuditActivity target;

    private View view7f0909e7;
    private View view7f090b5b;

    @UiThread
    public GroupAuditActivity_ViewBinding(GroupAuditActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupAuditActivity_ViewBinding(final GroupAuditActivity target, View source) {
        this.target = target;

        View view;
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.count, "field 'tv_count'", TextView.class);
        // Submit is both a field and a click source, so it is looked up once and reused for both
        // roles.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view7f0909e7 = view;
        // The debouncing listener suppresses repeated clicks in quick succession, which helps keep
        // a double tap from calling submitReq twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_group_audit, "field 'mStateLayout'", StateRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f090b5b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupAuditActivity target = this.target;
        // Clearing target first makes a second unbind fail fast with IllegalStateException instead
        // of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editContent = null;
        target.tv_count = null;
        target.submit = null;
        target.mStateLayout = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        view7f0909e7.setOnClickListener(null);
        view7f0909e7 = null;
        view7f090b5b.setOnClickListener(null);
        view7f090b5b = null;
    }
}
