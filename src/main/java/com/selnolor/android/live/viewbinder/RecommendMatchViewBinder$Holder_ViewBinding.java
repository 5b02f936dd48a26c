/*
 * Wires each view field of a RecommendMatchViewBinder.Holder to its view in the match card layout,
 * looking each one up by id and casting it to the field's type, and sets them back to null on
 * unbind. Every lookup is required, so a card layout missing any id fails when the holder is
 * built. unbind may be called once per instance.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class RecommendMatchViewBinder$Holder_ViewBinding implements Unbinder {
  private RecommendMatchViewBinder.Holder target;

  @UiThread
  public RecommendMatchViewBinder$Holder_ViewBinding(RecommendMatchViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted text is used only in ButterKnife's error message if this id is missing or has the
    // wrong type.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The score fields use the ids tv_score_home and tv_score_guest, whose word order differs from
    // the field names. A renamed id must be changed here and in the @BindView annotations.
    target.tvHomeScore = Utils.findRequiredViewAsType(source, R.id.tv_score_home, "field 'tvHomeScore'", TextView.class);
    target.tvGuestScore = Utils.findRequiredViewAsType(source, R.id.tv_score_guest, "field 'tvGuestScore'", TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_name_home_team, "field 'tvHomeName'", TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_name_guest_team, "field 'tvGuestName'", TextView.class);
    target.ivAddAttention = Utils.findRequiredViewAsType(source, R.id.iv_add_attention, "field 'ivAddAttention'", ImageView.class);
    // The three anchor avatar fields are cast to the app's CircleImageView, so those ids must
    // point to that widget in the layout.
    target.ivAnchor1 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_1, "field 'ivAnchor1'", CircleImageView.class);
    target.ivAnchor2 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_2, "field 'ivAnchor2'", CircleImageView.class);
    target.ivAnchor3 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_3, "field 'ivAnchor3'", CircleImageView.class);
    // The two LinearLayout containers are bound as well, so the binder can show or hide a whole
    // group of views at once.
    target.llLiveAnchorInfo = Utils.findRequiredViewAsType(source, R.id.ll_live_anchor_info, "field 'llLiveAnchorInfo'", LinearLayout.class);
    target.llMatchTime = Utils.findRequiredViewAsType(source, R.id.ll_match_time, "field 'llMatchTime'", LinearLayout.class);
    target.tvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'tvLiveDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMatchViewBinder.Holder target = this.target;
    // this.target is nulled before the fields, so a repeated unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.tvState = null;
    target.tvHomeScore = null;
    target.tvGuestScore = null;
    target.tvHomeName = null;
    target.tvGuestName = null;
    target.ivAddAttention = null;
    target.ivAnchor1 = null;
    target.ivAnchor2 = null;
    target.ivAnchor3 = null;
    target.llLiveAnchorInfo = null;
    target.llMatchTime = null;
    target.tvLiveDate = null;
  }
}
