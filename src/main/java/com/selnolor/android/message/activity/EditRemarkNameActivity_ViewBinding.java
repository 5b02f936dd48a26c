/*
 * Binds EditRemarkNameActivity's edit box, clear icon and confirm button by id. It wires the icon
 * to clearInput and the button to confirm, and undoes all of it in unbind. Each lookup fails at
 * construction if the view is absent or has the wrong type. The two clicked views are kept in
 * fields only so unbind can detach their listeners.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class EditRemarkNameActivity_ViewBinding implements Unbinder {
  private EditRemarkNameActivity target;

  private View view2131296449;

  private View view2131296535;

  @UiThread
  public EditRemarkNameActivity_ViewBinding(EditRemarkNameActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRemarkNameActivity_ViewBinding(final EditRemarkNameActivity target, View source) {
    this.target = target;

    View view;
    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
    // One lookup serves both the ivClear field and the clearInput handler, which is why the
    // description names both for error messages.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    view2131296449 = view;
    // Debounced, so rapid repeated taps on the icon run clearInput once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_right, "field 'tvConfirm'", TextView.class);
    view2131296535 = view;
    // Debounced, so a quick double tap does not send the remark change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRemarkNameActivity target = this.target;
    // Unbind is one-shot: target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNick = null;
    target.ivClear = null;
    target.tvConfirm = null;

    // Both listeners are removed so these views stop holding the activity once bindings are
    // cleared.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
