/*
 * Connects the ten view fields of BBHistoryViewBinder.UIViewHolder to views in a row by resource
 * id, and releases them later. ButterKnife.bind reaches this constructor from the holder's
 * constructor. Every lookup must succeed, so the row layout has to contain each id here with the
 * expected type: nine TextViews and one TableRow. unbind drops the stored holder first and then
 * nulls each field.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBHistoryViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private BBHistoryViewBinder.UIViewHolder target;

  public BBHistoryViewBinder$UIViewHolder_ViewBinding(BBHistoryViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // Each call throws, naming the quoted field, if its id is absent or of another type, so a
    // single missing view stops the whole bind.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.awayName, "field 'awayName'", TextView.class);
    target.scoreAwayTop = Utils.findRequiredViewAsType(source, R.id.score_away_top, "field 'scoreAwayTop'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.scoreHomeTop = Utils.findRequiredViewAsType(source, R.id.score_home_top, "field 'scoreHomeTop'", TextView.class);
    target.score_half = Utils.findRequiredViewAsType(source, R.id.score_half, "field 'score_half'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.concedePoints = Utils.findRequiredViewAsType(source, R.id.concedePoints, "field 'concedePoints'", TextView.class);
    target.bigOrSmall = Utils.findRequiredViewAsType(source, R.id.bigOrSmall, "field 'bigOrSmall'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", TableRow.class);
  }

  @Override
  public void unbind() {
    BBHistoryViewBinder.UIViewHolder target = this.target;
    // target is cleared before the fields are nulled, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.awayName = null;
    target.scoreAwayTop = null;
    target.tvVs = null;
    target.scoreHomeTop = null;
    target.score_half = null;
    target.homeName = null;
    target.concedePoints = null;
    target.bigOrSmall = null;
    target.layoutItem = null;
  }
}
