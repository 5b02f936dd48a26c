/*
 * Connects the views of a search-result contact row to SearchGlobalContactViewBinder.Holder. The
 * constructor finds the avatar, name, nickname line and split line by id, and ButterKnife's
 * findRequired calls fail if a view is missing or of the wrong type. unbind nulls every field and
 * its own reference to the holder.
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

public class SearchGlobalContactViewBinder$Holder_ViewBinding implements Unbinder {
  private SearchGlobalContactViewBinder.Holder target;

  @UiThread
  public SearchGlobalContactViewBinder$Holder_ViewBinding(
      SearchGlobalContactViewBinder.Holder target, View source) {
    this.target = target;

    target.civContactHeadImg = Utils.findRequiredViewAsType(source, R.id.civ_contact_head_img, "field 'civContactHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.split_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalContactViewBinder.Holder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civContactHeadImg = null;
    target.tvName = null;
    target.tvNickName = null;
    target.line = null;
  }
}
