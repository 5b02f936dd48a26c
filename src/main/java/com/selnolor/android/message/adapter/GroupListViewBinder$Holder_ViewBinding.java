/*
 * Attaches the four views of a GroupListViewBinder.Holder by looking them up by id in the row's
 * root view, and clears them again on unbind. Construction must happen first, and unbind succeeds
 * only once per instance, because a second call finds target already null and throws.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class GroupListViewBinder$Holder_ViewBinding implements Unbinder {
  private GroupListViewBinder.Holder target;

  public GroupListViewBinder$Holder_ViewBinding(GroupListViewBinder.Holder target, View source) {
    this.target = target;

    target.civGroupHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_group_header_img, "field 'civGroupHeaderImg'", CircleImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    // The holder field line is looked up under the id cut_line, not under an id named after the
    // field.
    target.line = Utils.findRequiredView(source, R.id.cut_line, "field 'line'");
  }

  @Override
  public void unbind() {
    GroupListViewBinder.Holder target = this.target;
    // A null target means unbind has already run, so the method fails fast instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civGroupHeaderImg = null;
    target.tvCount = null;
    target.tvGroupName = null;
    target.line = null;
  }
}
