/*
 * Binds the holder's eventIconLayout field to the flow_layout view of its item, checking that the
 * view exists and is a TagFlowLayout. unbind clears that field and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EventIconDescViewBinder$Holder_ViewBinding implements Unbinder {
  private EventIconDescViewBinder.Holder target;

  @UiThread
  public EventIconDescViewBinder$Holder_ViewBinding(EventIconDescViewBinder.Holder target,
      View source) {
    this.target = target;

    target.eventIconLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'eventIconLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventIconDescViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventIconLayout = null;
  }
}
