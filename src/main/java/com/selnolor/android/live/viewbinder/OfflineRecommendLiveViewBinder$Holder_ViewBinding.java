/*
 * Fills and clears the six view fields of an OfflineRecommendLiveViewBinder.Holder. The
 * constructor finds each field by its layout id inside the source view and casts it to the field's
 * declared type. unbind sets every field to null. The binding keeps the holder in target until
 * unbind clears it, so unbind works once and a second call throws IllegalStateException.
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

public class OfflineRecommendLiveViewBinder$Holder_ViewBinding implements Unbinder {
  private OfflineRecommendLiveViewBinder.Holder target;

  public OfflineRecommendLiveViewBinder$Holder_ViewBinding(OfflineRecommendLiveViewBinder.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails when source has no view with the id or
    // the view has another type, naming the field in its message instead of leaving it null.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.stateTag = Utils.findRequiredViewAsType(source, R.id.tag_live_state, "field 'stateTag'", LiveStateTag.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'tvAudienceCount'", TextView.class);
    target.ivAnchorHeader = Utils.findRequiredViewAsType(source, R.id.iv_anchor_header, "field 'ivAnchorHeader'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    OfflineRecommendLiveViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the null check above.
    this.target = null;

    target.ivThumb = null;
    target.stateTag = null;
    target.tvCategory = null;
    target.tvAnchor = null;
    target.tvAudienceCount = null;
    target.ivAnchorHeader = null;
  }
}
