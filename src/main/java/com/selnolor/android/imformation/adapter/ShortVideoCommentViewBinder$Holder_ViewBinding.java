/*
 * Connects the eight views of a ShortVideoCommentViewBinder.Holder to views found under a root
 * view, and sets them back to null on unbind. Each lookup passes its field name as the
 * description, so a missing or wrongly typed id in the row layout is reported by field. unbind
 * drops the holder reference before clearing, so it may run only once per binding.
 */
package com.selnolor.android.imformation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.somi.keyborad.GifTextView;

public class ShortVideoCommentViewBinder$Holder_ViewBinding implements Unbinder {
  private ShortVideoCommentViewBinder.Holder target;

  @UiThread
  public ShortVideoCommentViewBinder$Holder_ViewBinding(ShortVideoCommentViewBinder.Holder target,
      View source) {
    this.target = target;

    // iconUser and tvComment are typed as the app's CircleImageView and GifTextView, so the layout
    // must use those view classes for these ids or the lookup fails.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
    // cutLine is taken as a plain View with no type check, so any view class is accepted for this
    // id.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoCommentViewBinder.Holder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder no longer hold the row's views once it is unbound.
    target.iconUser = null;
    target.tvNickName = null;
    target.tvComment = null;
    target.cutLine = null;
    target.tvTime = null;
    target.layoutReply = null;
    target.tvCommentCount = null;
    target.tvLike = null;
  }
}
