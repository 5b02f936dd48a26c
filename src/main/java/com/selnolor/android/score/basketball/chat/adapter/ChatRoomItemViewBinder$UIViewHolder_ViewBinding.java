/*
 * Connects a chat message row holder to its layout and later releases it. The constructor finds
 * each required view in source by id, casts it to the field's type and stores it in tvMessage,
 * flItemLayout and layoutParent, and unbind clears those three fields. unbind works once per
 * binding: it nulls target first, so a second call throws IllegalStateException.
 */
package com.selnolor.android.score.basketball.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.somi.keyborad.GifTextView;

public class ChatRoomItemViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private ChatRoomItemViewBinder.UIViewHolder target;

  @UiThread
  public ChatRoomItemViewBinder$UIViewHolder_ViewBinding(ChatRoomItemViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifTextView.class);
    target.flItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_text_chat_layout, "field 'flItemLayout'", FrameLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomItemViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is caught by the check above.
    this.target = null;

    target.tvMessage = null;
    target.flItemLayout = null;
    target.layoutParent = null;
  }
}
