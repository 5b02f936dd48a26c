/*
 * Binds the nested RecyclerView field of LeagueRankingViewBinder.UIViewHolder in ButterKnife
 * style, and nulls it again on unbind.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class LeagueRankingViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private LeagueRankingViewBinder.UIViewHolder target;

  public LeagueRankingViewBinder$UIViewHolder_ViewBinding(
      LeagueRankingViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeagueRankingViewBinder.UIViewHolder target = this.target;
    // Calling unbind twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
