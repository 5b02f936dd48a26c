/*
 * Connects CupRankingViewBinder's row holder to the nested RecyclerView in its layout, and clears
 * that field in unbind. The lookup checks both the id and the RecyclerView type.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class CupRankingViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private CupRankingViewBinder.UIViewHolder target;

  @UiThread
  public CupRankingViewBinder$UIViewHolder_ViewBinding(CupRankingViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CupRankingViewBinder.UIViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
