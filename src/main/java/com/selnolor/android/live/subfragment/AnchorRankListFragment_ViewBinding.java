/*
 * Binds AnchorRankListFragment's views with Butter Knife. The constructor finds each of the 23
 * annotated fields in the inflated source view and assigns it to the fragment, and unbind sets
 * them all back to null. findRequiredViewAsType throws when an id is missing or the view has a
 * different type, and the quoted field name appears in that error. Each binding can be cleared
 * only once.
 */
package com.selnolor.android.live.subfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.widget.LiveStateTag;

public class AnchorRankListFragment_ViewBinding implements Unbinder {
  private AnchorRankListFragment target;

  public AnchorRankListFragment_ViewBinding(AnchorRankListFragment target, View source) {
    this.target = target;

    // The class argument checks the found view's type before it is assigned to the typed field.
    target.rlTopRankLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_rank_layout, "field 'rlTopRankLayout'", RelativeLayout.class);
    target.tvRankTime = Utils.findRequiredViewAsType(source, R.id.tv_rank_time, "field 'tvRankTime'", TextView.class);
    target.ivFirstAnchor = Utils.findRequiredViewAsType(source, R.id.iv_first_anchor, "field 'ivFirstAnchor'", CircleImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_nickname, "field 'tvFirstName'", TextView.class);
    target.tvFirstFansNum = Utils.findRequiredViewAsType(source, R.id.tv_first_fans_num, "field 'tvFirstFansNum'", TextView.class);
    target.btnFirstState = Utils.findRequiredViewAsType(source, R.id.btn_first_follow_state, "field 'btnFirstState'", ImageView.class);
    target.ivFirstGrade = Utils.findRequiredViewAsType(source, R.id.iv_first_anchor_grade, "field 'ivFirstGrade'", ImageView.class);
    target.ivSecondAnchor = Utils.findRequiredViewAsType(source, R.id.iv_second_anchor, "field 'ivSecondAnchor'", CircleImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_nickname, "field 'tvSecondName'", TextView.class);
    target.tvSecondFansNum = Utils.findRequiredViewAsType(source, R.id.tv_second_fans_num, "field 'tvSecondFansNum'", TextView.class);
    target.btnSecondState = Utils.findRequiredViewAsType(source, R.id.btn_second_follow_state, "field 'btnSecondState'", ImageView.class);
    target.ivSecondGrade = Utils.findRequiredViewAsType(source, R.id.iv_second_anchor_grade, "field 'ivSecondGrade'", ImageView.class);
    target.ivThirdAnchor = Utils.findRequiredViewAsType(source, R.id.iv_third_anchor, "field 'ivThirdAnchor'", CircleImageView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_nickname, "field 'tvThirdName'", TextView.class);
    target.tvThirdFansNum = Utils.findRequiredViewAsType(source, R.id.tv_third_fans_num, "field 'tvThirdFansNum'", TextView.class);
    target.btnThirdState = Utils.findRequiredViewAsType(source, R.id.btn_third_follow_state, "field 'btnThirdState'", ImageView.class);
    target.ivThirdGrade = Utils.findRequiredViewAsType(source, R.id.iv_third_anchor_grade, "field 'ivThirdGrade'", ImageView.class);
    target.llThirdAnchor = Utils.findRequiredViewAsType(source, R.id.ll_third_anchor, "field 'llThirdAnchor'", LinearLayout.class);
    target.llFirstAnchor = Utils.findRequiredViewAsType(source, R.id.ll_first_anchor, "field 'llFirstAnchor'", LinearLayout.class);
    target.llSecondAnchor = Utils.findRequiredViewAsType(source, R.id.ll_second_anchor, "field 'llSecondAnchor'", LinearLayout.class);
    target.firstLiveTag = Utils.findRequiredViewAsType(source, R.id.live_first_state_tag, "field 'firstLiveTag'", LiveStateTag.class);
    target.secondLiveTag = Utils.findRequiredViewAsType(source, R.id.live_second_state_tag, "field 'secondLiveTag'", LiveStateTag.class);
    target.thirdLiveTag = Utils.findRequiredViewAsType(source, R.id.live_third_state_tag, "field 'thirdLiveTag'", LiveStateTag.class);
  }

  /**
   * Releases every view reference so the views can be garbage-collected while the fragment object
   * lives on. Fragment code that reads these fields after this call gets null.
   */
  @Override
  public void unbind() {
    AnchorRankListFragment target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which is what makes the check above
    // catch repeated calls.
    this.target = null;

    target.rlTopRankLayout = null;
    target.tvRankTime = null;
    target.ivFirstAnchor = null;
    target.tvFirstName = null;
    target.tvFirstFansNum = null;
    target.btnFirstState = null;
    target.ivFirstGrade = null;
    target.ivSecondAnchor = null;
    target.tvSecondName = null;
    target.tvSecondFansNum = null;
    target.btnSecondState = null;
    target.ivSecondGrade = null;
    target.ivThirdAnchor = null;
    target.tvThirdName = null;
    target.tvThirdFansNum = null;
    target.btnThirdState = null;
    target.ivThirdGrade = null;
    target.llThirdAnchor = null;
    target.llFirstAnchor = null;
    target.llSecondAnchor = null;
    target.firstLiveTag = null;
    target.secondLiveTag = null;
    target.thirdLiveTag = null;
  }
}
