/*
 * Binds the one title TextView of a PlayCatalogViewBinder.Holder by id and sets it to null on
 * unbind. target is cleared first, so a second unbind throws IllegalStateException.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class PlayCatalogViewBinder$Holder_ViewBinding implements Unbinder {
  private PlayCatalogViewBinder.Holder target;

  public PlayCatalogViewBinder$Holder_ViewBinding(PlayCatalogViewBinder.Holder target, View source) {
    this.target = target;

    // Fails if source has no R.id.title view or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayCatalogViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
