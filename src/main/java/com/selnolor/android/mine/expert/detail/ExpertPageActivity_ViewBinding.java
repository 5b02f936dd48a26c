/*
 * Binds an ExpertPageActivity's views and click handlers onto its fields after the base tab
 * binding has run, and clears them again in unbind. The constructor looks up each view by id,
 * stores it in the target's field, and wires both attention icons and the live-room icon to the
 * activity's methods through debouncing listeners. The three clickable views are also kept in
 * fields of this class so that unbind can detach their listeners.
 */
package com.selnolor.android.mine.expert.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity_ViewBinding;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ExpertPageActivity_ViewBinding extends BaseTabActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind then throws instead of clearing the fields twice.
   */
  private ExpertPageActivity target;

  private View viewAddAttention;

  private View viewAddAttentionToolbar;

  private View viewLivingRoom;

  @UiThread
  public ExpertPageActivity_ViewBinding(ExpertPageActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertPageActivity_ViewBinding(final ExpertPageActivity target, View source) {
    // The base binding runs first, so its fields are set before the ones below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error message.
    target.rlToolbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_layout, "field 'rlToolbarLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.ivUserHeaderToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_header_toolbar, "field 'ivUserHeaderToolbar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvUserNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_user_name_toolbar, "field 'tvUserNameToolbar'", TextView.class);
    target.ivTagAnchor = Utils.findRequiredViewAsType(source, R.id.iv_tag_anchor, "field 'ivTagAnchor'", ImageView.class);
    target.ivTagExpert = Utils.findRequiredViewAsType(source, R.id.iv_tag_expert, "field 'ivTagExpert'", ImageView.class);
    target.ivTagAuthor = Utils.findRequiredViewAsType(source, R.id.iv_tag_author, "field 'ivTagAuthor'", ImageView.class);
    // The page icon and the toolbar icon both call the same onClickAttention, so the follow logic
    // lives in one place.
    view = Utils.findRequiredView(source, R.id.iv_add_attention, "field 'ivAttention' and method 'onClickAttention'");
    target.ivAttention = Utils.castView(view, R.id.iv_add_attention, "field 'ivAttention'", ImageView.class);
    viewAddAttention = view;
    // The debouncing listener ignores a click that comes right after another handled click, so a
    // quick double tap does not call onClickAttention twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_attention_toolbar, "field 'ivAttentionToolbar' and method 'onClickAttention'");
    target.ivAttentionToolbar = Utils.castView(view, R.id.iv_add_attention_toolbar, "field 'ivAttentionToolbar'", ImageView.class);
    viewAddAttentionToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttention();
      }
    });
    // The live-room icon is bound whether or not it is shown, so its id must exist in every layout
    // this activity uses.
    view = Utils.findRequiredView(source, R.id.iv_living_room, "field 'ivLivingRoom' and method 'onClickEnterLivingRoom'");
    target.ivLivingRoom = Utils.castView(view, R.id.iv_living_room, "field 'ivLivingRoom'", ImageView.class);
    viewLivingRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnterLivingRoom();
      }
    });
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
  }

  /**
   * Nulls the target's fields first, then detaches the listeners from the kept views, and releases
   * the base binding last.
   */
  @Override
  public void unbind() {
    ExpertPageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbarLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.ivUserHeader = null;
    target.ivUserHeaderToolbar = null;
    target.tvUserName = null;
    target.tvFansCount = null;
    target.tvAttentionCount = null;
    target.tvUserNameToolbar = null;
    target.ivTagAnchor = null;
    target.ivTagExpert = null;
    target.ivTagAuthor = null;
    target.ivAttention = null;
    target.ivAttentionToolbar = null;
    target.ivLivingRoom = null;
    target.llTags = null;

    // The anonymous listeners hold the activity, so detaching them stops the view tree from
    // keeping a reference to it.
    viewAddAttention.setOnClickListener(null);
    viewAddAttention = null;
    viewAddAttentionToolbar.setOnClickListener(null);
    viewAddAttentionToolbar = null;
    viewLivingRoom.setOnClickListener(null);
    viewLivingRoom = null;

    super.unbind();
  }
}
