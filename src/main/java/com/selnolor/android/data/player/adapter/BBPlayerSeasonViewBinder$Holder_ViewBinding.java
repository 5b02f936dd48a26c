/*
 * Fills the two TextView fields of a BBPlayerSeasonViewBinder.Holder from the row view and nulls
 * them in unbind. It fails with the quoted field name if either id is missing or is not a
 * TextView.
 */
package com.selnolor.android.data.player.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBPlayerSeasonViewBinder$Holder_ViewBinding implements Unbinder {
  private BBPlayerSeasonViewBinder.Holder target;

  @UiThread
  public BBPlayerSeasonViewBinder$Holder_ViewBinding(BBPlayerSeasonViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  public void unbind() {
    BBPlayerSeasonViewBinder.Holder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvData = null;
  }
}
