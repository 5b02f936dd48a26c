/*
 * Binds the dateSelector view of a DataChildFragment and forwards its clicks to onViewClicked
 * through a debouncing listener. This is on top of the bindings the tabs base class makes. unbind
 * clears this field and listener, then lets the base class clear its own.
 */
package com.selnolor.android.data.subFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment_ViewBinding;

public class DataChildFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
  private DataChildFragment target;

  private View dateSelectorView;

  public DataChildFragment_ViewBinding(final DataChildFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no dateSelector view, using this text to name the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.dateSelector, "field 'dateSelector' and method 'onViewClicked'");
    target.dateSelector = Utils.castView(view, R.id.dateSelector, "field 'dateSelector'", TextView.class);
    dateSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DataChildFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateSelector = null;

    dateSelectorView.setOnClickListener(null);
    dateSelectorView = null;

    super.unbind();
  }
}
