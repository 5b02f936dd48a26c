/*
 * Binds EditGroupNoticeActivity's edit box, counter and right title-bar button by id, routes
 * clicks on that button to confirm, and clears all of these references on unbind. The constructor
 * fails straight away if a required view is missing or has the wrong type. unbind may run only
 * once.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class EditGroupNoticeActivity_ViewBinding implements Unbinder {
  private EditGroupNoticeActivity target;

  /**
   * Holds the clicked view so unbind can remove the listener from the same instance.
   */
  private View view2131296535;

  @UiThread
  public EditGroupNoticeActivity_ViewBinding(EditGroupNoticeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupNoticeActivity_ViewBinding(final EditGroupNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.editNotice = Utils.findRequiredViewAsType(source, R.id.edit_notice, "field 'editNotice'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_right, "field 'tvConfirm'", TextView.class);
    view2131296535 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not call confirm twice.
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
    EditGroupNoticeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNotice = null;
    target.tvCount = null;
    target.tvConfirm = null;

    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
