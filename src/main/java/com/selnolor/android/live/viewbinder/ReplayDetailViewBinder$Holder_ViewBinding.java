/*
 * Connects a ReplayDetailViewBinder.Holder to its row by finding the text view and storing it in
 * the holder; unbind sets that field back to null. A missing id or a view of another type makes
 * the constructor throw, and a second unbind throws because target is already cleared.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ReplayDetailViewBinder$Holder_ViewBinding implements Unbinder {
  private ReplayDetailViewBinder.Holder target;

  public ReplayDetailViewBinder$Holder_ViewBinding(ReplayDetailViewBinder.Holder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplayDetailViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
