/*
 * Connects MicroVideoViewBinder.Holder's cover image and three TextViews to the views of a row by
 * id, and unbind releases them. unbind clears the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.selnolor.android.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.shapeImageView.ShapeImageView;

public class MicroVideoViewBinder$Holder_ViewBinding implements Unbinder {
  private MicroVideoViewBinder.Holder target;

  public MicroVideoViewBinder$Holder_ViewBinding(MicroVideoViewBinder.Holder target, View source) {
    this.target = target;

    // Throws if siv_cover is missing from the layout or is not a ShapeImageView.
    target.sivCover = Utils.findRequiredViewAsType(source, R.id.siv_cover, "field 'sivCover'", ShapeImageView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_video_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'tvVideoDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MicroVideoViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivCover = null;
    target.tvPlayCount = null;
    target.tvLikeCount = null;
    target.tvVideoDesc = null;
  }
}
