/*
 * Binds and unbinds the three view fields of BBSelectOthersViewBinder.UIViewHolder. The
 * constructor looks up img_avatar, tv_name and tv_count in source, checks each view's type and
 * fails if one is absent. unbind nulls those fields and the stored target.
 */
package com.selnolor.android.score.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBSelectOthersViewBinder$UIViewHolder_ViewBinding implements Unbinder {
  private BBSelectOthersViewBinder.UIViewHolder target;

  public BBSelectOthersViewBinder$UIViewHolder_ViewBinding(BBSelectOthersViewBinder.UIViewHolder target,
      View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSelectOthersViewBinder.UIViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
