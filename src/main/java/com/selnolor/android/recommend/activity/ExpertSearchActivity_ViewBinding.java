/*
 * Connects ExpertSearchActivity's annotated fields and click methods to views under a root view.
 * Each field is found by id and cast, and three views get click listeners calling
 * clearSearchInput, onViewClicked and cancelSearch. unbind undoes this by nulling the fields,
 * removing the listeners and calling the parent unbind.
 */
package com.selnolor.android.recommend.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExpertSearchActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Kept so unbind can clear the same activity; null afterwards.
   */
  private ExpertSearchActivity target;

  /**
   * The clickable views are held so unbind can remove their listeners.
   */
  private View view7f0a04ea;

  private View view7f0a04f0;

  private View view7f0a04eb;

  public ExpertSearchActivity_ViewBinding(ExpertSearchActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertSearchActivity_ViewBinding(final ExpertSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'etSearch'", EditText.class);
    // The clear icon is both a field and a click target, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearSearchInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0a04ea = view;
    // Debouncing listeners drop rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchInput(p0);
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.rl_search_layout, "field 'layoutSearch'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.hotSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_search, "field 'hotSearchTitle'", TextView.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.searchResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_search_result, "field 'searchResultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_search_history, "method 'onViewClicked'");
    view7f0a04f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'cancelSearch'");
    view7f0a04eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpertSearchActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.layoutSearch = null;
    target.flowLayout = null;
    target.hotSearchTitle = null;
    target.rvHotSearch = null;
    target.searchResultTitle = null;

    view7f0a04ea.setOnClickListener(null);
    view7f0a04ea = null;
    view7f0a04f0.setOnClickListener(null);
    view7f0a04f0 = null;
    view7f0a04eb.setOnClickListener(null);
    view7f0a04eb = null;

    super.unbind();
  }
}
