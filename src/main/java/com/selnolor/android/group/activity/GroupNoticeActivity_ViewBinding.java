/*
 * Connects GroupNoticeActivity's notice TextView to its layout. The constructor finds
 * tv_group_notice in the given root, the window's decor view by default, and stores it in the
 * activity's field. unbind clears both that field and the held activity.
 */
package com.selnolor.android.group.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target, View source) {
    this.target = target;

    target.tvGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tvGroupNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupNotice = null;
  }
}
