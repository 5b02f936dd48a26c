/*
 * Fills the view fields of a ShortVideoHeaderCommentViewBinder.Holder from its inflated row, and
 * clears them again on unbind. The constructor must run with the row view before the holder shows
 * any data. After unbind, every view field of the holder is null.
 */
package com.selnolor.android.imformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.somi.keyborad.GifTextView;

public class ShortVideoHeaderCommentViewBinder$Holder_ViewBinding implements Unbinder {
  private ShortVideoHeaderCommentViewBinder.Holder target;

  @UiThread
  public ShortVideoHeaderCommentViewBinder$Holder_ViewBinding(
      ShortVideoHeaderCommentViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id, or if the view is not of the given
    // class; the quoted field name goes into that error message.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoHeaderCommentViewBinder.Holder target = this.target;
    // Clearing the target first means a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconUser = null;
    target.tvLike = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvComment = null;
  }
}
