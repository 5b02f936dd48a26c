/*
 * ButterKnife binding that finds the activity's two SettingItem views by id and assigns them to
 * its fields, then clears them on unbind. findRequiredViewAsType fails at bind time if a view is
 * missing or has another type.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.widget.SettingItem;

public class AddMeMethodActivity_ViewBinding implements Unbinder {
  private AddMeMethodActivity target;

  @UiThread
  public AddMeMethodActivity_ViewBinding(AddMeMethodActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMeMethodActivity_ViewBinding(AddMeMethodActivity target, View source) {
    this.target = target;

    target.settingItemAddByNumber = Utils.findRequiredViewAsType(source, R.id.setting_item_add_by_user_id, "field 'settingItemAddByNumber'", SettingItem.class);
    target.settingItemAddByCode = Utils.findRequiredViewAsType(source, R.id.setting_item_add_by_qr_code, "field 'settingItemAddByCode'", SettingItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMeMethodActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingItemAddByNumber = null;
    target.settingItemAddByCode = null;
  }
}
