/*
 * Connects DynamicFragment to its layout. The constructor looks up three views by id, casts them
 * and stores them in the fragment's fields, and it routes the posting button's clicks to
 * onViewClicked. unbind reverses both and may only be called once.
 */
package com.selnolor.android.score.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Kept so unbind can remove the click listener from the posting button.
   */
  private View view7f0902d0;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type, and the
    // error names the field.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLayout'", StateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recyclerview, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
    view7f0902d0 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
