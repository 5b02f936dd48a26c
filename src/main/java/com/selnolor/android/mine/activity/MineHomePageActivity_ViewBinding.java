/*
 * Connects MineHomePageActivity's view fields to views found in a layout tree, after the base tab
 * binding has bound the fields it owns, and later clears them again. Construction looks up each id
 * under the given root and stores the typed view in the matching field. unbind nulls the same
 * fields and then calls the base unbind. A binding can be unbound only once, and the fields must
 * not be used after that.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MineHomePageActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that is already
   * cleared.
   */
  private MineHomePageActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public MineHomePageActivity_ViewBinding(MineHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Base fields are bound first through super. Each lookup throws when the id is absent or the
   * view has a different type, and the message names the field, so a layout change that drops one
   * of these ids fails at bind time rather than later.
   */
  @UiThread
  public MineHomePageActivity_ViewBinding(MineHomePageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.ivUserEdit = Utils.findRequiredViewAsType(source, R.id.iv_user_edit, "field 'ivUserEdit'", ImageView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.ivUserHeaderToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_header_toolbar, "field 'ivUserHeaderToolbar'", CircleImageView.class);
    target.rlToolbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_layout, "field 'rlToolbarLayout'", RelativeLayout.class);
    target.tvUserNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_user_name_toolbar, "field 'tvUserNameToolbar'", TextView.class);
    target.ivEditToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_edit_toolbar, "field 'ivEditToolbar'", ImageView.class);
    // statusBarView is declared as a plain View, so this lookup needs no type argument.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException instead of quietly doing nothing. This class's
    // fields are cleared before super.unbind, so the base clears its own fields last, the reverse
    // of binding order.
    MineHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.tvUserName = null;
    target.ivUserLevel = null;
    target.tvAttentionCount = null;
    target.tvFansCount = null;
    target.ivUserEdit = null;
    target.ivUserHeader = null;
    target.ivUserHeaderToolbar = null;
    target.rlToolbarLayout = null;
    target.tvUserNameToolbar = null;
    target.ivEditToolbar = null;
    target.statusBarView = null;

    super.unbind();
  }
}
