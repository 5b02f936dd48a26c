/*
 * Sets GuessingActivity's webView field from the layout view with id webView, searching the
 * window's decor view when no source view is given, and clears the field on unbind.
 */
package com.selnolor.android.guessing.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class GuessingActivity_ViewBinding implements Unbinder {
  private GuessingActivity target;

  public GuessingActivity_ViewBinding(GuessingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuessingActivity_ViewBinding(GuessingActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GuessingActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
