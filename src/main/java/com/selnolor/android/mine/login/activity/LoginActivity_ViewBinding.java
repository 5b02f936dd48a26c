/*
 * Extends the base tab binding to attach the login screen's agreement text and close button. The
 * superclass constructor binds the shared tab views first; then the agreement view is assigned and
 * a debounced click listener on the close button calls LoginActivity.onClick. unbind() reverses
 * this and clears the base bindings last.
 */
package com.selnolor.android.mine.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    private LoginActivity target;

    /**
     * The close button is kept here so unbind() can remove its listener.
     */
    private View ivCloseView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not call
        // onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgreement = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
