/*
 * Looks up the edit button, the hot league grid and the app bar in the fragment's root view and
 * stores them in the fragment's fields, after the base binding has bound its own views. unbind
 * clears these three fields and then lets the base class clear its own.
 */
package com.selnolor.android.score.hot.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public class HeadlinesDatabaseFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private HeadlinesDatabaseFragment target;

  public HeadlinesDatabaseFragment_ViewBinding(HeadlinesDatabaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if a view is missing from the layout or has a different type.
    target.tvEditHot = Utils.findRequiredViewAsType(source, R.id.tv_edit_hot, "field 'tvEditHot'", TextView.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    HeadlinesDatabaseFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditHot = null;
    target.recyclerViewHot = null;
    target.appBarLayout = null;

    super.unbind();
  }
}
