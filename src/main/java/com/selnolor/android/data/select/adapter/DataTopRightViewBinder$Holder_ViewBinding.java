/*
 * Sets the holder's tvRightScroll field to the TextView with id tv_right_scroll when it is built,
 * and clears that field on unbind. The lookup fails if the view is missing or is not a TextView.
 * The binding keeps the holder only until unbind runs.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class DataTopRightViewBinder$Holder_ViewBinding implements Unbinder {
  private DataTopRightViewBinder.Holder target;

  @UiThread
  public DataTopRightViewBinder$Holder_ViewBinding(DataTopRightViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvRightScroll = Utils.findRequiredViewAsType(source, R.id.tv_right_scroll, "field 'tvRightScroll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTopRightViewBinder.Holder target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws instead of clearing the
    // holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightScroll = null;
  }
}
