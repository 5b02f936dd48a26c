/*
 * Binds the holder's tvEvent to the tv_event TextView and its cutLine to the line view of the item
 * layout. The text view is type-checked; the line is not. unbind clears both fields and the
 * target, and it throws if the bindings were already cleared.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class EventLiveItemViewBinder$Holder_ViewBinding implements Unbinder {
  private EventLiveItemViewBinder.Holder target;

  @UiThread
  public EventLiveItemViewBinder$Holder_ViewBinding(EventLiveItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EventLiveItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvent = null;
    target.cutLine = null;
  }
}
