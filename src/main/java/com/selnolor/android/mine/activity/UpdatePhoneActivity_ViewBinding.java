/*
 * Butter Knife binding that looks up the NoScrollViewPager in the activity's decor view and stores
 * it in UpdatePhoneActivity.viewPager. unbind clears that field and throws if it is called a
 * second time. No click listeners are bound, so nothing else needs releasing.
 */
package com.selnolor.android.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.layout.NoScrollViewPager;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no R.id.viewPager, or if that view is not a
    // NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
