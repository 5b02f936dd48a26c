/*
 * Butter Knife view binding for AuthDetailActivity: the constructor finds the name and ID-card
 * text views in the source view and stores them on the activity. The source view is the window
 * decor view by default. unbind nulls both fields again.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AuthDetailActivity_ViewBinding implements Unbinder {
  private AuthDetailActivity target;

  public AuthDetailActivity_ViewBinding(AuthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthDetailActivity_ViewBinding(AuthDetailActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'idCard'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthDetailActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.idCard = null;
  }
}
