/*
 * Fills the five view fields of a FansListViewBinder.Holder from its item view and clears them on
 * unbind. Each lookup throws IllegalStateException if the item layout lacks the id or the view has
 * another class, so the layout and the Holder fields must stay in step.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class FansListViewBinder$Holder_ViewBinding implements Unbinder {
  private FansListViewBinder.Holder target;

  public FansListViewBinder$Holder_ViewBinding(FansListViewBinder.Holder target, View source) {
    this.target = target;

    target.civHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_user_header, "field 'civHeaderImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.btnFollowBack = Utils.findRequiredViewAsType(source, R.id.btn_follow_back, "field 'btnFollowBack'", AppCompatButton.class);
    // line is looked up as a plain View, so any view class is accepted for that id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    FansListViewBinder.Holder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeaderImg = null;
    target.tvUserName = null;
    target.tvFansCount = null;
    target.btnFollowBack = null;
    target.line = null;
  }
}
