/*
 * Puts the view with id recycler_view from the item's root view into the holder's recyclerView
 * field, and sets that field back to null on unbind so the holder no longer references the view.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBZhi01MainViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private FBZhi01MainViewBinder.UIViewHolder target;

  public FBZhi01MainViewBinder$UIViewHolder_ViewBinding(FBZhi01MainViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FBZhi01MainViewBinder.UIViewHolder target = this.target;
    // Each binding can be unbound only once: target is nulled on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
