/*
 * Binds FBLeagueScoreFragment's rule texts, legend grid and three type buttons into its fields,
 * and sends clicks on the buttons to the fragment's onClick, which reads the id to set the type.
 * The constructor resolves each id against the source view and fails on any id that is missing. It
 * keeps separate references to the clickable buttons, which unbind uses to drop the listeners
 * before it clears every bound field on the fragment. A binding can be unbound once; a second call
 * throws.
 */
package com.selnolor.android.data.select.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBLeagueScoreFragment_ViewBinding implements Unbinder {
    private FBLeagueScoreFragment target;

    private View btnAllView;
    private View btnOwnerView;
    private View btnGuestView;

    public FBLeagueScoreFragment_ViewBinding(FBLeagueScoreFragment target, View source) {
        this.target = target;

        View view;
        // Views without click handling are looked up and cast in one step.
        target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
        target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
        target.rvRange = Utils.findRequiredViewAsType(source, R.id.rv_range, "field 'rvRange'", RecyclerView.class);
        // Clickable views are first found as plain Views, so the same reference serves both the
        // typed field and the listener registration.
        view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
        target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
        btnAllView = view;
        // Debounced so that a quick double tap does not start two style changes and two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_owner, "field 'btnOwner' and method 'onClick'");
        target.btnOwner = Utils.castView(view, R.id.btn_owner, "field 'btnOwner'", Button.class);
        btnOwnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_guest, "field 'btnGuest' and method 'onClick'");
        target.btnGuest = Utils.castView(view, R.id.btn_guest, "field 'btnGuest'", Button.class);
        btnGuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FBLeagueScoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the check above.
        this.target = null;

        // Nulling the fragment's fields releases the view hierarchy, so the fragment must not use
        // these views after unbind.
        target.tvRuleTitle = null;
        target.tvRuleContent = null;
        target.rvRange = null;
        target.btnAll = null;
        target.btnOwner = null;
        target.btnGuest = null;

        // Listeners are removed through the retained references because the fragment's button
        // fields are already null at this point.
        btnAllView.setOnClickListener(null);
        btnAllView = null;
        btnOwnerView.setOnClickListener(null);
        btnOwnerView = null;
        btnGuestView.setOnClickListener(null);
        btnGuestView = null;
    }
}
