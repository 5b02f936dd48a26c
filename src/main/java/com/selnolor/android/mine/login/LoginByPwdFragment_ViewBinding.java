/*
 * Connects LoginByPwdFragment to its layout. The constructor finds each bound view in the given
 * root, stores it in the fragment's fields and sends clicks on five views to the fragment's single
 * onClick; unbind undoes all of it. The five private View fields keep the clickable views so that
 * unbind can detach their listeners, including the two views that have no fragment field.
 */
package com.selnolor.android.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class LoginByPwdFragment_ViewBinding implements Unbinder {
    private LoginByPwdFragment target;

    private View view7f09044f;
    private View view7f090507;
    private View view7f090cfe;
    private View view7f090bf6;
    private View view7f090df0;

    public LoginByPwdFragment_ViewBinding(final LoginByPwdFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, with the quoted description in the message.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
        target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
        view7f09044f = view;
        // ButterKnife's debouncing listener ignores a click that arrives while one just handled is
        // still pending, so fast repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onClick'");
        target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        view7f090507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f090cfe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_forget_password and tv_register have no field in the fragment, so only their listener
        // is set.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        view7f090bf6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view7f090df0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginByPwdFragment target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPhone = null;
        target.editPassword = null;
        target.ivClearPhone = null;
        target.ivShowPassword = null;
        target.tvLogin = null;

        // Removing the listeners stops these views from holding on to the fragment through the
        // anonymous classes.
        view7f09044f.setOnClickListener(null);
        view7f09044f = null;
        view7f090507.setOnClickListener(null);
        view7f090507 = null;
        view7f090cfe.setOnClickListener(null);
        view7f090cfe = null;
        view7f090bf6.setOnClickListener(null);
        view7f090bf6 = null;
        view7f090df0.setOnClickListener(null);
        view7f090df0 = null;
    }
}
