/*
 * Binds the complaint screen's radio group and submit text view. It looks them up in the window's
 * decor view unless another source view is given, and unbind clears both fields.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ChatComplainUserActivity_ViewBinding implements Unbinder {
  private ChatComplainUserActivity target;

  public ChatComplainUserActivity_ViewBinding(ChatComplainUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatComplainUserActivity_ViewBinding(ChatComplainUserActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_complain, "field 'radioGroup'", RadioGroup.class);
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit_complain, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatComplainUserActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.tvCommit = null;
  }
}
