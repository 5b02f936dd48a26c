/*
 * Assigns the single footer TextView of a SearchGlobalFooterViewBinder.Holder by id when the
 * holder is bound, and clears it again on unbind.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SearchGlobalFooterViewBinder$Holder_ViewBinding implements Unbinder {
  private SearchGlobalFooterViewBinder.Holder target;

  @UiThread
  public SearchGlobalFooterViewBinder$Holder_ViewBinding(SearchGlobalFooterViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_global_search_footer, "field 'tvFooter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalFooterViewBinder.Holder target = this.target;
    // target serves as the bound flag, so calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
  }
}
