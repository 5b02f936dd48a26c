/*
 * Connects TabGroupFragment's segmented tab bar, its back button field and the back, create and
 * search click handlers to the fragment's root view. It extends the base tabs-fragment binding,
 * which handles the inherited views. Each button gets a debouncing listener that forwards to
 * onViewClicked, and the button views are kept so unbind can remove those listeners before it
 * calls the base unbind.
 */
package com.selnolor.android.group.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;
import com.flyco.tablayout.SegmentTabLayout;

public class TabGroupFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
    private TabGroupFragment target;

    private View view7f0900fa;
    private View view7f0901e3;
    private View view7f090916;

    @UiThread
    public TabGroupFragment_ViewBinding(final TabGroupFragment target, View source) {
        // The base binding runs first, so the inherited views are ready before this class binds
        // its own.
        super(target, source);
        this.target = target;

        View view;
        target.tlBallType = Utils.findRequiredViewAsType(source, R.id.tl_ball_type, "field 'tlBallType'", SegmentTabLayout.class);
        // Back is both a field, because initViews toggles its visibility, and a click source, so
        // it is looked up once and reused for both.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Create and search are bound only as click sources, because the fragment holds no field
        // for them.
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
        TabGroupFragment target = this.target;
        // Clearing target first makes a repeated unbind throw IllegalStateException instead of
        // reaching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlBallType = null;
        target.btnBack = null;

        // Removing each listener drops its captured reference to the fragment, so a released view
        // does not keep it reachable.
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
        view7f0901e3.setOnClickListener(null);
        view7f0901e3 = null;
        view7f090916.setOnClickListener(null);
        view7f090916 = null;

        // Runs last, so this subclass clears its own views before the base binding releases the
        // inherited ones, as @CallSuper requires.
        super.unbind();
    }
}
