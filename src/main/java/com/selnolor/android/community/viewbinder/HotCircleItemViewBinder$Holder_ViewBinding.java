/*
 * Fills the two views of a HotCircleItemViewBinder.Holder from its inflated layout and clears them
 * on unbind(). unbind() also drops the target, so it can run only once.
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

public class HotCircleItemViewBinder$Holder_ViewBinding implements Unbinder {
  private HotCircleItemViewBinder.Holder target;

  @UiThread
  public HotCircleItemViewBinder$Holder_ViewBinding(HotCircleItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // The field named icon is bound to R.id.iv_circle_logo. Butter Knife fails at once if that
    // view is missing or is not an ImageView.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'icon'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCircleItemViewBinder.Holder target = this.target;
    // A repeated unbind() throws here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvCircleName = null;
  }
}
