/*
 * Binds the query button and the two date labels on top of the views the base binding handles, and
 * sends all three clicks to onViewClicked. Each view is looked up as required, cast to TextView
 * and stored on the activity. It is also kept in a field of this class so unbind can remove its
 * listener. unbind clears these fields and listeners, then hands over to the base unbind.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class LiveHistoryActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private LiveHistoryActivity target;

  /**
   * These three fields exist only so unbind can detach the click listeners it set.
   */
  private View view7f07035f;

  private View view7f070177;

  private View view7f0701a5;

  public LiveHistoryActivity_ViewBinding(LiveHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveHistoryActivity_ViewBinding(final LiveHistoryActivity target, View source) {
    // The base binding runs first and binds the shared list views before the views specific to
    // this screen.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    view7f07035f = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated taps, so one tap on query
    // does not start several overlapping requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f070177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f0701a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveHistoryActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuery = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    view7f07035f.setOnClickListener(null);
    view7f07035f = null;
    view7f070177.setOnClickListener(null);
    view7f070177 = null;
    view7f0701a5.setOnClickListener(null);
    view7f0701a5 = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
