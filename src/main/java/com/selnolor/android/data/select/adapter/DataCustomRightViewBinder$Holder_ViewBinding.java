/*
 * Sets the holder's tvInfoData field to the TextView with id tv_info_data when it is built, and
 * clears that field on unbind. The lookup fails if the view is missing or is not a TextView. The
 * binding keeps the holder only until unbind runs.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class DataCustomRightViewBinder$Holder_ViewBinding implements Unbinder {
  private DataCustomRightViewBinder.Holder target;

  @UiThread
  public DataCustomRightViewBinder$Holder_ViewBinding(DataCustomRightViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvInfoData = Utils.findRequiredViewAsType(source, R.id.tv_info_data, "field 'tvInfoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCustomRightViewBinder.Holder target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws rather than clearing a
    // holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoData = null;
  }
}
