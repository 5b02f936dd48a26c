/*
 * Assigns and clears the avatar, live tag and name views of a
 * UserDetailAnchorListViewBinder.Holder, each found by id and checked for type in the row view.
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

public class UserDetailAnchorListViewBinder$Holder_ViewBinding implements Unbinder {
  private UserDetailAnchorListViewBinder.Holder target;

  @UiThread
  public UserDetailAnchorListViewBinder$Holder_ViewBinding(
      UserDetailAnchorListViewBinder.Holder target, View source) {
    this.target = target;

    target.civAnchorHeader = Utils.findRequiredViewAsType(source, R.id.civ_anchor_header, "field 'civAnchorHeader'", CircleImageView.class);
    // The live tag is also a CircleImageView, so the row layout must declare it with that class or
    // the lookup throws.
    target.civLivingTag = Utils.findRequiredViewAsType(source, R.id.civ_living_tag, "field 'civLivingTag'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailAnchorListViewBinder.Holder target = this.target;
    // target marks whether the binding is live; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAnchorHeader = null;
    target.civLivingTag = null;
    target.tvAnchorName = null;
  }
}
