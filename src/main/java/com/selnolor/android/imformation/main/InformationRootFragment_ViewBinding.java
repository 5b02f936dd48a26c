/*
 * Binds three header views of InformationRootFragment. btn_mine is stored as ImageView into ivIcon
 * and also calls onIconClicked. btn_search and btn_notice both call onViewClicked with the clicked
 * view, so the fragment can tell them apart by id. All three views are kept so unbind can detach
 * their debouncing listeners. unbind nulls the target first, which makes a second call throw, then
 * clears ivIcon and the listeners, then runs the base unbind.
 */
package com.selnolor.android.imformation.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;

public class InformationRootFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
    private InformationRootFragment target;

    private View btnMineView;
    private View btnSearchView;
    private View btnNoticeView;

    public InformationRootFragment_ViewBinding(final InformationRootFragment target, View source) {
        super(target, source);

        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.btn_mine, "field 'ivIcon' and method 'onIconClicked'");
        // castView fails with an error naming ivIcon if btn_mine is not an ImageView.
        target.ivIcon = Utils.castView(view, R.id.btn_mine, "field 'ivIcon'", ImageView.class);
        btnMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIconClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_notice, "method 'onViewClicked'");
        btnNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is kept so target.ivIcon can still be cleared after this.target is nulled.
        InformationRootFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivIcon = null;
        btnMineView.setOnClickListener(null);
        btnMineView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        btnNoticeView.setOnClickListener(null);
        btnNoticeView = null;

        super.unbind();
    }
}
