/*
 * Connects ChatEditRemarkNameActivity's view fields and click handlers to views found under a root
 * view. The constructor assigns the activity's fields by id and attaches debouncing click
 * listeners that call clearInput and confirm. It keeps both clicked views so unbind can remove
 * their listeners. unbind clears the activity's fields and listeners and may be called only once.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class ChatEditRemarkNameActivity_ViewBinding implements Unbinder {
  private ChatEditRemarkNameActivity target;

  private View ivClearView;

  private View tvConfirmView;

  public ChatEditRemarkNameActivity_ViewBinding(ChatEditRemarkNameActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatEditRemarkNameActivity_ViewBinding(final ChatEditRemarkNameActivity target,
      View source) {
    this.target = target;

    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
    View view;
    // Throws if the id is absent from the layout; the description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.iv_clear_input, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_right, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ChatEditRemarkNameActivity target = this.target;
    // A second unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNick = null;
    target.ivClear = null;
    target.tvConfirm = null;

    // Removing the listeners drops their references to the activity held through the views.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
