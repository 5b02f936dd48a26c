/*
 * Fills each view field of a ReplyViewBinder.Holder from the inflated reply row by id and clears
 * them again in unbind. The constructor runs on the UI thread; a second unbind throws because the
 * target has already been released.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.somi.keyborad.GifTextView;

public class ReplyViewBinder$Holder_ViewBinding implements Unbinder {
  private ReplyViewBinder.Holder target;

  @UiThread
  public ReplyViewBinder$Holder_ViewBinding(ReplyViewBinder.Holder target, View source) {
    this.target = target;

    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The layout view must be a GifTextView, otherwise the lookup fails naming field 'tvComment'.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", GifTextView.class);
    // cutLine is typed as plain View, so it is looked up without a class check.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyViewBinder.Holder target = this.target;
    // Throws on a repeated unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconUser = null;
    target.tvLike = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvComment = null;
    target.cutLine = null;
  }
}
