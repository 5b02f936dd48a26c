/*
 * Attaches the four views of a MessageContactHeaderItemViewBinder.Holder by looking them up by id
 * in the header's root view, and clears them on unbind. The constructor has to run before the
 * holder's fields are used. unbind succeeds only once, because it nulls target first and a
 * repeated call then throws IllegalStateException.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class MessageContactHeaderItemViewBinder$Holder_ViewBinding implements Unbinder {
  private MessageContactHeaderItemViewBinder.Holder target;

  public MessageContactHeaderItemViewBinder$Holder_ViewBinding(MessageContactHeaderItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing from the layout
    // or the view is not of the requested type. That error points straight at a layout that no
    // longer matches the holder.
    target.ivHeaderPic = Utils.findRequiredViewAsType(source, R.id.iv_header_pic, "field 'ivHeaderPic'", ImageView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tvHeaderName'", TextView.class);
    target.llGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_group_layout, "field 'llGroupLayout'", LinearLayout.class);
    target.llGroupMessage = Utils.findRequiredViewAsType(source, R.id.ll_group_message, "field 'llGroupMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageContactHeaderItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderPic = null;
    target.tvHeaderName = null;
    target.llGroupLayout = null;
    target.llGroupMessage = null;
  }
}
