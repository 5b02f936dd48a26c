/*
 * Looks up every view that the anchor-match row's Holder declares inside the inflated row, stores
 * each one in the matching Holder field, and later clears those fields. The constructor does all
 * the lookups at once against the source view. unbind must come after the constructor and may run
 * only once, because it nulls target and throws on a second call.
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

public class MatchOfAnchorItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private MatchOfAnchorItemViewBinder.Holder target;

  @UiThread
  public MatchOfAnchorItemViewBinder$Holder_ViewBinding(MatchOfAnchorItemViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that quotes the given field description when the ID is
    // absent from the layout or the view has another type. If the layout drops or retypes any of
    // these twelve views, the row breaks when the binding is created, not later during a bind.
    target.tvHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tvHomeTeam'", TextView.class);
    target.tvGuestTeam = Utils.findRequiredViewAsType(source, R.id.tv_guest_team, "field 'tvGuestTeam'", TextView.class);
    target.tvMatchTag = Utils.findRequiredViewAsType(source, R.id.tv_match_tag, "field 'tvMatchTag'", TextView.class);
    target.ivReservedBtn = Utils.findRequiredViewAsType(source, R.id.iv_reserved_btn, "field 'ivReservedBtn'", ImageView.class);
    target.ivHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'ivHomeLogo'", ImageView.class);
    target.ivAwayLogo = Utils.findRequiredViewAsType(source, R.id.iv_away_logo, "field 'ivAwayLogo'", ImageView.class);
    target.ivAnchor1 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_1, "field 'ivAnchor1'", CircleImageView.class);
    target.ivAnchor2 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_2, "field 'ivAnchor2'", CircleImageView.class);
    target.ivAnchor3 = Utils.findRequiredViewAsType(source, R.id.iv_anchor_3, "field 'ivAnchor3'", CircleImageView.class);
    target.tvAnchorNum = Utils.findRequiredViewAsType(source, R.id.tv_anchor_num, "field 'tvAnchorNum'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.llAnchorList = Utils.findRequiredViewAsType(source, R.id.ll_anchor_list, "field 'llAnchorList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind fail fast with IllegalStateException
    // instead of writing into the holder again.
    MatchOfAnchorItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.tvHomeTeam = null;
    target.tvGuestTeam = null;
    target.tvMatchTag = null;
    target.ivReservedBtn = null;
    target.ivHomeLogo = null;
    target.ivAwayLogo = null;
    target.ivAnchor1 = null;
    target.ivAnchor2 = null;
    target.ivAnchor3 = null;
    target.tvAnchorNum = null;
    target.tvMatchTime = null;
    target.llAnchorList = null;
  }
}
