/*
 * Connects FBPlayerMatchFragment to its inflated layout: the constructor looks up the state layout
 * and the two RecyclerViews in source and assigns them to the fragment's fields, and unbind later
 * clears those fields.
 */
package com.selnolor.android.data.player.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateLinearLayout;

public class FBPlayerMatchFragment_ViewBinding implements Unbinder {
  private FBPlayerMatchFragment target;

  public FBPlayerMatchFragment_ViewBinding(FBPlayerMatchFragment target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
    target.rvMatchHeader = Utils.findRequiredViewAsType(source, R.id.rv_player_match_header, "field 'rvMatchHeader'", RecyclerView.class);
    target.rvMatchData = Utils.findRequiredViewAsType(source, R.id.rv_match_data, "field 'rvMatchData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FBPlayerMatchFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.rvMatchHeader = null;
    target.rvMatchData = null;
  }
}
