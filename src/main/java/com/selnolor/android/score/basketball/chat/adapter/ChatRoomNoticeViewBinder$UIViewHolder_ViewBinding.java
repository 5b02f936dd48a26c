/*
 * Connects the notice row holder to its layout: the constructor finds the required content view in
 * source by id as a TextView, and unbind nulls that field. unbind clears target before the field,
 * so calling it a second time throws IllegalStateException instead of clearing twice.
 */
package com.selnolor.android.score.basketball.chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ChatRoomNoticeViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private ChatRoomNoticeViewBinder.UIViewHolder target;

  @UiThread
  public ChatRoomNoticeViewBinder$UIViewHolder_ViewBinding(
      ChatRoomNoticeViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomNoticeViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
