/*
 * Connects the fields of FileMessageViewBinder.Holder to views inside an inflated item. The
 * constructor looks up four views by id and stores them in the holder, and unbind releases them
 * again.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FileMessageViewBinder$Holder_ViewBinding implements Unbinder {
  private FileMessageViewBinder.Holder target;

  @UiThread
  public FileMessageViewBinder$Holder_ViewBinding(FileMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FileMessageViewBinder.Holder target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvMessageSize = null;
    target.ivFileType = null;
    target.layoutParent = null;
  }
}
