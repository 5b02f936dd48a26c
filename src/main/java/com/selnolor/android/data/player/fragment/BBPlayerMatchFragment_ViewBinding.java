/*
 * Binds the match fragment's RecyclerView from the inflated layout and clears the binding again in
 * unbind. findRequiredViewAsType fails if rv_match_data is missing or is not a RecyclerView.
 */
package com.selnolor.android.data.player.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBPlayerMatchFragment_ViewBinding implements Unbinder {
  private BBPlayerMatchFragment target;

  @UiThread
  public BBPlayerMatchFragment_ViewBinding(BBPlayerMatchFragment target, View source) {
    this.target = target;

    target.rvMatchData = Utils.findRequiredViewAsType(source, R.id.rv_match_data, "field 'rvMatchData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPlayerMatchFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMatchData = null;
  }
}
