/*
 * Attaches the RecyclerView field of FBEventLiveViewBinder's UIViewHolder in the ButterKnife
 * Unbinder pattern. The constructor looks up R.id.recycler_view in the source view and stores it
 * on the holder. unbind drops the holder reference first and then clears the field.
 */
package com.selnolor.android.score.football.detail.imdl.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBEventLiveViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private FBEventLiveViewBinder.UIViewHolder target;

  @UiThread
  public FBEventLiveViewBinder$UIViewHolder_ViewBinding(FBEventLiveViewBinder.UIViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBEventLiveViewBinder.UIViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
