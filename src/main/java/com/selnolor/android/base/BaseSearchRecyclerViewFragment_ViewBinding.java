/*
 * Assigns the search box, cancel text and clear icon of BaseSearchRecyclerViewFragment by id from
 * the fragment's view, throwing when any is missing or of another type.
 */
package com.selnolor.android.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BaseSearchRecyclerViewFragment_ViewBinding implements Unbinder {
  private BaseSearchRecyclerViewFragment target;

  @UiThread
  public BaseSearchRecyclerViewFragment_ViewBinding(BaseSearchRecyclerViewFragment target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'tvCancel'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchRecyclerViewFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvCancel = null;
    target.ivClear = null;
  }
}
