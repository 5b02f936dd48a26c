/*
 * Connects BannedUserViewBinder.Holder's annotated fields to views in the row by ID, and unbind
 * clears them again. Each Utils.findRequiredView lookup fails with an exception naming the field
 * if the view is missing or, for the typed lookups, is of the wrong class.
 */
package com.selnolor.android.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class BannedUserViewBinder$Holder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BannedUserViewBinder.Holder target;

  public BannedUserViewBinder$Holder_ViewBinding(BannedUserViewBinder.Holder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the view cannot be found or
    // cast.
    target.iconBannedUser = Utils.findRequiredViewAsType(source, R.id.icon_banned_user, "field 'iconBannedUser'", CircleImageView.class);
    target.tvLiftTheBan = Utils.findRequiredViewAsType(source, R.id.tv_lift_the_ban, "field 'tvLiftTheBan'", TextView.class);
    target.tvNameBannedUser = Utils.findRequiredViewAsType(source, R.id.tv_name_banned_user, "field 'tvNameBannedUser'", TextView.class);
    target.tvDateBanned = Utils.findRequiredViewAsType(source, R.id.tv_date_banned, "field 'tvDateBanned'", TextView.class);
    // cutLine is declared as a plain View, so no type check is needed for it.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  public void unbind() {
    BannedUserViewBinder.Holder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.iconBannedUser = null;
    target.tvLiftTheBan = null;
    target.tvNameBannedUser = null;
    target.tvDateBanned = null;
    target.cutLine = null;
  }
}
