/*
 * Binds the nineteen views of a CommentContentViewBinder.Holder from its inflated item layout and
 * later clears them. The constructor looks up each view by id under the given root and writes it
 * straight into the holder's package-visible fields. unbind releases those references once and
 * refuses a second call.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.widget.RichGifTextView;

public class CommentContentViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is set to null there to mark the bindings as
   * cleared.
   */
  private CommentContentViewBinder.Holder target;

  public CommentContentViewBinder$Holder_ViewBinding(CommentContentViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is absent under
    // source or the view is not of the given class. A layout change that drops or retypes a view
    // therefore fails here, when the holder is created, rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichGifTextView.class);
    // The two separator lines are bound as plain View, so only the presence check applies and no
    // cast is made.
    target.tvStatesCutLineTop = Utils.findRequiredView(source, R.id.tv_states_cut_line_top, "field 'tvStatesCutLineTop'");
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.tvStatesCutLineBottom = Utils.findRequiredView(source, R.id.tv_states_cut_line_bottom, "field 'tvStatesCutLineBottom'");
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", FrameLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", FrameLayout.class);
    target.tvFriendCircle = Utils.findRequiredViewAsType(source, R.id.tv_friend_circle, "field 'tvFriendCircle'", FrameLayout.class);
    target.flLike = Utils.findRequiredViewAsType(source, R.id.fl_like, "field 'flLike'", FrameLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.ivCircleLogo = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'ivCircleLogo'", ImageView.class);
    // The field tvCircleName is bound to the id tv_circle, so the field name and the id differ
    // here.
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircleName'", TextView.class);
    target.llCircleType = Utils.findRequiredViewAsType(source, R.id.ll_circle_type, "field 'llCircleType'", LinearLayout.class);
    target.ivExamineState = Utils.findRequiredViewAsType(source, R.id.iv_examine_state, "field 'ivExamineState'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentContentViewBinder.Holder target = this.target;
    // A second call finds target already null and throws, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the holder object itself is still
    // referenced.
    target.tvTitle = null;
    target.iconUser = null;
    target.tvBtnAddAttention = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvStatesCutLineTop = null;
    target.tvStates = null;
    target.tvStatesCutLineBottom = null;
    target.tvReport = null;
    target.tvWechat = null;
    target.tvFriendCircle = null;
    target.flLike = null;
    target.tvLike = null;
    target.tvWatchCount = null;
    target.ivCircleLogo = null;
    target.tvCircleName = null;
    target.llCircleType = null;
    target.ivExamineState = null;
  }
}
