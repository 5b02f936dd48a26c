/*
 * Finds the live-state tag, thumbnail, anchor name and audience count views of the followed-room
 * row's Holder and assigns them to its fields. unbind nulls them again and throws if repeated.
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
import com.selnolor.android.widget.LiveStateTag;

public class MyAttentionRoomViewBinder$Holder_ViewBinding implements Unbinder {
  private MyAttentionRoomViewBinder.Holder target;

  @UiThread
  public MyAttentionRoomViewBinder$Holder_ViewBinding(MyAttentionRoomViewBinder.Holder target,
      View source) {
    this.target = target;

    // The state tag must be a LiveStateTag. Any missing or retyped view fails here with an
    // exception naming the field.
    target.stateTag = Utils.findRequiredViewAsType(source, R.id.tag_live_state, "field 'stateTag'", LiveStateTag.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'tvAudienceCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionRoomViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.stateTag = null;
    target.ivThumb = null;
    target.tvAnchor = null;
    target.tvAudienceCount = null;
  }
}
