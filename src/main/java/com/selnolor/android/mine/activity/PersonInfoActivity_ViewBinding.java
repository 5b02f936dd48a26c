/*
 * Finds the seven SettingItem rows under the activity's decor view or a given root, stores them
 * into the activity's fields, and sends each row's clicks to PersonInfoActivity.onClick. Each
 * found view is also kept in its own field so that unbind can clear its listener. unbind may run
 * only once: a second call throws IllegalStateException because target is already null.
 */
package com.selnolor.android.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.SettingItem;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the bindings as cleared.
   */
  private PersonInfoActivity target;

  /**
   * These view fields are held only so unbind can detach their click listeners.
   */
  private View view2131298625;

  private View view2131298635;

  private View view2131298623;

  private View view2131298643;

  private View view2131298656;

  private View view2131298646;

  private View view2131298659;

  /**
   * Searches from the window's decor view, so the layout must already be set when this runs.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.setting_item_change_user_icon, "field 'settingItemIcon' and method 'onClick'");
    target.settingItemIcon = Utils.castView(view, R.id.setting_item_change_user_icon, "field 'settingItemIcon'", SettingItem.class);
    view2131298625 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_nick_name, "field 'settingItemNick' and method 'onClick'");
    target.settingItemNick = Utils.castView(view, R.id.setting_item_nick_name, "field 'settingItemNick'", SettingItem.class);
    view2131298635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_user_id, "field 'settingItemUserId' and method 'onClick'");
    target.settingItemUserId = Utils.castView(view, R.id.setting_item_user_id, "field 'settingItemUserId'", SettingItem.class);
    view2131298646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_welcome_words, "field 'settingItemWords' and method 'onClick'");
    target.settingItemWords = Utils.castView(view, R.id.setting_item_welcome_words, "field 'settingItemWords'", SettingItem.class);
    view2131298659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_real_name_auth, "field 'settingItemRealName' and method 'onClick'");
    target.settingItemRealName = Utils.castView(view, R.id.setting_item_real_name_auth, "field 'settingItemRealName'", SettingItem.class);
    view2131298643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password row is bound and clickable, but the activity only reads it through onClick.
    view = Utils.findRequiredView(source, R.id.setting_item_change_password, "field 'settingItemChangePwd' and method 'onClick'");
    target.settingItemChangePwd = Utils.castView(view, R.id.setting_item_change_password, "field 'settingItemChangePwd'", SettingItem.class);
    view2131298623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_profile, "field 'settingItemProfile' and method 'onClick'");
    target.settingItemProfile = Utils.castView(view, R.id.setting_item_profile, "field 'settingItemProfile'", SettingItem.class);
    view2131298656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then every row loses its listener, so neither side
    // keeps references to the other's views.
    target.settingItemIcon = null;
    target.settingItemNick = null;
    target.settingItemUserId = null;
    target.settingItemWords = null;
    target.settingItemRealName = null;
    target.settingItemChangePwd = null;
    target.settingItemProfile = null;

    view2131298625.setOnClickListener(null);
    view2131298625 = null;
    view2131298635.setOnClickListener(null);
    view2131298635 = null;
    view2131298646.setOnClickListener(null);
    view2131298646 = null;
    view2131298659.setOnClickListener(null);
    view2131298659 = null;
    view2131298643.setOnClickListener(null);
    view2131298643 = null;
    view2131298623.setOnClickListener(null);
    view2131298623 = null;
    view2131298656.setOnClickListener(null);
    view2131298656 = null;
  }
}
