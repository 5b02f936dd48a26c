/*
 * Connects the refresh GIF button to FBAttentionFragment. The constructor finds btn_gif_refresh in
 * the inflated view, assigns it to btnGifRefresh and attaches a debouncing click listener that
 * calls onViewClicked, and unbind clears both the field and the listener.
 */
package com.selnolor.android.score.football.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

import pl.droidsonroids.gif.GifImageView;

public class FBAttentionFragment_ViewBinding implements Unbinder {

    private FBAttentionFragment target;

    private View btnGifRefreshView;

    public FBAttentionFragment_ViewBinding(FBAttentionFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_gif_refresh, "field 'btnGifRefresh' and method 'onViewClicked'");
        target.btnGifRefresh = Utils.castView(view, R.id.btn_gif_refresh, "field 'btnGifRefresh'", GifImageView.class);
        btnGifRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FBAttentionFragment target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGifRefresh = null;

        btnGifRefreshView.setOnClickListener(null);
        btnGifRefreshView = null;
    }
}
