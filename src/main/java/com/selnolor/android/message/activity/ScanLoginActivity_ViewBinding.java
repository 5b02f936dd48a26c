/*
 * Wires the cancel and login texts of the scan-login screen to the activity's onClick. unbind
 * removes both listeners and drops the references.
 */
package com.selnolor.android.message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  private ScanLoginActivity target;

  private View cancelView;

  private View loginView;

  @UiThread
  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLoginActivity_ViewBinding(final ScanLoginActivity target, View source) {
    this.target = target;

    View view;
    // Both views call the same onClick with the tapped view, and onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_login_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanLoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
