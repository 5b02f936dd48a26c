/*
 * Connects the refresh GifImageView in the fragment's layout to FBImdlFragment. It stores the view
 * in btnGifRefresh and sends its debounced clicks to onViewClicked. unbind clears the field and
 * the listener, and throws if called a second time.
 */
package com.selnolor.android.score.football.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

import pl.droidsonroids.gif.GifImageView;

public class FBImdlFragment_ViewBinding implements Unbinder {
    private FBImdlFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View view7f09010c;

    public FBImdlFragment_ViewBinding(final FBImdlFragment target, View source) {
        this.target = target;

        View view;
        // Throws when the layout has no view with this id; the message names the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.btn_gif_refresh, "field 'btnGifRefresh' and method 'onViewClicked'");
        target.btnGifRefresh = Utils.castView(view, R.id.btn_gif_refresh, "field 'btnGifRefresh'", GifImageView.class);
        view7f09010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FBImdlFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGifRefresh = null;

        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
    }
}
