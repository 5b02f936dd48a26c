/*
 * Butter Knife binding for UpdatePwdActivity. The constructor looks up the three password fields,
 * their three toggle icons and the confirm button in the root view and writes them into the
 * activity. Each of the four clickable views gets a debouncing listener that forwards to the
 * single onClick method, which dispatches by view id. These four views are also held in their own
 * fields, so unbind can detach the listeners after nulling the activity's references. unbind works
 * once and throws on any repeat call.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * The views that carry listeners are held here so unbind can still reach them after the
   * activity's fields have been set to null.
   */
  private View showOldPwdView;

  private View showNewPwdView;

  private View showConfirmPwdView;

  private View confirmChangePwdView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Using the decor view as root requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'editOldPwd'", EditText.class);
    // One lookup serves both the field and the click listener. findRequiredView throws if the id
    // is absent, and castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_show_old_pwd, "field 'ivShowOldPwd' and method 'onClick'");
    target.ivShowOldPwd = Utils.castView(view, R.id.iv_show_old_pwd, "field 'ivShowOldPwd'", ImageView.class);
    showOldPwdView = view;
    // All four listeners forward to the same onClick, so that method must handle each of these
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_new_pwd, "field 'ivShowNewPwd' and method 'onClick'");
    target.ivShowNewPwd = Utils.castView(view, R.id.iv_show_new_pwd, "field 'ivShowNewPwd'", ImageView.class);
    showNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_new_pwd, "field 'editConfirmNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_confirm_pwd, "field 'ivShowConfirmNewPwd' and method 'onClick'");
    target.ivShowConfirmNewPwd = Utils.castView(view, R.id.iv_show_confirm_pwd, "field 'ivShowConfirmNewPwd'", ImageView.class);
    showConfirmPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm_change_pwd, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn_confirm_change_pwd, "field 'tvBtn'", TextView.class);
    confirmChangePwdView = view;
    // A click on the confirm button reaches changePwd through onClick; the debouncing listener
    // limits repeated rapid taps from starting duplicate key requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPwd = null;
    target.ivShowOldPwd = null;
    target.editNewPwd = null;
    target.ivShowNewPwd = null;
    target.editConfirmNewPwd = null;
    target.ivShowConfirmNewPwd = null;
    target.tvBtn = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the released activity.
    showOldPwdView.setOnClickListener(null);
    showOldPwdView = null;
    showNewPwdView.setOnClickListener(null);
    showNewPwdView = null;
    showConfirmPwdView.setOnClickListener(null);
    showConfirmPwdView = null;
    confirmChangePwdView.setOnClickListener(null);
    confirmChangePwdView = null;
  }
}
