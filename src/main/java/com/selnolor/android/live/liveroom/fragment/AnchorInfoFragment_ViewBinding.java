/*
 * Binds the seven profile views of the anchor info fragment from its root view, on top of the base
 * tab fragment's binding, and clears them again on unbind. Each lookup throws an
 * IllegalStateException if its id is missing from the layout or has an unexpected type. Click
 * handling for these views is set by the fragment itself in initViews.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.widget.ExpandTextView;
import com.hjq.shape.view.ShapeTextView;

public class AnchorInfoFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private AnchorInfoFragment target;

  public AnchorInfoFragment_ViewBinding(AnchorInfoFragment target, View source) {
    super(target, source);

    // Kept so unbind knows which fragment to clear; it becomes null after the first unbind.
    this.target = target;

    target.iconAnchor = Utils.findRequiredViewAsType(source, R.id.icon_anchor, "field 'iconAnchor'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvAnchorDesc = Utils.findRequiredViewAsType(source, R.id.tv_anchor_desc, "field 'tvAnchorDesc'", TextView.class);
    target.ivLevelLogo = Utils.findRequiredViewAsType(source, R.id.iv_anchor_level, "field 'ivLevelLogo'", ImageView.class);
    target.ivFollowState = Utils.findRequiredViewAsType(source, R.id.iv_follow_state, "field 'ivFollowState'", ImageView.class);
    target.expandedNotice = Utils.findRequiredViewAsType(source, R.id.expanded_notice, "field 'expandedNotice'", ExpandTextView.class);
    target.tvChatAnchor = Utils.findRequiredViewAsType(source, R.id.tv_chat_anchor, "field 'tvChatAnchor'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
    AnchorInfoFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconAnchor = null;
    target.tvAnchorName = null;
    target.tvAnchorDesc = null;
    target.ivLevelLogo = null;
    target.ivFollowState = null;
    target.expandedNotice = null;
    target.tvChatAnchor = null;

    // The base binding clears the tab views after this class has cleared its own fields.
    super.unbind();
  }
}
