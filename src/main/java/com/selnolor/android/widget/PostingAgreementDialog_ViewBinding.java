/*
 * Connects PostingAgreementDialog's webView field and its two click handlers to views, in the form
 * ButterKnife generates for @BindView and @OnClick. The constructor finds each view and routes
 * close and agree clicks to onViewClicked, and unbind undoes this once.
 */
package com.selnolor.android.widget;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class PostingAgreementDialog_ViewBinding implements Unbinder {
    private PostingAgreementDialog target;

    private View ivCloseView;
    private View tvAgreeView;

    @UiThread
    public PostingAgreementDialog_ViewBinding(PostingAgreementDialog target) {
        // Uses the dialog window's decor view as the search root, so the window and content view
        // must already exist, as they do after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostingAgreementDialog_ViewBinding(final PostingAgreementDialog target, View source) {
        this.target = target;

        // The required lookups throw an exception naming the field or method if the id is not in
        // the layout.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        tvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostingAgreementDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
    }
}
