/*
 * ButterKnife view binding for the league-list holder: it assigns the name text, status marker and
 * parent layout from the row, and unbind sets them to null once.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BallFanMoreMainViewBinder$Holder_ViewBinding implements Unbinder {
  private BallFanMoreMainViewBinder.Holder target;

  public BallFanMoreMainViewBinder$Holder_ViewBinding(BallFanMoreMainViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // status is a plain View field, so it is looked up without a type check.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallFanMoreMainViewBinder.Holder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.status = null;
    target.layoutParent = null;
  }
}
