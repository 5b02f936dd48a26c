/*
 * Looks up the count and title views of the info-category holder by id and casts them to TextView,
 * then sets them to null in unbind. Unbinding works once, and a repeat call throws.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class InfoCategoryViewBinder$Holder_ViewBinding implements Unbinder {
  private InfoCategoryViewBinder.Holder target;

  @UiThread
  public InfoCategoryViewBinder$Holder_ViewBinding(InfoCategoryViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoCategoryViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeat unbind throw.
    this.target = null;

    target.tv_count = null;
    target.tvTitle = null;
  }
}
