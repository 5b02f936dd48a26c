/*
 * Wires EditNickActivity's views. The constructor finds the nickname EditText, the clear ImageView
 * and the confirm TextView under the source view, stores them on the activity, and attaches
 * debounced click listeners that call clearInput and confirm. unbind reverses this: it nulls the
 * activity's fields and detaches both listeners. It may run only once, because a second call
 * throws IllegalStateException.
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

/**
 * Binds the nickname field, the clear icon and the confirm button, and routes their clicks to
 * clearInput and confirm.
 */
public class EditNickActivity_ViewBinding implements Unbinder {
  private EditNickActivity target;

  /**
   * Kept so unbind can remove the clear listener from the same view.
   */
  private View viewClear;

  private View viewConfirm;

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target) {
    // Uses the window's decor view as the lookup root, so all three ids must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickActivity_ViewBinding(final EditNickActivity target, View source) {
    this.target = target;

    View view;
    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewClear = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run clearInput
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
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
    EditNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNick = null;
    target.ivClear = null;
    target.tvConfirm = null;

    // The anonymous listeners capture the activity through target, so removing them keeps the
    // views from holding on to it.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
