/*
 * Assigns the three views BaseRecyclerViewActivity declares with @BindView by looking up their ids
 * in a source view, which defaults to the window's decor view; unbind clears them again. Each
 * lookup throws when the view is missing or of another type, so the layout must contain all three
 * ids.
 */
package com.selnolor.android.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLayout;

public class BaseRecyclerViewActivity_ViewBinding implements Unbinder {
  private BaseRecyclerViewActivity target;

  @UiThread
  public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_base_recycler_view_activity, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_base, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerViewActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
  }
}
