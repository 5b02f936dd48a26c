/*
 * Connects the activity's annotated view fields to views found under a root view, and clears them
 * again. The one-argument constructor uses the window's decor view as that root. Each lookup
 * throws if the id is missing or the view is not of the expected class, and the quoted field name
 * appears in the error. unbind nulls every field it set and works only once.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.somi.keyborad.GifTextView;

public class FeedbackMessageDetailsActivity_ViewBinding implements Unbinder {
  private FeedbackMessageDetailsActivity target;

  /**
   * The decor view holds the views only after the layout is set, so binding must come after
   * setContentView or the required lookups throw.
   */
  public FeedbackMessageDetailsActivity_ViewBinding(FeedbackMessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackMessageDetailsActivity_ViewBinding(FeedbackMessageDetailsActivity target,
      View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvMessageContent'", GifTextView.class);
    target.llFeedbackImgLayout = Utils.findRequiredViewAsType(source, R.id.ll_feedback_img, "field 'llFeedbackImgLayout'", LinearLayout.class);
    target.ivFeedbackImg1 = Utils.findRequiredViewAsType(source, R.id.iv_feedback_img1, "field 'ivFeedbackImg1'", ImageView.class);
    target.ivFeedbackImg2 = Utils.findRequiredViewAsType(source, R.id.iv_feedback_img2, "field 'ivFeedbackImg2'", ImageView.class);
    target.ivFeedbackImg3 = Utils.findRequiredViewAsType(source, R.id.iv_feedback_img3, "field 'ivFeedbackImg3'", ImageView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", GifTextView.class);
  }

  @Override
  public void unbind() {
    FeedbackMessageDetailsActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call is caught by the check above.
    this.target = null;

    target.tvUserName = null;
    target.tvDate = null;
    target.tvMessageContent = null;
    target.llFeedbackImgLayout = null;
    target.ivFeedbackImg1 = null;
    target.ivFeedbackImg2 = null;
    target.ivFeedbackImg3 = null;
    target.tvReplyContent = null;
  }
}
