/*
 * Binds the live room activity's views from its window and routes clicks on three of them to the
 * activity, on top of the view binding of the base tab activity. The constructor looks each view
 * up by resource id, stores it in the activity's field and, for the follow button, the anchor
 * avatar and the data tip, keeps the view and attaches a debouncing listener. unbind must run at
 * most once: it nulls the activity fields, detaches those three listeners and then hands off to
 * the base binding.
 */
package com.selnolor.android.live.liveroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.hjq.shape.view.ShapeTextView;

/**
 * Extends the base tab activity binding so that the base class binds and unbinds its own views in
 * the same pass.
 */
public class LiveRoomActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private LiveRoomActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View llAddAttentionView;

  private View followUserHeaderView;

  private View tvDataTipView;

  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view has a different type, so a layout change shows up at bind time.
    target.mVideoFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_live_room, "field 'mVideoFrameLayout'", FrameLayout.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_attention, "field 'llAddAttention' and method 'onClickAttention'");
    target.llAddAttention = Utils.castView(view, R.id.ll_add_attention, "field 'llAddAttention'", LinearLayout.class);
    llAddAttentionView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap triggers the follow
    // action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_user_header, "field 'followUserHeader' and method 'onClickAnchorHeader'");
    target.followUserHeader = Utils.castView(view, R.id.follow_user_header, "field 'followUserHeader'", CircleImageView.class);
    followUserHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnchorHeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_tip, "field 'tvDataTip' and method 'onClickDataTip'");
    target.tvDataTip = Utils.castView(view, R.id.tv_data_tip, "field 'tvDataTip'", ShapeTextView.class);
    tvDataTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDataTip();
      }
    });
    target.mDrawerFragment = Utils.findRequiredViewAsType(source, R.id.drawer_fragment, "field 'mDrawerFragment'", FrameLayout.class);
    target.mPrivateMsg = Utils.findRequiredViewAsType(source, R.id.tv_private_msg, "field 'mPrivateMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveRoomActivity target = this.target;
    // A second unbind fails here rather than clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoFrameLayout = null;
    target.tvAttentionNum = null;
    target.tvFocus = null;
    target.llAddAttention = null;
    target.followUserHeader = null;
    target.tvDataTip = null;
    target.mDrawerFragment = null;
    target.mPrivateMsg = null;

    // Removing the listeners drops the views' references to the activity, so the activity is not
    // held alive after unbinding.
    llAddAttentionView.setOnClickListener(null);
    llAddAttentionView = null;
    followUserHeaderView.setOnClickListener(null);
    followUserHeaderView = null;
    tvDataTipView.setOnClickListener(null);
    tvDataTipView = null;

    super.unbind();
  }
}
