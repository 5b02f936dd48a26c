/*
 * Connects CircleMainActivity's header views and click handlers to the inflated layout, after the
 * base tab binding has done its part. The constructor looks up each required view, stores it in
 * the activity's field and attaches debounced listeners. unbind() reverses this once: it nulls the
 * fields and detaches the listeners, then hands over to the base class.
 */
package com.selnolor.android.community.subActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

/**
 * Binds the circle page's header views and its post and order buttons; the tabs are bound by the
 * base binding.
 */
public class CircleMainActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private CircleMainActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind() can detach
   * their listeners; the floating button has no activity field at all.
   */
  private View floatingButtonPostingView;

  private View tvBtnGoPostView;

  private View tvBtnGoPostHeaderView;

  private View llOrderTypeView;

  @UiThread
  public CircleMainActivity_ViewBinding(CircleMainActivity target) {
    // With no root given, the search runs over the activity's decor view, which holds the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMainActivity_ViewBinding(final CircleMainActivity target, View source) {
    // The base binding runs first, so its tab views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has another type; the quoted text names the field in that message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.ivLogoCircle = Utils.findRequiredViewAsType(source, R.id.iv_logo_circle, "field 'ivLogoCircle'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    // The plain View is kept before casting, so the listener can later be removed from the same
    // object.
    view = Utils.findRequiredView(source, R.id.tv_btn_go_post, "field 'tvBtnGoPost' and method 'onViewClicked'");
    target.tvBtnGoPost = Utils.castView(view, R.id.tv_btn_go_post, "field 'tvBtnGoPost'", TextView.class);
    tvBtnGoPostView = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three post buttons call the same onViewClicked(View), so the handler tells them
        // apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvDiscussCount = Utils.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tvDiscussCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tvDesc'", TextView.class);
    target.iconCircleHeader = Utils.findRequiredViewAsType(source, R.id.icon_circle_header, "field 'iconCircleHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_go_post_header, "field 'tvBtnGoPostHeader' and method 'onViewClicked'");
    target.tvBtnGoPostHeader = Utils.castView(view, R.id.tv_btn_go_post_header, "field 'tvBtnGoPostHeader'", TextView.class);
    tvBtnGoPostHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCircleInfo = Utils.findRequiredViewAsType(source, R.id.layout_circle_info, "field 'layoutCircleInfo'", ConstraintLayout.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
    floatingButtonPostingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This control is bound only for its click, which goes to orderOnClick; that method takes no
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_order_type, "method 'orderOnClick'");
    llOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CircleMainActivity target = this.target;
    // A second unbind() fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.ivHeaderBg = null;
    target.ivLogoCircle = null;
    target.tvCircleName = null;
    target.tvBtnGoPost = null;
    target.tvAttentionCount = null;
    target.tvDiscussCount = null;
    target.tvDesc = null;
    target.iconCircleHeader = null;
    target.tvBtnGoPostHeader = null;
    target.layoutCircleInfo = null;
    target.mTvOrderType = null;

    // Each anonymous listener holds the activity through target, so the listeners must be
    // detached; otherwise the views would keep the activity reachable.
    tvBtnGoPostView.setOnClickListener(null);
    tvBtnGoPostView = null;
    tvBtnGoPostHeaderView.setOnClickListener(null);
    tvBtnGoPostHeaderView = null;
    floatingButtonPostingView.setOnClickListener(null);
    floatingButtonPostingView = null;
    llOrderTypeView.setOnClickListener(null);
    llOrderTypeView = null;

    // The base class unbinds last, after this binding's own fields are cleared.
    super.unbind();
  }
}
