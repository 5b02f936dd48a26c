/*
 * ButterKnife binding that assigns the activity's StateLinearLayout from the state_layout id and
 * sets it to null on unbind. A second unbind throws, because target has already been set to null.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.youqiu.statelayout.StateLinearLayout;

public class ChatSettingsActivity_ViewBinding implements Unbinder {
  private ChatSettingsActivity target;

  @UiThread
  public ChatSettingsActivity_ViewBinding(ChatSettingsActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingsActivity_ViewBinding(ChatSettingsActivity target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
  }
}
