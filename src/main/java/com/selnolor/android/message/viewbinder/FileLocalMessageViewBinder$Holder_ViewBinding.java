/*
 * Connects the nine views of a local file message row to FileLocalMessageViewBinder.Holder and
 * releases them again. The constructor finds each id in the inflated row and casts it, failing
 * with an error that names the field when a view is missing or has another type. unbind clears the
 * stored holder reference first and then every field, so calling it twice throws
 * IllegalStateException instead of clearing twice.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class FileLocalMessageViewBinder$Holder_ViewBinding implements Unbinder {
  private FileLocalMessageViewBinder.Holder target;

  @UiThread
  public FileLocalMessageViewBinder$Holder_ViewBinding(FileLocalMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    // ProgressBar and RelativeLayout lookups are typed checks too. A layout change that swaps the
    // widget class for an unrelated one fails here at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    // The field name and the id differ: tvState maps to tv_message_state. Renaming either side
    // must keep this pairing and the @BindView on the holder in step.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileLocalMessageViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views after unbinding.
    target.tvMessageTime = null;
    target.ivIcon = null;
    target.tvMessage = null;
    target.tvMessageSize = null;
    target.ivFileType = null;
    target.progressBar = null;
    target.ivClose = null;
    target.layoutParent = null;
    target.tvState = null;
  }
}
