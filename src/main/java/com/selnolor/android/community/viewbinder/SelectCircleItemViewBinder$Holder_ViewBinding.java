/*
 * Connects the icon, name and top-line fields of a SelectCircleItemViewBinder.Holder to views in
 * the inflated row by id, and nulls them in unbind. Unbinding twice throws, because the first call
 * already released the target.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SelectCircleItemViewBinder$Holder_ViewBinding implements Unbinder {
  private SelectCircleItemViewBinder.Holder target;

  @UiThread
  public SelectCircleItemViewBinder$Holder_ViewBinding(SelectCircleItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // The field named icon is bound from id iv_circle_logo, so the field name and the id must be
    // changed separately.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'icon'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    // topLine is a plain View, so it is looked up without a class check.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCircleItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvCircleName = null;
    target.topLine = null;
  }
}
