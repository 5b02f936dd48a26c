/*
 * Binds FavorAnchorActivity's state layout and no-data layout from a view tree after the parent
 * binding has bound the shared views, and clears them again in unbind. The one-argument
 * constructor uses the activity window's decor view as that tree.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;
import com.youqiu.statelayout.StateLinearLayout;

public class FavorAnchorActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private FavorAnchorActivity target;

  public FavorAnchorActivity_ViewBinding(FavorAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavorAnchorActivity_ViewBinding(FavorAnchorActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.stateLinearLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_base_recycler_view_activity, "field 'stateLinearLayout'", StateLinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FavorAnchorActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLinearLayout = null;
    target.llNoData = null;

    super.unbind();
  }
}
