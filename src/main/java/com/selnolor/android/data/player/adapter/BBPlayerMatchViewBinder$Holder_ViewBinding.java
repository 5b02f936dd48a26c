/*
 * Fills the view fields of a BBPlayerMatchViewBinder.Holder. Each required id is looked up in the
 * row view and cast to its declared type, and unbind clears those fields again. A missing or
 * wrongly typed view makes findRequiredViewAsType throw during construction, with the quoted field
 * name in the message.
 */
package com.selnolor.android.data.player.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBPlayerMatchViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private BBPlayerMatchViewBinder.Holder target;

  @UiThread
  public BBPlayerMatchViewBinder$Holder_ViewBinding(BBPlayerMatchViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvMatchHomeName = Utils.findRequiredViewAsType(source, R.id.tv_match_home_name, "field 'tvMatchHomeName'", TextView.class);
    target.tvFullGameScore = Utils.findRequiredViewAsType(source, R.id.tv_full_game_score, "field 'tvFullGameScore'", TextView.class);
    target.tvHalfGameScore = Utils.findRequiredViewAsType(source, R.id.tv_half_game_score, "field 'tvHalfGameScore'", TextView.class);
    target.tvMatchAwayName = Utils.findRequiredViewAsType(source, R.id.tv_match_away_name, "field 'tvMatchAwayName'", TextView.class);
    target.tvPlayerMatchs = Utils.findRequiredViewAsType(source, R.id.tv_player_matchs, "field 'tvPlayerMatchs'", TextView.class);
    target.tvPlayerMatchScore = Utils.findRequiredViewAsType(source, R.id.tv_player_match_score, "field 'tvPlayerMatchScore'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BBPlayerMatchViewBinder.Holder target = this.target;
    // A second call fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvMatchTime = null;
    target.tvMatchHomeName = null;
    target.tvFullGameScore = null;
    target.tvHalfGameScore = null;
    target.tvMatchAwayName = null;
    target.tvPlayerMatchs = null;
    target.tvPlayerMatchScore = null;
    target.clRoot = null;
  }
}
