/*
 * Binds ChannelActivity's edit button. It looks up tv_btn_edit in the source view, stores it in
 * target.tvBtnEdit, and routes its clicks to onViewClicked. unbind reverses this: it clears the
 * field and the listener, then calls the parent's unbind. A second unbind throws.
 */
package com.selnolor.android.imformation.channel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class ChannelActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private ChannelActivity target;

    private View tvBtnEditView;

    public ChannelActivity_ViewBinding(ChannelActivity target) {
        // With no explicit source, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method in its message, when the layout
        // lacks tv_btn_edit.
        target.tvBtnEdit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_btn_edit, "field 'tvBtnEdit' and method 'onViewClicked'"), R.id.tv_btn_edit, "field 'tvBtnEdit'", TextView.class);
        tvBtnEditView = view;
        // The debouncing listener drops taps that arrive in quick succession, so the edit state is
        // not flipped twice by one fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChannelActivity target = this.target;
        // A null target means unbind already ran, so repeating it fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBtnEdit = null;

        // Removing the listener keeps the view from holding onto the activity through the click
        // callback.
        tvBtnEditView.setOnClickListener(null);
        tvBtnEditView = null;

        super.unbind();
    }
}
