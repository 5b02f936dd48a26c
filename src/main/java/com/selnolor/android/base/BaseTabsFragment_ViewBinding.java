package com.selnolor.android.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.youqiu.statelayout.StateLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds BaseTabsFragment's indicator, pager and state layout fields to views found by id in the
 * given root view, and clears them again on unbind.
 */
public class BaseTabsFragment_ViewBinding implements Unbinder {
  private BaseTabsFragment target;

  @UiThread
  public BaseTabsFragment_ViewBinding(BaseTabsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, naming the field.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_tabs_fragment, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabsFragment target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding its old views after unbind.
    target.mIndicator = null;
    target.mViewPager = null;
    target.mStateLayout = null;
  }
}
