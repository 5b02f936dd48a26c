/*
 * Looks up and stores the views of a CommunityInfoViewBinder.Holder from an inflated post row, and
 * clears them again. The constructor fills all twelve Holder fields from the source view. unbind()
 * drops the target and nulls the same fields, so it can run only once per binding object.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.somi.keyborad.GifTextView;

public class CommunityInfoViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * The Holder being filled. It is set to null by unbind(), and that null is how a repeated unbind
   * is detected.
   */
  private CommunityInfoViewBinder.Holder target;

  @UiThread
  public CommunityInfoViewBinder$Holder_ViewBinding(CommunityInfoViewBinder.Holder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at once if R.id.icon_user is not in the layout
    // or is not a CircleImageView. The quoted field name is only used in that error message.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'ivCircleLogo'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The title is typed as GifTextView, so the layout's tv_title view must be that class or a
    // subclass.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", GifTextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", FrameLayout.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llCircleType = Utils.findRequiredViewAsType(source, R.id.ll_circle_type, "field 'llCircleType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityInfoViewBinder.Holder target = this.target;
    // A second unbind() call throws here instead of silently nulling fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the object is marked unbound even if a
    // later line throws.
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
  }
}
