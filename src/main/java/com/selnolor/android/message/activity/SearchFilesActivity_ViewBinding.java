/*
 * Binds the views of the file-search screen: it stores the forward layout in the activity and
 * makes the right-hand title view call onClick through a debouncing listener. unbind removes the
 * click listener and clears the references, then hands over to the base binding.
 */
package com.selnolor.android.message.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class SearchFilesActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    private SearchFilesActivity target;

    private View tvRight;

    public SearchFilesActivity_ViewBinding(SearchFilesActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SearchFilesActivity_ViewBinding(final SearchFilesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.layoutForward = Utils.findRequiredViewAsType(source, R.id.layout_forward, "field 'layoutForward'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }

        });

    }

    @Override
    public void unbind() {

        SearchFilesActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.layoutForward = null;


        // The listener is removed so the view no longer holds the activity after unbinding.
        tvRight.setOnClickListener(null);
        tvRight = null;


        super.unbind();
    }

}
