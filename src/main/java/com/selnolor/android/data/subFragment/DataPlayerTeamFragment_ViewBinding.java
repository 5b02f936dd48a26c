/*
 * Looks up the category list and value title views in the given root view and assigns them to the
 * fragment's fields. unbind clears both fields and drops the target reference.
 */
package com.selnolor.android.data.subFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class DataPlayerTeamFragment_ViewBinding implements Unbinder {
  private DataPlayerTeamFragment target;

  @UiThread
  public DataPlayerTeamFragment_ViewBinding(DataPlayerTeamFragment target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'rvCategory'", RecyclerView.class);
    target.mDiffTitle = Utils.findRequiredViewAsType(source, R.id.valueTitle, "field 'mDiffTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPlayerTeamFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.mDiffTitle = null;
  }
}
