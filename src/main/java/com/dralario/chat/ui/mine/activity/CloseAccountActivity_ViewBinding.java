/*
 * ButterKnife binding that connects a click on tv_close_account to onCloseAccount through a
 * debouncing listener. No activity fields are assigned. tvCloseAccountView is kept only so that
 * unbind can remove the listener.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class CloseAccountActivity_ViewBinding implements Unbinder {
  private CloseAccountActivity target;

  private View tvCloseAccountView;

  @UiThread
  public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up only for its click method, so it is not cast to a type.
    view = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onCloseAccount'");
    tvCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to the activity that the listener holds.
    tvCloseAccountView.setOnClickListener(null);
    tvCloseAccountView = null;
  }
}
