/*
 * Connects the three view fields of WelComeItemViewBinder.Holder to views in the inflated item
 * layout and clears them again on unbind. findRequiredViewAsType throws when an id is missing or
 * has a different view type, so the layout must contain all three ids.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class WelComeItemViewBinder$Holder_ViewBinding implements Unbinder {
  private WelComeItemViewBinder.Holder target;

  public WelComeItemViewBinder$Holder_ViewBinding(WelComeItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.flItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_welcome_chat_layout, "field 'flItemLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WelComeItemViewBinder.Holder target = this.target;
    // Calling unbind twice throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;
    target.layoutParent = null;
    target.flItemLayout = null;
  }
}
