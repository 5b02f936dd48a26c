/*
 * Binds the back image to SelectMainActivity.onViewClicked through a debouncing listener, which
 * ignores rapid repeat taps. It also releases the listener in unbind. The one-argument constructor
 * binds against the window's decor view. unbind may run only once per binding, and it clears its
 * own fields before the base class clears its fields.
 */
package com.selnolor.android.score.select.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;

public class SelectMainActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private SelectMainActivity target;

  private View view7f0903ae;

  public SelectMainActivity_ViewBinding(SelectMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMainActivity_ViewBinding(final SelectMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no img_back view. The string names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the inner class's reference to the activity.
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;

    super.unbind();
  }
}
