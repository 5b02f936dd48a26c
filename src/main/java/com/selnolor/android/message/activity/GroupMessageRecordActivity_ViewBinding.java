/*
 * Extends the base recycler binding so that it also binds the header layout and the create-message
 * button into GroupMessageRecordActivity's fields. unbind clears both before handing off to the
 * base unbind, and a second call throws.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

public class GroupMessageRecordActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private GroupMessageRecordActivity target;

  public GroupMessageRecordActivity_ViewBinding(GroupMessageRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupMessageRecordActivity_ViewBinding(GroupMessageRecordActivity target, View source) {
    // The base binding runs first, so the base activity's views are bound before these two.
    super(target, source);

    this.target = target;

    target.llBaseHeader = Utils.findRequiredViewAsType(source, R.id.ll_base_header, "field 'llBaseHeader'", LinearLayout.class);
    target.tvCreateMessage = Utils.findRequiredViewAsType(source, R.id.tv_create_message, "field 'tvCreateMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMessageRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBaseHeader = null;
    target.tvCreateMessage = null;

    // Clears the base class's bindings after this class's own.
    super.unbind();
  }
}
