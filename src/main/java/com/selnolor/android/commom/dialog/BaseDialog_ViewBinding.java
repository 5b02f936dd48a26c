/*
 * Binds BaseDialog's view fields by id from a source view and routes clicks on the cancel and
 * confirm buttons to onCancel and onConfirm. Construction fills the fields, and unbind reverses
 * every assignment and listener. unbind may only be called once per instance.
 */
package com.selnolor.android.commom.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  public BaseDialog_ViewBinding(BaseDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseDialog_ViewBinding(final BaseDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing or has the wrong type, so the layout must
    // contain all five views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debounced listener drops a repeat click that comes right after the first, so a quick
    // double tap does not call onCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.layoutDialogParent = Utils.findRequiredViewAsType(source, R.id.layout_dialog_parent, "field 'layoutDialogParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseDialog target = this.target;
    // A second unbind throws, and BaseDialog avoids this by nulling its Unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.flContent = null;
    target.layoutDialogParent = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
