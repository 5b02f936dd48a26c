/*
 * Connects the reads and likes text views of a NoImageInformationItemViewBinder.Holder to views
 * found under a root view, and clears them again on unbind. The constructor fills the holder, and
 * unbind may run only once, because it drops the target reference on the first call.
 */
package com.selnolor.android.imformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class NoImageInformationItemViewBinder$Holder_ViewBinding implements Unbinder {
  private NoImageInformationItemViewBinder.Holder target;

  @UiThread
  public NoImageInformationItemViewBinder$Holder_ViewBinding(
      NoImageInformationItemViewBinder.Holder target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent from source or the view is not a TextView, so
    // the row layout must contain both ids.
    target.reads = Utils.findRequiredViewAsType(source, R.id.reads, "field 'reads'", TextView.class);
    target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoImageInformationItemViewBinder.Holder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reads = null;
    target.likes = null;
  }
}
