/*
 * Finds the tip text view and the VerifyCodeView under a root view and stores them in
 * SetSafePasswordActivity's fields. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.verifycode.VerifyCodeView;

public class SetSafePasswordActivity_ViewBinding implements Unbinder {
  private SetSafePasswordActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public SetSafePasswordActivity_ViewBinding(SetSafePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetSafePasswordActivity_ViewBinding(SetSafePasswordActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has a different type.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'codeView'", VerifyCodeView.class);
  }

  @Override
  public void unbind() {
    SetSafePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.codeView = null;
  }
}
