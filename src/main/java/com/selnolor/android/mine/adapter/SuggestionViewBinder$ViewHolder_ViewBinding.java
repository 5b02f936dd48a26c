/*
 * Butter Knife binding for SuggestionViewBinder.ViewHolder: the constructor looks up the preview
 * and remove image views in the item view by id and assigns them to the holder. unbind nulls both
 * fields, and a second call throws because the target is already cleared.
 */
package com.selnolor.android.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SuggestionViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionViewBinder.ViewHolder target;

  public SuggestionViewBinder$ViewHolder_ViewBinding(SuggestionViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuggestionViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.ivPreview = null;
    target.ivRemove = null;
  }
}
