/*
 * Attaches the footer holder's text field to the TextView with id text in the given view, and
 * clears it on unbind. The target reference is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class HistoryChildFooterViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private HistoryChildFooterViewBinder.UIViewHolder target;

  public HistoryChildFooterViewBinder$UIViewHolder_ViewBinding(HistoryChildFooterViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // Fails if the view has no child with id text, or if that child is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryChildFooterViewBinder.UIViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
