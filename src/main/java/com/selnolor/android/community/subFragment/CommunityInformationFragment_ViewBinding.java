/*
 * Wires the fragment's floating posting button to onViewClicked through a debouncing click
 * listener; unbind removes that listener and drops both references.
 */
package com.selnolor.android.community.subFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class CommunityInformationFragment_ViewBinding implements Unbinder {
  private CommunityInformationFragment target;

  private View view7f0902d0;

  @UiThread
  public CommunityInformationFragment_ViewBinding(final CommunityInformationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
