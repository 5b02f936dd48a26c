/*
 * Finds the empty-state text and the RecyclerView by id inside MyAttentionsLayout and writes them
 * into its fields. It wires a debounced tap on tv_see_more to onClickSeeMore and keeps that view
 * so unbind can detach the listener. unbind clears everything and throws if called a second time.
 */
package com.selnolor.android.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class MyAttentionsLayout_ViewBinding implements Unbinder {
    private MyAttentionsLayout target;
    private View seeMoreView;

    public MyAttentionsLayout_ViewBinding(MyAttentionsLayout target) {
        // The layout itself is the search root, so the inflated panel must already be added as a
        // child.
        this(target, target);
    }

    public MyAttentionsLayout_ViewBinding(final MyAttentionsLayout target, View source) {
        this.target = target;

        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_attention, "field 'tvNoData'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_attention, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // tv_see_more is only a click target with no field, so the view is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.tv_see_more, "method 'onClickSeeMore'");
        seeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSeeMore();
            }
        });
    }

    @Override
    public void unbind() {
        MyAttentionsLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so any repeated unbind hits the IllegalStateException above.
        this.target = null;


        target.tvNoData = null;
        target.mRecyclerView = null;

        seeMoreView.setOnClickListener(null);
        seeMoreView = null;
    }
}
