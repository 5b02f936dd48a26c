/*
 * Connects the file-search row holder to its layout. The constructor finds each of the eight views
 * by id, checks its type, and stores it in the matching field of the holder passed as target. A
 * missing view, or one of the wrong type, makes the constructor throw with the quoted field name
 * in the message. unbind should run at most once: it nulls the target first, so a second call
 * fails the null check and throws IllegalStateException. It then clears every view field so the
 * holder no longer refers to the views.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SearchFileMessageViewBinder$Holder_ViewBinding implements Unbinder {
  private SearchFileMessageViewBinder.Holder target;

  public SearchFileMessageViewBinder$Holder_ViewBinding(SearchFileMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.layoutFile = Utils.findRequiredViewAsType(source, R.id.layout_file, "field 'layoutFile'", RelativeLayout.class);
    target.tvMessageState = Utils.findRequiredViewAsType(source, R.id.tv_message_state, "field 'tvMessageState'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFileMessageViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvMessageTime = null;
    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.layoutFile = null;
    target.tvMessageState = null;
  }
}
