/*
 * Looks up the hide button and the company and data lists in the item view by id, checks their
 * types, and stores them in the holder's fields. unbind sets those fields back to null.
 */
package com.selnolor.android.score.football.detail.indexnumber.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FbZhiDetailViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private FbZhiDetailViewBinder.UIViewHolder target;

  public FbZhiDetailViewBinder$UIViewHolder_ViewBinding(FbZhiDetailViewBinder.UIViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted field name goes into that failure message.
    target.hideDetailBtn = Utils.findRequiredViewAsType(source, R.id.hideDetailBtn, "field 'hideDetailBtn'", ImageView.class);
    target.recyclerViewCompany = Utils.findRequiredViewAsType(source, R.id.recycler_view_company, "field 'recyclerViewCompany'", RecyclerView.class);
    target.recyclerViewData = Utils.findRequiredViewAsType(source, R.id.recycler_view_data, "field 'recyclerViewData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FbZhiDetailViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hideDetailBtn = null;
    target.recyclerViewCompany = null;
    target.recyclerViewData = null;
  }
}
