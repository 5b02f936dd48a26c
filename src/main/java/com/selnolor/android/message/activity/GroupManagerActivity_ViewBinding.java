/*
 * Connects GroupManagerActivity to its views. It looks up the join-check item, the manager item
 * and the owner-change item in the given root view, stores the first in the activity's field, and
 * routes clicks on all three to the activity's onClick. unbind reverses this by clearing the field
 * and every listener, and it may run only once.
 */
package com.selnolor.android.message.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.SettingItem;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  private GroupManagerActivity target;

  private View view7f090eab;

  private View view7f090e43;

  private View view7f090ea1;

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    // Uses the activity's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_join_need_check, "field 'tvTitleJoinNeedCheck' and method 'onClick'");
    target.tvTitleJoinNeedCheck = Utils.castView(view, R.id.tv_title_join_need_check, "field 'tvTitleJoinNeedCheck'", SettingItem.class);
    view7f090eab = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_group_manager, "method 'onClick'");
    view7f090e43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_change_group_owner, "method 'onClick'");
    view7f090ea1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupManagerActivity target = this.target;
    // A second call throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleJoinNeedCheck = null;

    view7f090eab.setOnClickListener(null);
    view7f090eab = null;
    view7f090e43.setOnClickListener(null);
    view7f090e43 = null;
    view7f090ea1.setOnClickListener(null);
    view7f090ea1 = null;
  }
}
