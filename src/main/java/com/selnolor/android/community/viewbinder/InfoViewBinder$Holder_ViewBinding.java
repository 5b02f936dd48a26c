/*
 * Fills each view field of an InfoViewBinder.Holder with the child of the item layout that has the
 * matching id, and clears those fields again on unbind. The constructor does all the lookups at
 * once, so the holder's fields are usable as soon as it returns. unbind nulls the same eight
 * fields and can run only once, because it empties target first and throws if target is already
 * null.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.widget.RichGifTextView;

public class InfoViewBinder$Holder_ViewBinding implements Unbinder {
  private InfoViewBinder.Holder target;

  /**
   * Must run on the main thread, because it reads views from the inflated item layout.
   */
  @UiThread
  public InfoViewBinder$Holder_ViewBinding (InfoViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id, or when the view is not
    // of the requested class; the quoted field name appears in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvBtnAddAttention = Utils.findRequiredViewAsType(source, R.id.tv_btn_add_attention, "field 'tvBtnAddAttention'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The tv_content view in item_info_detail_content must be a RichGifTextView, or this cast
    // fails when the item is created.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", RichGifTextView.class);
    target.tvBottomNotice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.label_recycler, "field 'mLabelRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind () {
    InfoViewBinder.Holder target = this.target;
    // Makes unbind one-shot: a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is emptied before the views are cleared, so this binding no longer points at the
    // holder even though the views are cleared afterwards.
    this.target = null;

    target.tvTitle = null;
    target.iconUser = null;
    target.tvBtnAddAttention = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvBottomNotice = null;
    target.mLabelRecyclerView = null;
  }
}
