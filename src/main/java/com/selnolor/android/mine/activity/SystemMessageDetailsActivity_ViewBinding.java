/*
 * Fills SystemMessageDetailsActivity's date and message-content fields from a root view, by
 * default the window's decor view, and clears both fields in unbind. Both lookups are required, so
 * a layout missing either id fails at construction.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.hjq.shape.view.ShapeTextView;

public class SystemMessageDetailsActivity_ViewBinding implements Unbinder {
  private SystemMessageDetailsActivity target;

  @UiThread
  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageDetailsActivity_ViewBinding(SystemMessageDetailsActivity target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDate'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
    SystemMessageDetailsActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDate = null;
    target.tvMessageContent = null;
  }
}
