/*
 * Binds the fourteen view fields of a MatchHolder to views found by id under a given root view,
 * and later clears them. Binding happens in the constructor, once the row layout exists. unbind
 * may run only once: it drops the holder reference before nulling the fields, so a second call
 * finds it gone and throws.
 */
package com.selnolor.android.data.select.adapter;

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

public class FBMatchScheduleViewBinder$MatchHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  private FBMatchScheduleViewBinder.MatchHolder target;

  @UiThread
  public FBMatchScheduleViewBinder$MatchHolder_ViewBinding(
          FBMatchScheduleViewBinder.MatchHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view against the given class. A
    // missing view or a wrong type throws, and the error message names the field using the
    // description string.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'",
            TextView.class);
    target.tvMatchState = Utils.findRequiredViewAsType(source, R.id.tv_match_state, "field 'tvMatchState'",
            TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'",
            TextView.class);
    target.tvHomeScore = Utils.findRequiredViewAsType(source, R.id.tv_score_home, "field 'tvHomeScore'",
            TextView.class);
    target.tvGuestScore = Utils.findRequiredViewAsType(source, R.id.tv_score_guest, "field 'tvGuestScore'",
            TextView.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_name_home_team, "field 'tvHomeName'",
            TextView.class);
    target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_name_guest_team, "field 'tvGuestName'",
            TextView.class);
    target.ivAddAttention = Utils.findRequiredViewAsType(source, R.id.iv_add_attention, "field 'ivAddAttention'",
            ImageView.class);
    // The three anchor slots must be CircleImageView in the layout, not a plain ImageView, or the
    // type check throws.
    target.ivAnchor1 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_1, "field 'ivAnchor1'",
            CircleImageView.class);
    target.ivAnchor2 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_2, "field 'ivAnchor2'",
            CircleImageView.class);
    target.ivAnchor3 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_3, "field 'ivAnchor3'",
            CircleImageView.class);
    target.llLiveAnchorInfo = Utils.findRequiredViewAsType(source, R.id.ll_live_anchor_info,
            "field 'llLiveAnchorInfo'", LinearLayout.class);
    target.llMatchTime = Utils.findRequiredViewAsType(source, R.id.ll_match_time, "field 'llMatchTime'",
            LinearLayout.class);
    target.tvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'tvLiveDate'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and clearing the field first means any later unbind call hits the null
    // check and throws.
    FBMatchScheduleViewBinder.MatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views while the holder object lives on. Any use of these
    // fields after this point finds null.
    target.tvTag = null;
    target.tvMatchState = null;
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
