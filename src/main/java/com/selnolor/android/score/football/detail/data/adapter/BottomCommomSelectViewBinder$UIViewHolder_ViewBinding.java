/*
 * Wires the title TextView of a BottomCommomSelectViewBinder holder to R.id.title and clears it
 * again on unbind.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BottomCommomSelectViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private BottomCommomSelectViewBinder.UIViewHolder target;

  public BottomCommomSelectViewBinder$UIViewHolder_ViewBinding(BottomCommomSelectViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view has no R.id.title or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomCommomSelectViewBinder.UIViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
