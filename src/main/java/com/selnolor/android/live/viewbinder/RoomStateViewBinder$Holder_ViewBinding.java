/*
 * Connects a RoomStateViewBinder.Holder to its row by finding tv_state and storing it in the
 * holder; unbind sets it back to null. A missing or wrongly typed view makes the constructor
 * throw, and a second unbind throws because target is already null.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class RoomStateViewBinder$Holder_ViewBinding implements Unbinder {
  private RoomStateViewBinder.Holder target;

  public RoomStateViewBinder$Holder_ViewBinding(RoomStateViewBinder.Holder target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomStateViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
  }
}
