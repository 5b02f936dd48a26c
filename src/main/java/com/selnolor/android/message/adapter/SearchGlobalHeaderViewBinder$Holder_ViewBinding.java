/*
 * Assigns and clears the one header TextView of a SearchGlobalHeaderViewBinder.Holder, found by id
 * in the row view.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SearchGlobalHeaderViewBinder$Holder_ViewBinding implements Unbinder {
  private SearchGlobalHeaderViewBinder.Holder target;

  @UiThread
  public SearchGlobalHeaderViewBinder$Holder_ViewBinding(SearchGlobalHeaderViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_global_search_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalHeaderViewBinder.Holder target = this.target;
    // A repeated unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
