/*
 * Connects the welcome row holder to its layout: the constructor finds the required userName,
 * layout_parent and fl_welcome_chat_layout views in source by id and casts each to its field's
 * type. unbind nulls those three fields and the target; because target is cleared first, a second
 * call throws IllegalStateException.
 */
package com.selnolor.android.score.basketball.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ChatRoomWelcomeViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private ChatRoomWelcomeViewBinder.UIViewHolder target;

  @UiThread
  public ChatRoomWelcomeViewBinder$UIViewHolder_ViewBinding(
      ChatRoomWelcomeViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.flItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_welcome_chat_layout, "field 'flItemLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomWelcomeViewBinder.UIViewHolder target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.layoutParent = null;
    target.flItemLayout = null;
  }
}
