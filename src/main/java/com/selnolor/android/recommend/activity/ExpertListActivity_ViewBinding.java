/*
 * ButterKnife binding for ExpertListActivity, layered on BaseTabActivity_ViewBinding. super binds
 * the inherited views first. This class then sets attentionCount and wires the search and follow
 * icons to clickSearch and clickAttention through debounced listeners. unbind clears its own field
 * and listeners before calling super.unbind, and throws if it is called twice.
 */
package com.selnolor.android.recommend.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;
import com.flyco.tablayout.widget.MsgView;

public class ExpertListActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private ExpertListActivity target;

  /**
   * These views are held only so that unbind can remove their listeners; no activity field refers
   * to them.
   */
  private View searchView;

  private View attentionView;

  public ExpertListActivity_ViewBinding(ExpertListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertListActivity_ViewBinding(final ExpertListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.attentionCount = Utils.findRequiredViewAsType(source, R.id.view_attention_count, "field 'attentionCount'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attention, "method 'clickAttention'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAttention();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionCount = null;

    searchView.setOnClickListener(null);
    searchView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;

    // Parent bindings are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
