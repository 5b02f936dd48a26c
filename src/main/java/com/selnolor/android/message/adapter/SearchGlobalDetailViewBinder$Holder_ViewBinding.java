/*
 * Fills and later clears the three view fields of a SearchGlobalDetailViewBinder.Holder. The
 * constructor is reached through ButterKnife.bind in the holder's constructor, looks each view up
 * by id in the inflated row and assigns it. unbind nulls the fields again.
 */
package com.selnolor.android.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class SearchGlobalDetailViewBinder$Holder_ViewBinding implements Unbinder {
  private SearchGlobalDetailViewBinder.Holder target;

  @UiThread
  public SearchGlobalDetailViewBinder$Holder_ViewBinding(SearchGlobalDetailViewBinder.Holder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from the
    // row layout or the view has another class, so the layout must contain all four views.
    target.civChatImg = Utils.findRequiredViewAsType(source, R.id.civ_chat_img, "field 'civChatImg'", CircleImageView.class);
    target.tvChatName = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tvChatName'", TextView.class);
    target.tvChatContent = Utils.findRequiredViewAsType(source, R.id.tv_chat_content, "field 'tvChatContent'", TextView.class);
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGlobalDetailViewBinder.Holder target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws, so unbinding may
    // happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civChatImg = null;
    target.tvChatName = null;
    target.tvChatContent = null;
    target.tvChatTime = null;
  }
}
