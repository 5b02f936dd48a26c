/*
 * Sets the four TextView fields of LiveDetailChildFragment from the inflated view when
 * ButterKnife.bind is called, and nulls them again on unbind.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class LiveDetailChildFragment_ViewBinding implements Unbinder {
  private LiveDetailChildFragment target;

  public LiveDetailChildFragment_ViewBinding(LiveDetailChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in its message.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveDetailChildFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleMiddle = null;
    target.titleRight = null;
    target.noData = null;
  }
}
