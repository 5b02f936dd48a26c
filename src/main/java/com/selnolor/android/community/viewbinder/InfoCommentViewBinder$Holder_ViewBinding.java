/*
 * Connects an InfoCommentViewBinder.Holder to the views of its comment row by id, and later clears
 * those links. The constructor looks up each view under the source view and writes it into the
 * matching package-private field of the holder. unbind nulls the same fields and may run only once
 * per instance.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.somi.keyborad.GifTextView;

public class InfoCommentViewBinder$Holder_ViewBinding implements Unbinder {
  private InfoCommentViewBinder.Holder target;

  public InfoCommentViewBinder$Holder_ViewBinding(InfoCommentViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the source view or the view is not of the
    // stated class, and the message names the field.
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
  public void unbind() {
    InfoCommentViewBinder.Holder target = this.target;
    // A second unbind call fails here, because target is cleared on the first call before the
    // fields are.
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
