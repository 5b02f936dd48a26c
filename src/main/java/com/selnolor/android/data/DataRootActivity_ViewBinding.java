/*
 * Binds the content FrameLayout of DataRootActivity: a constructor finds R.id.content in the given
 * view, or in the window's decor view, and stores it in frameLayout, failing if the view is
 * missing or of another type; unbind nulls the field.
 */
package com.selnolor.android.data;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class DataRootActivity_ViewBinding implements Unbinder {
  private DataRootActivity target;

  @UiThread
  public DataRootActivity_ViewBinding(DataRootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataRootActivity_ViewBinding(DataRootActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DataRootActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
