/*
 * Binds ShortVideoPagerActivity's views: it finds the pager for mViewPager and routes clicks on
 * the back, live and input views to the activity's onClick through debouncing listeners. The three
 * view fields keep those views so unbind can detach their listeners. unbind clears target first,
 * so a second call throws.
 */
package com.selnolor.android.imformation.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ShortVideoPagerActivity_ViewBinding implements Unbinder {
  private ShortVideoPagerActivity target;

  private View view7f090428;

  private View view7f0904b9;

  private View view7f0903e4;

  public ShortVideoPagerActivity_ViewBinding(ShortVideoPagerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoPagerActivity_ViewBinding(final ShortVideoPagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it is not a ViewPager2.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090428 = view;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onClick'");
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_layout, "method 'onClick'");
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes a repeat call hit the check above.
    this.target = null;

    target.mViewPager = null;

    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}
