/*
 * Fills each view field of a MyCommentItemViewBinder.Holder with the child of the item layout that
 * has the matching id, and clears the same six fields on unbind. Calling unbind a second time
 * throws, because target is emptied on the first call.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.somi.keyborad.GifTextView;

public class MyCommentItemViewBinder$Holder_ViewBinding implements Unbinder {
  private MyCommentItemViewBinder.Holder target;

  /**
   * Must run on the main thread, since it reads views from the inflated layout.
   */
  @UiThread
  public MyCommentItemViewBinder$Holder_ViewBinding (MyCommentItemViewBinder.Holder target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view is not of the given class; the quoted
    // field name goes into the error message.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Both tv_title and tv_content in item_my_comment must be GifTextView instances, or these
    // casts fail when the item is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", GifTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", GifTextView.class);
  }

  @Override
  public void unbind () {
    MyCommentItemViewBinder.Holder target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconUser = null;
    target.ivDelete = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
