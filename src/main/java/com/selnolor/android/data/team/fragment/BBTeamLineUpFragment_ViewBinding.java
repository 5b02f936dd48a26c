/*
 * Connects the fragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.selnolor.android.data.team.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateLinearLayout;

public class BBTeamLineUpFragment_ViewBinding implements Unbinder {
  private BBTeamLineUpFragment target;

  public BBTeamLineUpFragment_ViewBinding(BBTeamLineUpFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLinearLayout.class);
  }

  @Override
  public void unbind() {
    BBTeamLineUpFragment target = this.target;
    // target is nulled after the first unbind, so a second call fails here instead of quietly
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
