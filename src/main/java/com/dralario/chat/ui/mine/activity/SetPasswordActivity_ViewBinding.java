/*
 * Connects SetPasswordActivity's layout to its fields. The constructor looks up eight views by id
 * under a root view, stores them in the activity, and sends clicks on the send-code and confirm
 * views to getSmsCode and onConfirm. unbind reverses this by nulling the fields and detaching both
 * listeners, and it may run only once.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private SetPasswordActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the activity's fields are nulled.
   */
  private View tvSendSmsCodeView;

  private View tvConfirmView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.ivEyePassword = Utils.findRequiredViewAsType(source, R.id.iv_eye_password, "field 'ivEyePassword'", ImageView.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    target.ivEyeConfirmPassword = Utils.findRequiredViewAsType(source, R.id.iv_eye_confirm_password, "field 'ivEyeConfirmPassword'", ImageView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms_code, "field 'tvSendSmsCode' and method 'getSmsCode'");
    target.tvSendSmsCode = Utils.castView(view, R.id.tv_send_sms_code, "field 'tvSendSmsCode'", TextView.class);
    tvSendSmsCodeView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a fast double tap does
    // not call getSmsCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.ivEyePassword = null;
    target.editConfirmPassword = null;
    target.ivEyeConfirmPassword = null;
    target.editPhone = null;
    target.editSmsCode = null;
    target.tvSendSmsCode = null;
    target.tvConfirm = null;

    // Detaching the listeners removes their references to the activity.
    tvSendSmsCodeView.setOnClickListener(null);
    tvSendSmsCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
