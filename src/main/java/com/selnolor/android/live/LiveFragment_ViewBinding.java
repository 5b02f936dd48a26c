/*
 * Connects LiveFragment's view fields and click handlers to its layout: the constructor looks up
 * each view in source and assigns it, and unbind clears every assignment and listener so the
 * fragment keeps no views.
 */
package com.selnolor.android.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;

public class LiveFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private LiveFragment target;

  private View rlSearchLayoutView;
  private View liveAuthInfoView;

  /**
   * Each lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * null field. The search layout and auth-info views are kept only so unbind can remove their
   * listeners. The auth-info icon has no field in LiveFragment.
   */
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_search_layout, "field 'rlSearchLayout' and method 'onViewClicked'");
    target.rlSearchLayout = Utils.castView(view, R.id.rl_search_layout, "field 'rlSearchLayout'", RelativeLayout.class);
    rlSearchLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend_main, "field 'ivRecommend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_live_auth_info, "method 'onMyAttentionsClicked'");
    liveAuthInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAttentionsClicked();
      }
    });
  }

  /**
   * A second unbind throws, because target is nulled on the first call. super.unbind runs last,
   * after this class's own bindings are cleared.
   */
  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubscribe = null;
    target.rlSearchLayout = null;
    target.ivRecommend = null;

    rlSearchLayoutView.setOnClickListener(null);
    rlSearchLayoutView = null;
    liveAuthInfoView.setOnClickListener(null);
    liveAuthInfoView = null;

    super.unbind();
  }
}
