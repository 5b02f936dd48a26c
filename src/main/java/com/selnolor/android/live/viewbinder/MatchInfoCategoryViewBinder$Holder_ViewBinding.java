/*
 * Finds the title TextView in an inflated category row, stores it in
 * MatchInfoCategoryViewBinder.Holder, and clears it again on unbind.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class MatchInfoCategoryViewBinder$Holder_ViewBinding implements Unbinder {
  private MatchInfoCategoryViewBinder.Holder target;

  @UiThread
  public MatchInfoCategoryViewBinder$Holder_ViewBinding(MatchInfoCategoryViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchInfoCategoryViewBinder.Holder target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
