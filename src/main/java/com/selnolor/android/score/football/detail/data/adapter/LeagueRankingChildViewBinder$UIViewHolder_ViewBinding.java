/*
 * Binds LeagueRankingChildViewBinder.UIViewHolder in ButterKnife style. The constructor assigns
 * each field from the row view, and unbind clears those fields and the stored target so the holder
 * no longer holds the views.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class LeagueRankingChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private LeagueRankingChildViewBinder.UIViewHolder target;

  public LeagueRankingChildViewBinder$UIViewHolder_ViewBinding(
      LeagueRankingChildViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
    // quoted field name appears in that error message.
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.compLvP = Utils.findRequiredViewAsType(source, R.id.comp_lv_p, "field 'compLvP'", TextView.class);
    target.win = Utils.findRequiredViewAsType(source, R.id.win, "field 'win'", TextView.class);
    target.jinShi = Utils.findRequiredViewAsType(source, R.id.jin_shi, "field 'jinShi'", TextView.class);
    target.jingSheng = Utils.findRequiredViewAsType(source, R.id.jingSheng, "field 'jingSheng'", TextView.class);
    target.pointsLv1 = Utils.findRequiredViewAsType(source, R.id.points_lv1, "field 'pointsLv1'", TextView.class);
    target.sorts = Utils.findRequiredViewAsType(source, R.id.sorts, "field 'sorts'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", TableRow.class);
  }

  @Override
  public void unbind() {
    LeagueRankingChildViewBinder.UIViewHolder target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call fails fast at the check above.
    this.target = null;

    target.homeName = null;
    target.compLvP = null;
    target.win = null;
    target.jinShi = null;
    target.jingSheng = null;
    target.pointsLv1 = null;
    target.sorts = null;
    target.layoutParent = null;
  }
}
