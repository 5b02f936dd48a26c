/*
 * Binds the four views of a search photo holder by resource id and later releases them. The
 * constructor looks up each view under source and stores it in the holder's fields; a missing
 * required id fails at once instead of leaving a null field. unbind is meant to run once, and
 * afterwards the holder's fields are null.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SearchPhotoItemViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  private SearchPhotoItemViewBinder.Holder target;

  public SearchPhotoItemViewBinder$Holder_ViewBinding(SearchPhotoItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchPhotoItemViewBinder.Holder target = this.target;
    // Clearing target before the fields makes any second unbind throw instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.viewBg = null;
    target.ivSelect = null;
    target.layoutParent = null;
  }
}
