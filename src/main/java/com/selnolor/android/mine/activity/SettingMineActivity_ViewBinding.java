/*
 * Connects SettingMineActivity to its layout by looking up five views by id in a root view and
 * storing them in the activity's fields. It also gives the four clickable views listeners that
 * forward to the activity's clickView. unbind reverses this by clearing the fields and detaching
 * the listeners, and it may be called only once.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.SettingItem;

public class SettingMineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SettingMineActivity target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can detach its listener
   * after the activity's fields are cleared.
   */
  private View view7f090942;

  private View view7f09093a;

  private View view7f090957;

  private View view7f090b54;

  public SettingMineActivity_ViewBinding(SettingMineActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingMineActivity_ViewBinding(final SettingMineActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from the layout,
    // instead of leaving the field null.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_item_clear_cache, "field 'settingItemClearCache' and method 'clickView'");
    target.settingItemClearCache = Utils.castView(view, R.id.setting_item_clear_cache, "field 'settingItemClearCache'", SettingItem.class);
    view7f090942 = view;
    // The debouncing listener filters quick repeated clicks, so a double tap does not open two
    // dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_about_us, "field 'settingItemAboutUs' and method 'clickView'");
    target.settingItemAboutUs = Utils.castView(view, R.id.setting_item_about_us, "field 'settingItemAboutUs'", SettingItem.class);
    view7f09093a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_remove_account, "field 'settingItemRemoveAccount' and method 'clickView'");
    target.settingItemRemoveAccount = Utils.castView(view, R.id.setting_item_remove_account, "field 'settingItemRemoveAccount'", SettingItem.class);
    view7f090957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_login_out, "field 'tvLoginOut' and method 'clickView'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_btn_login_out, "field 'tvLoginOut'", TextView.class);
    view7f090b54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingMineActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.settingItemClearCache = null;
    target.settingItemAboutUs = null;
    target.settingItemRemoveAccount = null;
    target.tvLoginOut = null;

    // Listeners are detached so the views stop holding references back to the activity through the
    // forwarding callbacks.
    view7f090942.setOnClickListener(null);
    view7f090942 = null;
    view7f09093a.setOnClickListener(null);
    view7f09093a = null;
    view7f090957.setOnClickListener(null);
    view7f090957 = null;
    view7f090b54.setOnClickListener(null);
    view7f090b54 = null;
  }
}
