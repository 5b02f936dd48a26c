/*
 * Binds the scan screen's hint text to the activity's tvNoResult field and wires two click
 * handlers. A tap on the hint calls scanAgain, and a tap on the right title text calls openPhoto.
 * unbind detaches both listeners and clears the field.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class MessageScanActivity_ViewBinding implements Unbinder {
  private MessageScanActivity target;

  private View tvScanNoResultView;

  private View tvRightView;

  @UiThread
  public MessageScanActivity_ViewBinding(MessageScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageScanActivity_ViewBinding(final MessageScanActivity target, View source) {
    this.target = target;

    View view;
    // One view serves both as the tvNoResult field and as the scanAgain click target, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_scan_no_result, "field 'tvNoResult' and method 'scanAgain'");
    target.tvNoResult = Utils.castView(view, R.id.tv_scan_no_result, "field 'tvNoResult'", TextView.class);
    tvScanNoResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'openPhoto'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageScanActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoResult = null;

    tvScanNoResultView.setOnClickListener(null);
    tvScanNoResultView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
