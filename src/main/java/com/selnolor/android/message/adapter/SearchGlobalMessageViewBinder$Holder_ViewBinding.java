/*
 * Assigns and clears the avatar, name and count views of a SearchGlobalMessageViewBinder.Holder.
 * All three are looked up by id with a type check in the row view.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class SearchGlobalMessageViewBinder$Holder_ViewBinding implements Unbinder {
  private SearchGlobalMessageViewBinder.Holder target;

  @UiThread
  public SearchGlobalMessageViewBinder$Holder_ViewBinding(SearchGlobalMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    target.civChatImg = Utils.findRequiredViewAsType(source, R.id.civ_chat_img, "field 'civChatImg'", CircleImageView.class);
    target.tvChatName = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tvChatName'", TextView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tvChatCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalMessageViewBinder.Holder target = this.target;
    // Clearing target first means a later unbind throws; the three fields are nulled afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civChatImg = null;
    target.tvChatName = null;
    target.tvChatCount = null;
  }
}
