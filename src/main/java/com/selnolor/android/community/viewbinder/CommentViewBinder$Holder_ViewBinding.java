/*
 * Fills the nine view fields of a CommentViewBinder.Holder from its inflated row and clears them
 * again later. The constructor looks up each view by resource id under source, using Butter
 * Knife's required lookups, which fail if a view is missing or has the wrong type. unbind nulls
 * the stored target first and then every field. A second call therefore finds the target already
 * null and throws, so each instance supports one bind followed by at most one unbind.
 */
package com.selnolor.android.community.viewbinder;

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

public class CommentViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; null means unbind has already run.
   */
  private CommentViewBinder.Holder target;

  @UiThread
  public CommentViewBinder$Holder_ViewBinding(CommentViewBinder.Holder target, View source) {
    this.target = target;

    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewBinder.Holder target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconUser = null;
    target.tvNickName = null;
    target.tvComment = null;
    target.cutLine = null;
    target.tvTime = null;
    target.layoutReply = null;
    target.tvCommentCount = null;
    target.tvLike = null;
    target.tvReport = null;
  }
}
