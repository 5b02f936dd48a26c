/*
 * View binding in ButterKnife's generated form. The constructors look up five required views by id
 * under the given root and assign them to MainActivity's fields, and unbind clears those fields.
 * The one-argument constructor searches the window's decor view, so setContentView must already
 * have run.
 */
package com.selnolor.android.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.fragmentation.view.BottomBar;
import com.selnolor.android.widget.NoSwipeViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.mRlAdvLayout = Utils.findRequiredViewAsType(source, R.id.rl_main_adv_layout, "field 'mRlAdvLayout'", RelativeLayout.class);
    target.ivMainAdv = Utils.findRequiredViewAsType(source, R.id.iv_main_adv, "field 'ivMainAdv'", ImageView.class);
    target.ivMainAdvClose = Utils.findRequiredViewAsType(source, R.id.iv_main_adv_close, "field 'ivMainAdvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.mViewPager = null;
    target.mRlAdvLayout = null;
    target.ivMainAdv = null;
    target.ivMainAdvClose = null;
  }
}
