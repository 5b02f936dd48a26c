/*
 * Wires the teamName field of BBHistoryHeaderViewBinder.UIViewHolder to the view with id teamName,
 * and clears it on unbind. ButterKnife.bind finds this class by the holder's binary name plus
 * _ViewBinding.
 */
package com.selnolor.android.score.basketball.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBHistoryHeaderViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private BBHistoryHeaderViewBinder.UIViewHolder target;

  public BBHistoryHeaderViewBinder$UIViewHolder_ViewBinding(BBHistoryHeaderViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // This lookup throws, naming the field, if the id is missing or is not a TextView.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
  }

  @Override
  public void unbind() {
    BBHistoryHeaderViewBinder.UIViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
  }
}
