/*
 * Connects a BallFanViewBinder.Holder to the four views of its item layout, and later detaches
 * them. The constructor stores each view found in source into the holder field of the same role.
 * unbind nulls those fields and the target reference.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BallFanViewBinder$Holder_ViewBinding implements Unbinder {
  private BallFanViewBinder.Holder target;

  @UiThread
  public BallFanViewBinder$Holder_ViewBinding(BallFanViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup searches source by id and throws if the view is missing or is not of the given
    // class. The quoted text names the field in that error.
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.imageLogoBg = Utils.findRequiredViewAsType(source, R.id.image_logo_bg, "field 'imageLogoBg'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallFanViewBinder.Holder target = this.target;
    // Because target is cleared just below, a second unbind call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageStatus = null;
    target.tvTeamName = null;
    target.imageLogoBg = null;
    target.imageLogo = null;
  }
}
