/*
 * Sets the holder's dataHeader button to the view with id btn_data_header when it is built, and
 * clears that field again on unbind. The lookup fails if the view is missing or is not a Button.
 * The binding keeps the holder only until unbind runs.
 */
package com.selnolor.android.data.select.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class DataCustomHeaderViewBinder$Holder_ViewBinding implements Unbinder {
  private DataCustomHeaderViewBinder.Holder target;

  @UiThread
  public DataCustomHeaderViewBinder$Holder_ViewBinding(DataCustomHeaderViewBinder.Holder target,
      View source) {
    this.target = target;

    target.dataHeader = Utils.findRequiredViewAsType(source, R.id.btn_data_header, "field 'dataHeader'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCustomHeaderViewBinder.Holder target = this.target;
    // Unbind nulls the target, so a second call finds null and throws; each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataHeader = null;
  }
}
