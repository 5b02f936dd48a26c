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
 * Binds BaseTabActivity's indicator, pager and state layout fields to views found by id, and
 * clears them again on unbind.
 */
public class BaseTabActivity_ViewBinding implements Unbinder {
  private BaseTabActivity target;

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target) {
    // Looks the views up in the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_tabs_fragment, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mStateLayout = null;
  }
}
