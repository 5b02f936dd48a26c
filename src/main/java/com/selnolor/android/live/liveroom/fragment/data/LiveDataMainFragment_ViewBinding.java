/*
 * Binds the fragment's required view pager from the inflated layout in the constructor, after the
 * base tabs binding has run, and on unbind clears it before delegating to the base class.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.view.View;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;
import com.selnolor.android.layout.ViewPagerForScrollView;

public class LiveDataMainFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private LiveDataMainFragment target;

  public LiveDataMainFragment_ViewBinding(LiveDataMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerForScrollView.class);
  }

  @Override
  public void unbind() {
    LiveDataMainFragment target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    super.unbind();
  }
}
