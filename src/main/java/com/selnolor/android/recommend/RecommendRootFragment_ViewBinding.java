/*
 * Attaches the fragment's toolbar, filter-bar and play-method views to its fields, and connects
 * the clickable ones to its click handler. The constructor looks up every view in the inflated
 * source view and attaches a listener to each clickable one. unbind later clears those same fields
 * and listeners. Both steps act on one shared target, which unbind sets to null. The constructor
 * must therefore run once before unbind, and unbind may succeed only once.
 */
package com.selnolor.android.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.flyco.tablayout.widget.MsgView;

/**
 * Binds the 有料 home's toolbar, its pinned filter bar and play-method panel. The nine clickable
 * views (back, search, attention, filter, the three sports, confirm and the AI button) all go to
 * onIconClicked, which tells them apart by id.
 */
public class RecommendRootFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private RecommendRootFragment target;

  /**
   * The clickable views are kept here as well as in the target's typed fields, so unbind can still
   * detach their listeners after it has nulled the target's fields.
   */
  private View ivSearchView;
  private View ivBackView;
  private View ivAttentionView;
  private View tvFilterView;
  private View rbNbaView;
  private View rbBasketballView;
  private View rbFootballView;
  private View tvConfirmView;
  private View imgAiBtnView;

  /**
   * source is the root view being searched. Every required lookup fails with an exception naming
   * the quoted field if the id is absent, so a layout without one of these ids cannot be bound.
   */
  public RecommendRootFragment_ViewBinding(final RecommendRootFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which needs both a typed field and a
    // listener.
    View view;
    target.headerToolbar = Utils.findRequiredViewAsType(source, R.id.header_toolbar, "field 'headerToolbar'", Toolbar.class);
    // Clickable views are found first as plain Views and then cast. The untyped reference is what
    // gets stored and given the listener, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIconClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each debouncing listener forwards the clicked view p0 unchanged. The handler receives the
    // view itself and can compare its id, for example R.id.iv_back, against the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onIconClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onIconClicked'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    ivAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    // Views with no listener are found and cast in one call, because nothing else needs their
    // untyped reference.
    target.attentionCount = Utils.findRequiredViewAsType(source, R.id.view_attention_count, "field 'attentionCount'", MsgView.class);
    target.headerFilter = Utils.findRequiredViewAsType(source, R.id.layout_header_filter, "field 'headerFilter'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radioGroup'", RadioGroup.class);
    target.radioMethod = Utils.findRequiredViewAsType(source, R.id.rg_method, "field 'radioMethod'", RadioGroup.class);
    target.layoutPlayMethod = Utils.findRequiredViewAsType(source, R.id.layout_play_method, "field 'layoutPlayMethod'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onIconClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    target.rbFirst = Utils.findRequiredViewAsType(source, R.id.rb_first, "field 'rbFirst'", RadioButton.class);
    target.rbSecond = Utils.findRequiredViewAsType(source, R.id.rb_second, "field 'rbSecond'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rb_football, "field 'rbFootball' and method 'onIconClicked'");
    target.rbFootball = Utils.castView(view, R.id.rb_football, "field 'rbFootball'", RadioButton.class);
    rbFootballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_basketball, "field 'rbBasketball' and method 'onIconClicked'");
    target.rbBasketball = Utils.castView(view, R.id.rb_basketball, "field 'rbBasketball'", RadioButton.class);
    rbBasketballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_nba, "field 'rbNba' and method 'onIconClicked'");
    target.rbNba = Utils.castView(view, R.id.rb_nba, "field 'rbNba'", RadioButton.class);
    rbNbaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onIconClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    // cutLine2 is bound as a plain View with no cast, so any view type with this id is accepted.
    target.cutLine2 = Utils.findRequiredView(source, R.id.cut_line2, "field 'cutLine2'");
    target.rgCondition = Utils.findRequiredViewAsType(source, R.id.rg_condition, "field 'rgCondition'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_ai_btn, "field 'imgAiBtn' and method 'onIconClicked'");
    target.imgAiBtn = Utils.castView(view, R.id.img_ai_btn, "field 'imgAiBtn'", ImageView.class);
    imgAiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClicked(p0);
      }
    });
    target.tvTitleMethod = Utils.findRequiredViewAsType(source, R.id.tv_title_method, "field 'tvTitleMethod'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendRootFragment target = this.target;
    // The target is read into a local and cleared before the fields are nulled, so the instance is
    // marked cleared from this point onward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the fragment no longer keeps these views
    // reachable through its fields.
    target.headerToolbar = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.ivAttention = null;
    target.attentionCount = null;
    target.headerFilter = null;
    target.radioGroup = null;
    target.radioMethod = null;
    target.layoutPlayMethod = null;
    target.tvFilter = null;
    target.rbFirst = null;
    target.rbSecond = null;
    target.rbFootball = null;
    target.rbBasketball = null;
    target.rbNba = null;
    target.tvConfirm = null;
    target.cutLine2 = null;
    target.rgCondition = null;
    target.imgAiBtn = null;
    target.tvTitleMethod = null;

    // Each listener captured target, so removing it drops the view's reference back to the
    // fragment. These fields are non-null only because the constructor set all of them.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAttentionView.setOnClickListener(null);
    ivAttentionView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    rbNbaView.setOnClickListener(null);
    rbNbaView = null;
    rbBasketballView.setOnClickListener(null);
    rbBasketballView = null;
    rbFootballView.setOnClickListener(null);
    rbFootballView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgAiBtnView.setOnClickListener(null);
    imgAiBtnView = null;
  }
}
