/*
 * Wires the three menu entries of RoomManageActivity to its single onViewClicked handler, passing
 * the clicked view so the handler can switch on its id. Each view reference is kept so unbind can
 * remove its listener. This binding implements Unbinder directly and calls no base binding, and a
 * second unbind throws IllegalStateException.
 */
package com.selnolor.android.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class RoomManageActivity_ViewBinding implements Unbinder {
  private RoomManageActivity target;

  private View view7f090e08;

  private View view7f090b42;

  private View view7f090d38;

  public RoomManageActivity_ViewBinding(RoomManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each entry gets its own debouncing listener, which drops rapid repeat clicks before they reach
   * the activity.
   */
  public RoomManageActivity_ViewBinding(final RoomManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_room_attendant, "method 'onViewClicked'");
    view7f090e08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banned_user, "method 'onViewClicked'");
    view7f090b42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "method 'onViewClicked'");
    view7f090d38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind fail at this check before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090e08.setOnClickListener(null);
    view7f090e08 = null;
    view7f090b42.setOnClickListener(null);
    view7f090b42 = null;
    view7f090d38.setOnClickListener(null);
    view7f090d38 = null;
  }
}
