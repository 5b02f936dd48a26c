/*
 * On construction, points the fragment's recyclerView at the view with id recycler_view inside
 * source; findRequiredViewAsType fails there if that view is absent or not a RecyclerView.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

/**
 * Binds BBSituationFragment's list.
 */
public class BBSituationFragment_ViewBinding implements Unbinder {
  private BBSituationFragment target;

  public BBSituationFragment_ViewBinding(BBSituationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BBSituationFragment target = this.target;
    // The target reference is dropped on the first unbind, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
