/*
 * Binds and clears the avatar, count, name and divider views of a
 * SearchGlobalGroupViewBinder.Holder. Each view is looked up by id in the row passed to
 * ButterKnife.bind.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class SearchGlobalGroupViewBinder$Holder_ViewBinding implements Unbinder {
  private SearchGlobalGroupViewBinder.Holder target;

  @UiThread
  public SearchGlobalGroupViewBinder$Holder_ViewBinding(SearchGlobalGroupViewBinder.Holder target,
      View source) {
    this.target = target;

    target.civGroupHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_group_header_img, "field 'civGroupHeaderImg'", CircleImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    // The divider is fetched as a plain View, with no type check, since only its presence is
    // needed.
    target.line = Utils.findRequiredView(source, R.id.cut_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalGroupViewBinder.Holder target = this.target;
    // Nulling target first makes any later unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civGroupHeaderImg = null;
    target.tvCount = null;
    target.tvGroupName = null;
    target.line = null;
  }
}
