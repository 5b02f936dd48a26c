/*
 * Wires a CategoryViewBinder.Holder to its title, see-more text, parent layout and underline
 * views, and later lets them go. Each lookup is by id in the source view and fails when the view
 * is missing. The first three are also checked against their class, while the underline is kept as
 * a plain View. unbind nulls the four fields and the target, so calling it twice throws.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class CategoryViewBinder$Holder_ViewBinding implements Unbinder {
  private CategoryViewBinder.Holder target;

  @UiThread
  public CategoryViewBinder$Holder_ViewBinding(CategoryViewBinder.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", RelativeLayout.class);
    target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSeeMore = null;
    target.layout_parent = null;
    target.underLine = null;
  }
}
