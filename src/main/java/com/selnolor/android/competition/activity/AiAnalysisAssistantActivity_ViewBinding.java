/*
 * Connects the six image buttons of the assistant screen to its single onClick method. Each button
 * gets a debouncing listener that passes the tapped view along. The view fields keep the found
 * views so that unbind can remove every listener and drop the references.
 */
package com.selnolor.android.competition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AiAnalysisAssistantActivity_ViewBinding implements Unbinder {
  private AiAnalysisAssistantActivity target;

  /**
   * One field per bound button, holding the view only so that unbind can clear its listener later.
   */
  private View view7f090524;

  private View view7f09048a;

  private View view7f090415;

  private View view7f090508;

  private View view7f09045a;

  private View view7f0904e2;

  public AiAnalysisAssistantActivity_ViewBinding(AiAnalysisAssistantActivity target) {
    // Binds against the window's decor view, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AiAnalysisAssistantActivity_ViewBinding(final AiAnalysisAssistantActivity target,
      View source) {
    this.target = target;

    View view;
    // Every button forwards the tapped view p0 to the same onClick, whose switch chooses the tab
    // from the view's id.
    view = Utils.findRequiredView(source, R.id.iv_trends, "method 'onClick'");
    view7f090524 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap starts the detail screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goal_vision, "method 'onClick'");
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ai_chase, "method 'onClick'");
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_standard, "method 'onClick'");
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_conclusion, "method 'onClick'");
    view7f09045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If this id is missing from the layout, findRequiredView throws and none of the bindings take
    // effect.
    view = Utils.findRequiredView(source, R.id.iv_poission, "method 'onClick'");
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clears the six listeners in the same order they were set, and nulls each field so that no
    // view stays referenced after unbinding.
    view7f090524.setOnClickListener(null);
    view7f090524 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f09045a.setOnClickListener(null);
    view7f09045a = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
  }
}
