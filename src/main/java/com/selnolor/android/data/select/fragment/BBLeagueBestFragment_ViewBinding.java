/*
 * Connects the fragment's annotated view fields and click methods to an inflated layout, and
 * undoes that in unbind. The constructor looks up each view by id and fails if a required view is
 * missing or has the wrong type. It routes clicks on the two buttons through debounced listeners
 * to btnTeam and btnPlayer. unbind may run only once; it nulls the fields and detaches the
 * listeners.
 */
package com.selnolor.android.data.select.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateLinearLayout;

public class BBLeagueBestFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  private BBLeagueBestFragment target;

  /**
   * Kept so that unbind can detach the click listeners set in the constructor.
   */
  private View btnTeamView;
  private View btnPlayerView;

  public BBLeagueBestFragment_ViewBinding(final BBLeagueBestFragment target, View source) {
    this.target = target;

    View view;
    target.rvDataName = Utils.findRequiredViewAsType(source, R.id.rv_data_name, "field 'rvDataName'", RecyclerView.class);
    target.rvDataInfo = Utils.findRequiredViewAsType(source, R.id.rv_data_info, "field 'rvDataInfo'", RecyclerView.class);
    // Looked up as a plain View first, so the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_team, "field 'btnTeam' and method 'btnTeam'");
    target.btnTeam = Utils.castView(view, R.id.btn_team, "field 'btnTeam'", Button.class);
    btnTeamView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not fire two
    // reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_player, "field 'btnPlayer' and method 'btnPlayer'");
    target.btnPlayer = Utils.castView(view, R.id.btn_player, "field 'btnPlayer'", Button.class);
    btnPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPlayer();
      }
    });
    target.tvOneBar = Utils.findRequiredViewAsType(source, R.id.tv_one_col_bar, "field 'tvOneBar'", TextView.class);
    target.tvTwoBar = Utils.findRequiredViewAsType(source, R.id.tv_two_col_bar, "field 'tvTwoBar'", TextView.class);
    target.tvThreeBar = Utils.findRequiredViewAsType(source, R.id.tv_three_col_bar, "field 'tvThreeBar'", TextView.class);
    target.mStateLinearLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLinearLayout'", StateLinearLayout.class);
  }

  @Override
  public void unbind() {
    BBLeagueBestFragment target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataName = null;
    target.rvDataInfo = null;
    target.btnTeam = null;
    target.btnPlayer = null;
    target.tvOneBar = null;
    target.tvTwoBar = null;
    target.tvThreeBar = null;
    target.mStateLinearLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    btnTeamView.setOnClickListener(null);
    btnTeamView = null;
    btnPlayerView.setOnClickListener(null);
    btnPlayerView = null;
  }
}
