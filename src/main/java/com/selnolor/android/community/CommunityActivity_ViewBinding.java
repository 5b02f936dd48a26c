/*
 * Connects the activity's back button to onViewClicked on top of the base class's bindings, and
 * undoes that wiring on unbind. Unbinding clears the target first, so a second unbind throws
 * instead of running twice.
 */
package com.selnolor.android.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;

public class CommunityActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private CommunityActivity target;

  private View backBtnView;

  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // Uses the window's decor view as the root, so R.id.backBtn is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no backBtn; the message names the method being
    // bound.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    backBtnView = view;
    // The debouncing listener drops clicks that arrive too quickly after another, so finish() is
    // not called repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The stored view reference is needed here to detach the listener before super.unbind()
    // releases the base bindings.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    super.unbind();
  }
}
