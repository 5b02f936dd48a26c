/*
 * Connects the CupRankingChildViewBinder row holder's fields to the views of its layout and clears
 * them again. The constructor looks up each field's view by id with its expected type; unbind
 * drops the target and sets each field back to null.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class CupRankingChildViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private CupRankingChildViewBinder.UIViewHolder target;

  @UiThread
  public CupRankingChildViewBinder$UIViewHolder_ViewBinding(
      CupRankingChildViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type, so the layout must keep all seven ids.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", TableRow.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.compLvP = Utils.findRequiredViewAsType(source, R.id.comp_lv_p, "field 'compLvP'", TextView.class);
    target.win = Utils.findRequiredViewAsType(source, R.id.win, "field 'win'", TextView.class);
    target.jinShi = Utils.findRequiredViewAsType(source, R.id.jin_shi, "field 'jinShi'", TextView.class);
    target.jingSheng = Utils.findRequiredViewAsType(source, R.id.jingSheng, "field 'jingSheng'", TextView.class);
    target.pointsLv2 = Utils.findRequiredViewAsType(source, R.id.points_lv2, "field 'pointsLv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CupRankingChildViewBinder.UIViewHolder target = this.target;
    // Unbinding is allowed once; a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParent = null;
    target.homeName = null;
    target.compLvP = null;
    target.win = null;
    target.jinShi = null;
    target.jingSheng = null;
    target.pointsLv2 = null;
  }
}
