/*
 * ButterKnife binder that fills the three view fields of SelectOthersViewBinder.UIViewHolder from
 * a row view and clears them again on unbind.
 */
package com.selnolor.android.score.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class SelectOthersViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private SelectOthersViewBinder.UIViewHolder target;

  public SelectOthersViewBinder$UIViewHolder_ViewBinding(SelectOthersViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or of another type.
    // img_avatar fills imgStatus.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOthersViewBinder.UIViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
