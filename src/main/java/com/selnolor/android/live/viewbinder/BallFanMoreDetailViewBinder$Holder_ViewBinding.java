/*
 * ButterKnife view binding for the fan-detail holder: the constructor assigns three required views
 * from the row layout to the holder, and unbind sets them to null once.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BallFanMoreDetailViewBinder$Holder_ViewBinding implements Unbinder {
  private BallFanMoreDetailViewBinder.Holder target;

  public BallFanMoreDetailViewBinder$Holder_ViewBinding(BallFanMoreDetailViewBinder.Holder target,
      View source) {
    this.target = target;

    // Throws if any id is missing from the layout or points to a view of another type, naming the
    // field in the message.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallFanMoreDetailViewBinder.Holder target = this.target;
    // Guards against a second unbind, which throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
