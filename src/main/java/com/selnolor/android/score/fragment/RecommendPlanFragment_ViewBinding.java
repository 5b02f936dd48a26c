/*
 * Looks up RecommendPlanFragment's three layout views into its fields, failing at bind time if any
 * id is missing or has the wrong type, and nulls those fields on unbind.
 */
package com.selnolor.android.score.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLinearLayout;

public class RecommendPlanFragment_ViewBinding implements Unbinder {
  private RecommendPlanFragment target;

  public RecommendPlanFragment_ViewBinding(RecommendPlanFragment target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendPlanFragment target = this.target;
    // Bindings may be cleared only once. target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
