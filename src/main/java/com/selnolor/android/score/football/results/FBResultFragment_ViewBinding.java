/*
 * Binds the date label from the inflated view to the fragment's field, and unbind clears it again.
 */
package com.selnolor.android.score.football.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FBResultFragment_ViewBinding implements Unbinder {
  private FBResultFragment target;

  public FBResultFragment_ViewBinding(FBResultFragment target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    FBResultFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
