/*
 * Connects an InfoDetailCircleViewBinder.Holder to the five views of its circle row and clears
 * them again. The constructor finds each view by id under the source view and throws, naming the
 * field, if one is missing or of the wrong class. unbind nulls the same fields and throws if
 * called a second time.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class InfoDetailCircleViewBinder$Holder_ViewBinding implements Unbinder {
  private InfoDetailCircleViewBinder.Holder target;

  public InfoDetailCircleViewBinder$Holder_ViewBinding(InfoDetailCircleViewBinder.Holder target, View source) {
    this.target = target;

    target.ivLogoCircle = Utils.findRequiredViewAsType(source, R.id.iv_logo_circle, "field 'ivLogoCircle'", ImageView.class);
    target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvCircleDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tvCircleDesc'", TextView.class);
    target.tvCirclePopularityInfo = Utils.findRequiredViewAsType(source, R.id.tv_circle_popularity_info, "field 'tvCirclePopularityInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoDetailCircleViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above detect a repeated unbind.
    this.target = null;

    target.ivLogoCircle = null;
    target.tvEnterCircle = null;
    target.tvCircleName = null;
    target.tvCircleDesc = null;
    target.tvCirclePopularityInfo = null;
  }
}
