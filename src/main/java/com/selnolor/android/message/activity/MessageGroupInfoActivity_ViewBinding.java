/*
 * Connects each @BindView field of MessageGroupInfoActivity to its view, and later releases those
 * connections. The one-argument constructor searches the window's decor view. Each lookup checks
 * that the id exists and has the field's type, and the quoted field name is used in the error if
 * it does not. unbind nulls every bound field so the views can be released, and a second unbind
 * throws IllegalStateException.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.hjq.shape.view.ShapeTextView;

public class MessageGroupInfoActivity_ViewBinding implements Unbinder {
  private MessageGroupInfoActivity target;

  public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageGroupInfoActivity_ViewBinding(MessageGroupInfoActivity target, View source) {
    this.target = target;

    target.tvJoinGroup = Utils.findRequiredViewAsType(source, R.id.tv_join_group, "field 'tvJoinGroup'", ShapeTextView.class);
    target.managerRecycler = Utils.findRequiredViewAsType(source, R.id.manager_recyclerview, "field 'managerRecycler'", RecyclerView.class);
    target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.member_recyclerview, "field 'memberRecycler'", RecyclerView.class);
    target.tvManagerCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'tvManagerCount'", TextView.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivGroupHeader = Utils.findRequiredViewAsType(source, R.id.iv_group_header, "field 'ivGroupHeader'", CircleImageView.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
    target.llManagerLayout = Utils.findRequiredViewAsType(source, R.id.ll_manager_layout, "field 'llManagerLayout'", LinearLayout.class);
    target.llMemberLayout = Utils.findRequiredViewAsType(source, R.id.ll_member_layout, "field 'llMemberLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local first, then clearing this.target, makes any later unbind call
    // hit the "already cleared" check.
    MessageGroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJoinGroup = null;
    target.managerRecycler = null;
    target.memberRecycler = null;
    target.tvManagerCount = null;
    target.tvGroupCount = null;
    target.tvGroupDesc = null;
    target.tvGroupName = null;
    target.ivGroupHeader = null;
    target.llContentLayout = null;
    target.llManagerLayout = null;
    target.llMemberLayout = null;
  }
}
