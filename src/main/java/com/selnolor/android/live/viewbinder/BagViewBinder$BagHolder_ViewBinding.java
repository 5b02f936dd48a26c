/*
 * ButterKnife view binding for a backpack item holder. The constructor looks up four required
 * views in the row layout and assigns them to the holder's fields. unbind sets those fields to
 * null and may run only once per binding.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BagViewBinder$BagHolder_ViewBinding implements Unbinder {
  private BagViewBinder.BagHolder target;

  public BagViewBinder$BagHolder_ViewBinding(BagViewBinder.BagHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or its view has a
    // different type.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BagViewBinder.BagHolder target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.llGift = null;
  }
}
