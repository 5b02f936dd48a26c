/*
 * Connects LiveSearchFragment's annotated fields to views found in the inflated layout, and routes
 * taps on the clear-history text to onViewClicked. unbind later clears every field and the
 * listener, so the fragment keeps no view references.
 */
package com.selnolor.android.live.subfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LiveSearchFragment_ViewBinding implements Unbinder {
  private LiveSearchFragment target;

  /**
   * Kept here so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View tvClearSearchHistoryView;

  public LiveSearchFragment_ViewBinding(final LiveSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear_search_history, "field 'tvClearSearchHistory' and method 'onViewClicked'");
    target.tvClearSearchHistory = Utils.castView(view, R.id.tv_clear_search_history, "field 'tvClearSearchHistory'", TextView.class);
    tvClearSearchHistoryView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerViewHotSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_search, "field 'recyclerViewHotSearch'", RecyclerView.class);
    target.tvTitleHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_search, "field 'tvTitleHotSearch'", TextView.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.rl_search_layout, "field 'layoutSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveSearchFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearSearchHistory = null;
    target.flowLayout = null;
    target.recyclerViewHotSearch = null;
    target.tvTitleHotSearch = null;
    target.tvHistoryTitle = null;
    target.layoutSearch = null;

    tvClearSearchHistoryView.setOnClickListener(null);
    tvClearSearchHistoryView = null;
  }
}
