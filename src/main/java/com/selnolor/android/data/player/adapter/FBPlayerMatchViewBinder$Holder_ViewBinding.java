/*
 * Connects each view field of the match-row holder to its view in an inflated row, and later
 * clears them. The constructor looks up every view by its id and assigns it into the holder, so
 * the row must come from a layout that contains all eight ids. Unbind then drops the same fields,
 * and it must run after construction and only once.
 */
package com.selnolor.android.data.player.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBPlayerMatchViewBinder$Holder_ViewBinding implements Unbinder {
  private FBPlayerMatchViewBinder.Holder target;

  @UiThread
  public FBPlayerMatchViewBinder$Holder_ViewBinding(FBPlayerMatchViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvMatchHomeName = Utils.findRequiredViewAsType(source, R.id.tv_match_home_name, "field 'tvMatchHomeName'", TextView.class);
    target.tvFullGameScore = Utils.findRequiredViewAsType(source, R.id.tv_full_game_score, "field 'tvFullGameScore'", TextView.class);
    target.tvHalfGameScore = Utils.findRequiredViewAsType(source, R.id.tv_half_game_score, "field 'tvHalfGameScore'", TextView.class);
    target.tvMatchAwayName = Utils.findRequiredViewAsType(source, R.id.tv_match_away_name, "field 'tvMatchAwayName'", TextView.class);
    target.tvPlayerMatchs = Utils.findRequiredViewAsType(source, R.id.tv_player_matchs, "field 'tvPlayerMatchs'", TextView.class);
    target.btnPlayerMatchScore = Utils.findRequiredViewAsType(source, R.id.btn_player_match_score, "field 'btnPlayerMatchScore'", Button.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBPlayerMatchViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchTime = null;
    target.tvMatchHomeName = null;
    target.tvFullGameScore = null;
    target.tvHalfGameScore = null;
    target.tvMatchAwayName = null;
    target.tvPlayerMatchs = null;
    target.btnPlayerMatchScore = null;
    target.clRoot = null;
  }
}
