/*
 * Looks up the nine views of the index row holder by id, casting eight of them to TextView and
 * keeping cutLine as a plain View, and sets them to null again in unbind. A second unbind throws,
 * because the target reference is cleared on the first call.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class IndexItemViewBinder$Holder_ViewBinding implements Unbinder {
  private IndexItemViewBinder.Holder target;

  @UiThread
  public IndexItemViewBinder$Holder_ViewBinding(IndexItemViewBinder.Holder target, View source) {
    this.target = target;

    // The field description string goes into ButterKnife's error message when the row has no view
    // with that id.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvIndexBeginningLeft = Utils.findRequiredViewAsType(source, R.id.tv_index_beginning_left, "field 'tvIndexBeginningLeft'", TextView.class);
    target.tvIndexBeginningMiddle = Utils.findRequiredViewAsType(source, R.id.tv_index_beginning_middle, "field 'tvIndexBeginningMiddle'", TextView.class);
    target.tvIndexBeginningRight = Utils.findRequiredViewAsType(source, R.id.tv_index_beginning_right, "field 'tvIndexBeginningRight'", TextView.class);
    target.tvIndexImmediatelyLeft = Utils.findRequiredViewAsType(source, R.id.tv_index_immediately_left, "field 'tvIndexImmediatelyLeft'", TextView.class);
    target.tvIndexImmediatelyMiddle = Utils.findRequiredViewAsType(source, R.id.tv_index_immediately_middle, "field 'tvIndexImmediatelyMiddle'", TextView.class);
    target.tvIndexImmediatelyRight = Utils.findRequiredViewAsType(source, R.id.tv_index_immediately_right, "field 'tvIndexImmediatelyRight'", TextView.class);
    // findRequiredView does no cast, because the cutLine field is declared as a plain View.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  public void unbind() {
    IndexItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding can never be unbound twice.
    this.target = null;

    target.tvTime = null;
    target.tvScore = null;
    target.tvIndexBeginningLeft = null;
    target.tvIndexBeginningMiddle = null;
    target.tvIndexBeginningRight = null;
    target.tvIndexImmediatelyLeft = null;
    target.tvIndexImmediatelyMiddle = null;
    target.tvIndexImmediatelyRight = null;
    target.cutLine = null;
  }
}
