/*
 * Binds the views of FootBallChildTimeFragment using ButterKnife. The constructor looks up the
 * refresh layout and the recycler view in source and assigns them to the fragment's fields; a view
 * that is missing or of the wrong type makes the lookup throw. unbind clears those fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FootBallChildTimeFragment_ViewBinding implements Unbinder {
  private FootBallChildTimeFragment target;

  public FootBallChildTimeFragment_ViewBinding(FootBallChildTimeFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FootBallChildTimeFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
