/*
 * Connects CreateGroupActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view by id, assigns the fields, and attaches debounced click
 * listeners that call tvConfirm, clearInput, selectIcon, removeMember and addMember. The five
 * views with listeners are kept in fields so unbind can detach them later. unbind also nulls the
 * activity's view fields, and works only once.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
    private CreateGroupActivity target;

    private View view7f0a0eb6;
    private View view7f0a0b55;
    private View view7f0a0b85;
    private View view7f0a0b7b;
    private View view7f0a0b6f;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent; the description string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'tvConfirm'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f0a0eb6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvConfirm();
            }
        });
        target.etGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'etGroupName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput' and method 'clearInput'");
        target.ivClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'ivClearInput'", ImageView.class);
        view7f0a0b55 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearInput();
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'mRecyclerView'", RecyclerView.class);
        target.headerFilter = Utils.findRequiredViewAsType(source, R.id.ll_float_button, "field 'headerFilter'", LinearLayout.class);
        target.ivGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'ivGroupIcon'", ImageView.class);
        // These three views only trigger methods and are not stored on the activity, so only this
        // class holds them.
        view = Utils.findRequiredView(source, R.id.ll_group_icon, "method 'selectIcon'");
        view7f0a0b85 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove, "method 'removeMember'");
        view7f0a0b7b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeMember();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'addMember'");
        view7f0a0b6f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addMember();
            }
        });
    }

    @Override
    public void unbind() {
        CreateGroupActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.etGroupName = null;
        target.ivClearInput = null;
        target.tvCount = null;
        target.mRecyclerView = null;
        target.headerFilter = null;
        target.ivGroupIcon = null;

        // Removing the listeners drops their references to the activity so it can be collected.
        view7f0a0eb6.setOnClickListener(null);
        view7f0a0eb6 = null;
        view7f0a0b55.setOnClickListener(null);
        view7f0a0b55 = null;
        view7f0a0b85.setOnClickListener(null);
        view7f0a0b85 = null;
        view7f0a0b7b.setOnClickListener(null);
        view7f0a0b7b = null;
        view7f0a0b6f.setOnClickListener(null);
        view7f0a0b6f = null;
    }
}
