/*
 * Assigns the three view fields of the data-name holder from the inflated row and clears them
 * again in unbind, which may be called only once.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBBestRightViewBinder$Holder_ViewBinding implements Unbinder {
  private FBBestRightViewBinder.Holder target;

  public FBBestRightViewBinder$Holder_ViewBinding(FBBestRightViewBinder.Holder target, View source) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // line is kept as a plain View, so no class check is made on it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDataName = Utils.findRequiredViewAsType(source, R.id.tv_data_name, "field 'tvDataName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBBestRightViewBinder.Holder target = this.target;
    // Clearing target before the fields makes a repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.line = null;
    target.tvDataName = null;
  }
}
