/*
 * Looks up the career screen's five views by id and stores them in the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view.
 * Each lookup fails with an error naming the field if the view is missing or has another type.
 * unbind nulls every field and throws if it is called a second time.
 */
package com.selnolor.android.data.player.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateLinearLayout;

public class FBPlayerCareerDetailActivity_ViewBinding implements Unbinder {
  private FBPlayerCareerDetailActivity target;

  public FBPlayerCareerDetailActivity_ViewBinding(FBPlayerCareerDetailActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public FBPlayerCareerDetailActivity_ViewBinding(FBPlayerCareerDetailActivity target,
      View source) {
    this.target = target;

    target.rvHeaderData = Utils.findRequiredViewAsType(source, R.id.rv_header_data, "field 'rvHeaderData'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_base_recycler_view_activity, "field 'mStateLayout'", StateLinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvCareerData = Utils.findRequiredViewAsType(source, R.id.rv_Career_data, "field 'rvCareerData'", RecyclerView.class);
    target.horTabScrollView = Utils.findRequiredViewAsType(source, R.id.hor_tab_scrollview, "field 'horTabScrollView'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    FBPlayerCareerDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which the null check in the activity's
    // onScroll allows for.
    target.rvHeaderData = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.rvCareerData = null;
    target.horTabScrollView = null;
  }
}
