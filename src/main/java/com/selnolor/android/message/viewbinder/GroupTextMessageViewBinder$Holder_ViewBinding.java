/*
 * Binds the four views that GroupTextMessageViewBinder.Holder declares with @BindView, and clears
 * them again on unbind.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.somi.keyborad.GifEditText;

public class GroupTextMessageViewBinder$Holder_ViewBinding implements Unbinder {
  private GroupTextMessageViewBinder.Holder target;

  public GroupTextMessageViewBinder$Holder_ViewBinding(GroupTextMessageViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout, so all four views
    // must exist in every layout this holder is used with.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifEditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGroupRole = Utils.findRequiredViewAsType(source, R.id.iv_group_role, "field 'ivGroupRole'", ImageView.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupTextMessageViewBinder.Holder target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvName = null;
    target.ivGroupRole = null;
    target.layoutMessage = null;
  }
}
