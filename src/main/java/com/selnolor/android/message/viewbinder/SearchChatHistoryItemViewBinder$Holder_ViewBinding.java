/*
 * Connects the search-history row holder to its layout. The constructor looks up the five views by
 * id and stores each one in the matching holder field. unbind clears those fields and the target.
 * A missing view, or one of the wrong type, makes the lookup throw with the quoted field name in
 * its message. A second unbind throws IllegalStateException because the target is already null.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SearchChatHistoryItemViewBinder$Holder_ViewBinding implements Unbinder {
  private SearchChatHistoryItemViewBinder.Holder target;

  public SearchChatHistoryItemViewBinder$Holder_ViewBinding(
      SearchChatHistoryItemViewBinder.Holder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  public void unbind() {
    SearchChatHistoryItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.cutLine = null;
  }
}
