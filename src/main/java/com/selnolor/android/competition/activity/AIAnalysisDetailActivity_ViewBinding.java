/*
 * Connects the iv_right view to the activity's onCalendar method, on top of the base tab bindings.
 * unbind removes that listener before the base bindings are released.
 */
package com.selnolor.android.competition.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;

public class AIAnalysisDetailActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  private AIAnalysisDetailActivity target;

  private View view7f0904f7;

  public AIAnalysisDetailActivity_ViewBinding(AIAnalysisDetailActivity target) {
    // The search uses the window's decor view, so the whole activity layout is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public AIAnalysisDetailActivity_ViewBinding(final AIAnalysisDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_right, so the binding fails at construction.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onCalendar'");
    view7f0904f7 = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a burst of taps from opening
    // several calendar dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendar();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;

    // The base bindings are released after this class clears its own listener.
    super.unbind();
  }
}
