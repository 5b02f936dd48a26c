/*
 * Connects the six view fields of VideoItemViewBinder.Holder to views inside an inflated item
 * layout, and disconnects them again. ButterKnife.bind in the Holder constructor creates this
 * object. It looks each view up by id and keeps the holder, so unbind can clear the same fields
 * later.
 */
package com.selnolor.android.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.widget.LiveStateTag;

public class VideoItemViewBinder$Holder_ViewBinding implements Unbinder {
  private VideoItemViewBinder.Holder target;

  public VideoItemViewBinder$Holder_ViewBinding(VideoItemViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.stateTag = Utils.findRequiredViewAsType(source, R.id.tag_live_state, "field 'stateTag'", LiveStateTag.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'tvAudienceCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAnchorHeader = Utils.findRequiredViewAsType(source, R.id.iv_anchor_header, "field 'ivAnchorHeader'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    VideoItemViewBinder.Holder target = this.target;
    // A second unbind call reaches this line and throws, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, the delayed callback in VideoItemViewBinder sees a null stateTag and skips
    // starting the animation.
    target.stateTag = null;
    target.ivThumb = null;
    target.tvAnchor = null;
    target.tvAudienceCount = null;
    target.tvTitle = null;
    target.ivAnchorHeader = null;
  }
}
