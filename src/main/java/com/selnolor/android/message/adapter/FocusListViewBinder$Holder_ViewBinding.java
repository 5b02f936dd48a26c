/*
 * Attaches the seven views of a FocusListViewBinder.Holder by looking each one up by its id in the
 * row's root view, and detaches them again on unbind. The constructor must run before any holder
 * field is read. unbind can succeed only once per instance: it clears target first, so a second
 * call finds null and throws.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class FocusListViewBinder$Holder_ViewBinding implements Unbinder {
  private FocusListViewBinder.Holder target;

  public FocusListViewBinder$Holder_ViewBinding(FocusListViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the id is absent from
    // the layout or the view has another type, so a layout that no longer matches the holder fails
    // at bind time instead of leaving a null field.
    target.civHeaderImg = Utils.findRequiredViewAsType(source, R.id.civ_user_header, "field 'civHeaderImg'", CircleImageView.class);
    target.civLiving = Utils.findRequiredViewAsType(source, R.id.civ_living, "field 'civLiving'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivZB = Utils.findRequiredViewAsType(source, R.id.iv_zb, "field 'ivZB'", ImageView.class);
    target.tvLivingContent = Utils.findRequiredViewAsType(source, R.id.tv_living_content, "field 'tvLivingContent'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    // target is copied to a local before the instance field is cleared, so the holder's fields can
    // still be nulled afterwards.
    FocusListViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeaderImg = null;
    target.civLiving = null;
    target.tvUserName = null;
    target.ivZB = null;
    target.tvLivingContent = null;
    target.tvFansCount = null;
    target.line = null;
  }
}
