/*
 * Butter Knife binding for CommunityCircleFragment: the constructor finds the category
 * RecyclerView in the source view and assigns it to rvCategory, and unbind sets it back to null.
 */
package com.selnolor.android.community.subFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class CommunityCircleFragment_ViewBinding implements Unbinder {
  private CommunityCircleFragment target;

  public CommunityCircleFragment_ViewBinding(CommunityCircleFragment target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityCircleFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
  }
}
