/*
 * Binds two views into a ChatRoomFragment. It finds the delete button and the send-emoji view in
 * the source view, stores them in the fragment's fields, and sends clicks on both to the
 * fragment's onViewClicked. The two views are kept here so that unbind can detach their listeners.
 * unbind clears the fragment's fields and may run only once.
 */
package com.selnolor.android.score.basketball.chat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  private ChatRoomFragment target;

  private View view7f090213;

  private View view7f090939;

  public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so both ids must exist in
    // the inflated source view.
    view = Utils.findRequiredView(source, R.id.delete_emj, "field 'deleteEmj' and method 'onViewClicked'");
    target.deleteEmj = Utils.castView(view, R.id.delete_emj, "field 'deleteEmj'", ImageView.class);
    view7f090213 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_emoji_icon, "field 'sendEmojiIcon' and method 'onViewClicked'");
    target.sendEmojiIcon = Utils.castView(view, R.id.send_emoji_icon, "field 'sendEmojiIcon'", TextView.class);
    view7f090939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomFragment target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteEmj = null;
    target.sendEmojiIcon = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090939.setOnClickListener(null);
    view7f090939 = null;
  }
}
