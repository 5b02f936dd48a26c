/*
 * Binds the input_layout view of ShortVideoCommentDetailActivity so that a click calls its
 * showInput(View), on top of the base class's bindings, and undoes this binding on unbind.
 */
package com.selnolor.android.imformation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class ShortVideoCommentDetailActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private ShortVideoCommentDetailActivity target;

  private View inputLayoutView;

  public ShortVideoCommentDetailActivity_ViewBinding(ShortVideoCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoCommentDetailActivity_ViewBinding(final ShortVideoCommentDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_layout, "method 'showInput'");
    inputLayoutView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not call showInput twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showInput(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding a second time fails fast. The click listener and view reference are cleared before
    // the base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    inputLayoutView.setOnClickListener(null);
    inputLayoutView = null;

    super.unbind();
  }
}
