/*
 * ButterKnife binding that assigns the six password views and tvConfirm from the activity's
 * layout. It also makes a click on tv_confirm call onConfirm. viewConfirm keeps its own reference
 * to that view, so unbind can remove the click listener after the tvConfirm field has been set to
 * null. findRequiredView and findRequiredViewAsType fail at bind time when an id is missing or has
 * another type.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewConfirm;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", EditText.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    target.ivEyeOldPassword = Utils.findRequiredViewAsType(source, R.id.iv_eye_old_password, "field 'ivEyeOldPassword'", ImageView.class);
    target.ivEyeNewPassword = Utils.findRequiredViewAsType(source, R.id.iv_eye_new_password, "field 'ivEyeNewPassword'", ImageView.class);
    target.ivEyeConfirmPassword = Utils.findRequiredViewAsType(source, R.id.iv_eye_confirm_password, "field 'ivEyeConfirmPassword'", ImageView.class);
    // One view serves both the tvConfirm field and the click handler, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
    // repeated calls to onConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPassword = null;
    target.editNewPassword = null;
    target.editConfirmPassword = null;
    target.ivEyeOldPassword = null;
    target.ivEyeNewPassword = null;
    target.ivEyeConfirmPassword = null;
    target.tvConfirm = null;

    // Removes the listener so the view no longer holds a reference back to the activity through
    // it.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
