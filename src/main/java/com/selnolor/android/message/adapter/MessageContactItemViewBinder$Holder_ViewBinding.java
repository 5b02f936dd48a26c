/*
 * Connects the views of a contact row to MessageContactItemViewBinder.Holder and later releases
 * them. The constructor finds the avatar, name, online label and divider by id and assigns them to
 * the holder's fields. ButterKnife's findRequired calls fail when a view is missing. unbind nulls
 * those fields together with its own reference to the holder.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class MessageContactItemViewBinder$Holder_ViewBinding implements Unbinder {
  private MessageContactItemViewBinder.Holder target;

  @UiThread
  public MessageContactItemViewBinder$Holder_ViewBinding(MessageContactItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.civContactHeadImg = Utils.findRequiredViewAsType(source, R.id.civ_contact_head_img, "field 'civContactHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageContactItemViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civContactHeadImg = null;
    target.tvName = null;
    target.tv_online = null;
    target.cutLine = null;
  }
}
