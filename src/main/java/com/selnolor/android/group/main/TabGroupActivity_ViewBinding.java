/*
 * Connects TabGroupActivity's segmented tab bar and its back, create and search buttons. It
 * extends the base tab binding, which handles the views inherited from BaseTabActivity. Each
 * button gets a debouncing listener that forwards to onViewClicked. The button views are kept in
 * fields so unbind can remove their listeners before it calls the base unbind.
 */
package com.selnolor.android.group.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;
import com.flyco.tablayout.SegmentTabLayout;

public class TabGroupActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    private TabGroupActivity target;

    private View view7f0900fa;
    private View view7f0901e3;
    private View view7f090916;

    @UiThread
    public TabGroupActivity_ViewBinding(TabGroupActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TabGroupActivity_ViewBinding(final TabGroupActivity target, View source) {
        // The base binding runs first, so the inherited views are bound before this class adds its
        // own.
        super(target, source);
        this.target = target;

        View view;
        target.tlBallType = Utils.findRequiredViewAsType(source, R.id.tl_ball_type, "field 'tlBallType'", SegmentTabLayout.class);
        // Back, create and search are bound only as click sources, because the activity holds no
        // field for them.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.createGroupBtn, "method 'onViewClicked'");
        view7f0901e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
        view7f090916 = view;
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
        TabGroupActivity target = this.target;
        // Clearing target first turns a repeated unbind into an IllegalStateException instead of a
        // null dereference on the released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlBallType = null;

        // Removing each listener drops its captured reference to the activity.
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
        view7f0901e3.setOnClickListener(null);
        view7f0901e3 = null;
        view7f090916.setOnClickListener(null);
        view7f090916 = null;

        // Runs last, so this subclass releases its own views before the base binding clears the
        // inherited ones, as @CallSuper requires.
        super.unbind();
    }
}
