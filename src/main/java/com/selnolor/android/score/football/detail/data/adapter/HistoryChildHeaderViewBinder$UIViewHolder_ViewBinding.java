/*
 * Attaches the header holder's tvTeamName to the TextView with id tv_team_name, and nulls it on
 * unbind. Because unbind clears its own target first, a repeated unbind throws
 * IllegalStateException instead of silently doing nothing.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class HistoryChildHeaderViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private HistoryChildHeaderViewBinder.UIViewHolder target;

  public HistoryChildHeaderViewBinder$UIViewHolder_ViewBinding(
      HistoryChildHeaderViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if tv_team_name is missing from the layout or is not a TextView.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryChildHeaderViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
  }
}
