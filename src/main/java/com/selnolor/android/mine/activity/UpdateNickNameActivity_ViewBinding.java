/*
 * Butter Knife binding for UpdateNickNameActivity. The constructor finds the edit field, the clear
 * icon and the save button in the given root view and stores them in the activity's fields. It
 * also routes clicks on the icon and the button to clearNickName and saveNickName through
 * debouncing listeners. unbind undoes this exactly once: it nulls the fields and removes both
 * listeners.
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

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  private UpdateNickNameActivity target;

  private View clearNickView;

  private View saveNickNameView;

  @UiThread
  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing, so a layout lacking any of these three
    // views fails at bind time rather than at first use.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_nick, "field 'ivClear' and method 'clearNickName'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_nick, "field 'ivClear'", ImageView.class);
    // The icon and button are kept here as well, so unbind can detach their listeners after it has
    // nulled the activity's fields.
    clearNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearNickName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_save_nick_name, "field 'tvSave' and method 'saveNickName'");
    target.tvSave = Utils.castView(view, R.id.tv_btn_save_nick_name, "field 'tvSave'", TextView.class);
    saveNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNickName(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    // Clearing target right after this check makes any second call throw instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.ivClear = null;
    target.tvSave = null;

    clearNickView.setOnClickListener(null);
    clearNickView = null;
    saveNickNameView.setOnClickListener(null);
    saveNickNameView = null;
  }
}
