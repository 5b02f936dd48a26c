/*
 * ButterKnife.bind in GroupMemberItemViewBinder.Holder's constructor reaches this class. It
 * assigns the avatar, role badge, name, divider and root views from the item view, and unbind
 * nulls them again. unbind can run only once.
 */
package com.selnolor.android.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class GroupMemberItemViewBinder$Holder_ViewBinding implements Unbinder {
  private GroupMemberItemViewBinder.Holder target;

  @UiThread
  public GroupMemberItemViewBinder$Holder_ViewBinding(GroupMemberItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // cutLine and rootView are plain Views, so only their presence is checked, with no type cast.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberItemViewBinder.Holder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivRole = null;
    target.tvName = null;
    target.cutLine = null;
    target.rootView = null;
  }
}
