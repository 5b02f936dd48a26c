/*
 * Wires the views of one user-space post row into a UserSpacePostListViewBinder.Holder, and later
 * releases them. The constructor looks up each required view in the inflated source by resource id
 * and assigns it, cast to its declared type, to the matching holder field. unbind clears those
 * same fields and the stored target, so the holder stops referencing the row's views. A binding
 * instance can be unbound once; a second call fails.
 */
package com.selnolor.android.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.somi.keyborad.GifTextView;

public class UserSpacePostListViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserSpacePostListViewBinder.Holder target;

  /**
   * Must be given the row view whose layout defines every id below, because each lookup is
   * required, not optional.
   */
  public UserSpacePostListViewBinder$Holder_ViewBinding(UserSpacePostListViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted field description goes into the error that findRequiredViewAsType raises when the
    // id is missing or the view has the wrong type, which makes a layout mismatch fail here at
    // bind time.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'ivCircleLogo'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", GifTextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", FrameLayout.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llCircleType = Utils.findRequiredViewAsType(source, R.id.ll_circle_type, "field 'llCircleType'", LinearLayout.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copy to a local first so the field can be cleared before the holder's fields are nulled.
    UserSpacePostListViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes the check above throw on any later unbind of this instance.
    this.target = null;

    target.iconUser = null;
    target.ivMore = null;
    target.ivCircleLogo = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.picLayout = null;
    target.tvCircle = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvLike = null;
    target.llCircleType = null;
    target.ivChecked = null;
  }
}
