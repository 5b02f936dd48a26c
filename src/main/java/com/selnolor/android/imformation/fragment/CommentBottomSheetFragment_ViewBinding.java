/*
 * Connects CommentBottomSheetFragment's four view fields and its click handler to the views under
 * a given root, and undoes that on unbind. The constructor finds each required view by id and
 * attaches debouncing listeners to the close and input views, both calling onViewClick. unbind
 * clears the fields, detaches both listeners and throws if it is called a second time.
 */
package com.selnolor.android.imformation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youqiu.statelayout.StateConstraintLayout;

public class CommentBottomSheetFragment_ViewBinding implements Unbinder {
  private CommentBottomSheetFragment target;

  /**
   * Kept so unbind can remove the close view's listener.
   */
  private View view7f090451;

  private View view7f0903e4;

  /**
   * Each lookup fails if the id is missing under source; the description strings name the field or
   * method in that failure.
   */
  @UiThread
  public CommentBottomSheetFragment_ViewBinding(final CommentBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvTitle'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_comment, "field 'mStateLayout'", StateConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_layout, "method 'onViewClick'");
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommentBottomSheetFragment target = this.target;
    // The first call clears target, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}
