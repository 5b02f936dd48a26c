/*
 * Connects the fragment's seven view fields to the views in the inflated layout by id, and sets
 * them back to null on unbind. Unbinding is allowed only once per binding.
 */
package com.selnolor.android.data.team.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.CustomHorizontalScrollView;

public class FBTeamLineUpFragment_ViewBinding implements Unbinder {

  private FBTeamLineUpFragment target;

  @UiThread
  public FBTeamLineUpFragment_ViewBinding(
      FBTeamLineUpFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or its view has another
    // type, and the quoted field name is used in the error message.
    target.ivPlayerLogo = Utils.findRequiredViewAsType(source, R.id.iv_player_header, "field 'ivPlayerLogo'", ImageView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TextView.class);
    target.tvCoachInfo = Utils.findRequiredViewAsType(source, R.id.tv_coach_info, "field 'tvCoachInfo'", TextView.class);
    target.rvLineUpHeader = Utils.findRequiredViewAsType(source, R.id.rv_line_up_header, "field 'rvLineUpHeader'", RecyclerView.class);
    target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'", CustomHorizontalScrollView.class);
    target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
    target.rvPlayerStats = Utils.findRequiredViewAsType(source, R.id.rv_player_stats, "field 'rvPlayerStats'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBTeamLineUpFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind reaches the throw
    // above.
    this.target = null;

    target.ivPlayerLogo = null;
    target.tvCoachName = null;
    target.tvCoachInfo = null;
    target.rvLineUpHeader = null;
    target.horTabScrollView = null;
    target.rvTabRight = null;
    target.rvPlayerStats = null;
  }
}
