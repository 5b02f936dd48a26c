/*
 * Finds the fragment's one RecyclerView by id in the given source view and stores it in the
 * fragment, then nulls it on unbind. A missing or wrongly typed view throws when binding; a second
 * unbind throws IllegalStateException.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

/**
 * Binds BBDataSituationFragment's list.
 */
public class BBDataSituationFragment_ViewBinding implements Unbinder {
  private BBDataSituationFragment target;

  public BBDataSituationFragment_ViewBinding(BBDataSituationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BBDataSituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
