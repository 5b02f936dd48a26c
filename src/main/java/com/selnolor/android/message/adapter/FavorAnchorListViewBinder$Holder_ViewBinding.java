/*
 * Copies the eight row views of a FavorAnchorListViewBinder.Holder into its fields from the given
 * item view and nulls them again on unbind. A lookup throws IllegalStateException when an id is
 * missing or the view's class differs; for example civ_living must be a CircleImageView, and
 * tv_anchor_number a TextView. The Holder's annotated fields and the row layout therefore have to
 * change together.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class FavorAnchorListViewBinder$Holder_ViewBinding implements Unbinder {
  private FavorAnchorListViewBinder.Holder target;

  public FavorAnchorListViewBinder$Holder_ViewBinding(FavorAnchorListViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvAnchorNumber = Utils.findRequiredViewAsType(source, R.id.tv_anchor_number, "field 'tvAnchorNumber'", TextView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.civHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_user_header, "field 'civHeaderImg'", CircleImageView.class);
    target.civLiving = Utils.findRequiredViewAsType(source, R.id.civ_living, "field 'civLiving'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLivingContent = Utils.findRequiredViewAsType(source, R.id.tv_living_content, "field 'tvLivingContent'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    // line is looked up as a plain View, so any view class is accepted for that id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    FavorAnchorListViewBinder.Holder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnchorNumber = null;
    target.ivMedal = null;
    target.civHeaderImg = null;
    target.civLiving = null;
    target.tvUserName = null;
    target.tvLivingContent = null;
    target.tvFansCount = null;
    target.line = null;
  }
}
