/*
 * Looks up nine widgets of the history row by id inside source and stores each one, cast to its
 * expected type, into the matching field of the holder. unbind later sets those same fields back
 * to null. The ids match the @BindView annotations on HistoryViewBinder.UIViewHolder, so a widget
 * added to one must also be added to the other.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class HistoryViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private HistoryViewBinder.UIViewHolder target;

  public HistoryViewBinder$UIViewHolder_ViewBinding(HistoryViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgHomeAway = Utils.findRequiredViewAsType(source, R.id.img_homeAway, "field 'imgHomeAway'", ImageView.class);
    target.tvHomeAway = Utils.findRequiredViewAsType(source, R.id.tv_homeAway, "field 'tvHomeAway'", TextView.class);
    target.imgCompetition = Utils.findRequiredViewAsType(source, R.id.img_competition, "field 'imgCompetition'", ImageView.class);
    target.tvCompetition = Utils.findRequiredViewAsType(source, R.id.tv_competition, "field 'tvCompetition'", TextView.class);
    target.btnRecent6 = Utils.findRequiredViewAsType(source, R.id.btn_recent6, "field 'btnRecent6'", Button.class);
    target.btnRecent10 = Utils.findRequiredViewAsType(source, R.id.btn_recent10, "field 'btnRecent10'", Button.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryViewBinder.UIViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgHomeAway = null;
    target.tvHomeAway = null;
    target.imgCompetition = null;
    target.tvCompetition = null;
    target.btnRecent6 = null;
    target.btnRecent10 = null;
    target.tvNoData = null;
    target.tvTitle = null;
  }
}
