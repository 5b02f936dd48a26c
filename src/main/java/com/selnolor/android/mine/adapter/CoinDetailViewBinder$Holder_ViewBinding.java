/*
 * Connects CoinDetailViewBinder.Holder's four text views to views in the row by ID, and unbind
 * clears them again. Each lookup requires the view to exist and be a TextView, or it throws naming
 * the field.
 */
package com.selnolor.android.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class CoinDetailViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private CoinDetailViewBinder.Holder target;

  public CoinDetailViewBinder$Holder_ViewBinding(CoinDetailViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the exception raised when the lookup fails.
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task_category, "field 'tvTask'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_task, "field 'tvDesc'", TextView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CoinDetailViewBinder.Holder target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTask = null;
    target.tvDesc = null;
    target.tvCoinCount = null;
    target.tvDate = null;
  }
}
