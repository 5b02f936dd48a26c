/*
 * Connects an InformationRankingViewBinder.Holder to its views. The constructor looks up
 * competition and ranking by id as LinearLayouts and stores them in the holder, and unbind drops
 * them again.
 */
package com.selnolor.android.imformation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class InformationRankingViewBinder$Holder_ViewBinding implements Unbinder {
  private InformationRankingViewBinder.Holder target;

  @UiThread
  public InformationRankingViewBinder$Holder_ViewBinding(InformationRankingViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is not a LinearLayout.
    target.competition = Utils.findRequiredViewAsType(source, R.id.competition, "field 'competition'", LinearLayout.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationRankingViewBinder.Holder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competition = null;
    target.ranking = null;
  }
}
