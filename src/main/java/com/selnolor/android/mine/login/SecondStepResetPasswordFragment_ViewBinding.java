/*
 * Binds the reset-password screen's two password fields, their two show-password icons and its
 * next-step button onto the fragment's fields, and routes clicks on the icons and button to
 * showPassword, showConfirmPassword and onNextStep. All lookups run once in the constructor
 * against the given root view. Each clickable view is also held here so unbind can detach its
 * listener. unbind works only once: it nulls the fragment's fields and the listeners, and a second
 * call throws.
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

public class SecondStepResetPasswordFragment_ViewBinding implements Unbinder {
  private SecondStepResetPasswordFragment target;

  private View view7f090507;

  private View view7f090503;

  private View view7f090d4a;

  public SecondStepResetPasswordFragment_ViewBinding(final SecondStepResetPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception that names the field when the id is not in source or the
    // view has another type, so a layout change shows up at binding time.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    // Held only so unbind can remove this listener later.
    view7f090507 = view;
    // The debouncing listener ignores a second click that arrives before it re-enables, so one tap
    // calls showPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_confirm_password, "field 'ivShowConfirmPassword' and method 'showConfirmPassword'");
    target.ivShowConfirmPassword = Utils.castView(view, R.id.iv_show_confirm_password, "field 'ivShowConfirmPassword'", ImageView.class);
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConfirmPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onNextStep'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view7f090d4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    SecondStepResetPasswordFragment target = this.target;
    // The target is cleared first, so a second unbind call ends here with the exception instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.ivShowPassword = null;
    target.editConfirmPassword = null;
    target.ivShowConfirmPassword = null;
    target.tvNextStep = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f090d4a.setOnClickListener(null);
    view7f090d4a = null;
  }
}
