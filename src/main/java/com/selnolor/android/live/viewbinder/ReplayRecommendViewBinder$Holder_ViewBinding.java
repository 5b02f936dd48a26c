/*
 * Connects a ReplayRecommendViewBinder.Holder to its row by finding the layout_parent frame and
 * the text view and storing them in the holder; unbind sets both back to null. A missing id or a
 * view of the wrong type makes the constructor throw, and calling unbind twice throws because
 * target is already cleared. The holder's divider field is not touched here.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ReplayRecommendViewBinder$Holder_ViewBinding implements Unbinder {
  private ReplayRecommendViewBinder.Holder target;

  public ReplayRecommendViewBinder$Holder_ViewBinding(ReplayRecommendViewBinder.Holder target,
      View source) {
    this.target = target;

    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", FrameLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplayRecommendViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParent = null;
    target.text = null;
  }
}
