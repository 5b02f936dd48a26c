/*
 * Binds ContactsActivity's state layout, refresh layout, recycler view and search bar from the
 * given root, failing if any id is absent. A tap on the search bar goes through a debouncing
 * listener to the activity's onClick. unbind nulls the fields and removes that listener, and
 * calling it twice throws.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLayout;

public class ContactsActivity_ViewBinding implements Unbinder {
    private ContactsActivity target;

    /**
     * Kept only so unbind can detach the search bar's listener.
     */
    private View flSearchClickView;

    /**
     * Uses the decor view as the root, so the layout must be inflated first.
     */
    public ContactsActivity_ViewBinding(ContactsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
        this.target = target;

        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        // Describes both the field and the onClick method because one view serves both.
        View flSearch = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onClick'");
        target.flSearch = Utils.castView(flSearch, R.id.fl_search, "field 'flSearch'", RelativeLayout.class);
        flSearchClickView = flSearch;
        flSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ContactsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.flSearch = null;
        // Detaching the listener drops its reference to the activity.
        flSearchClickView.setOnClickListener(null);
        flSearchClickView = null;
    }
}
