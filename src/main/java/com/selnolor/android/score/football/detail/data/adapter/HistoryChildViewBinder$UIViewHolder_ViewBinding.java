/*
 * Attaches twelve fields of the history row holder, eleven TextViews and the content TableRow, to
 * their views by id, and nulls all twelve on unbind. A second unbind throws IllegalStateException
 * because the target is cleared on the first call.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class HistoryChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private HistoryChildViewBinder.UIViewHolder target;

  public HistoryChildViewBinder$UIViewHolder_ViewBinding(HistoryChildViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or has a different view type, so the
    // layout must carry every one of these ids.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.scoreHomeTop = Utils.findRequiredViewAsType(source, R.id.score_home_top, "field 'scoreHomeTop'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.scoreAwayTop = Utils.findRequiredViewAsType(source, R.id.score_away_top, "field 'scoreAwayTop'", TextView.class);
    target.scoreHomeBottom = Utils.findRequiredViewAsType(source, R.id.score_home_bottom, "field 'scoreHomeBottom'", TextView.class);
    target.tvVs2 = Utils.findRequiredViewAsType(source, R.id.tv_vs2, "field 'tvVs2'", TextView.class);
    target.scoreAwayBottom = Utils.findRequiredViewAsType(source, R.id.score_away_bottom, "field 'scoreAwayBottom'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.awayName, "field 'awayName'", TextView.class);
    target.concedePoints = Utils.findRequiredViewAsType(source, R.id.concedePoints, "field 'concedePoints'", TextView.class);
    target.bigOrSmall = Utils.findRequiredViewAsType(source, R.id.bigOrSmall, "field 'bigOrSmall'", TextView.class);
    // content is the row container; the binder sets its background stripe.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TableRow.class);
  }

  @Override
  public void unbind() {
    HistoryChildViewBinder.UIViewHolder target = this.target;
    // The check makes unbind a one-time call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views.
    target.date = null;
    target.homeName = null;
    target.scoreHomeTop = null;
    target.tvVs = null;
    target.scoreAwayTop = null;
    target.scoreHomeBottom = null;
    target.tvVs2 = null;
    target.scoreAwayBottom = null;
    target.awayName = null;
    target.concedePoints = null;
    target.bigOrSmall = null;
    target.content = null;
  }
}
