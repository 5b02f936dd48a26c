/*
 * Looks up each view of a my-post row by its id and stores it in the matching field of a
 * MyPostItemViewBinder.Holder, then clears those fields again in unbind. The constructor must run
 * on the UI thread with the inflated row as source. unbind may run only once, since a second call
 * finds the target already released and throws.
 */
package com.selnolor.android.community.viewbinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class MyPostItemViewBinder$Holder_ViewBinding implements Unbinder {
  private MyPostItemViewBinder.Holder target;

  @UiThread
  public MyPostItemViewBinder$Holder_ViewBinding(MyPostItemViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different class, so the layout ids and the Holder field types must stay in
    // step.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", CircleImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", FrameLayout.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.iconUser = null;
    target.tvState = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.picLayout = null;
    target.tvCircle = null;
  }
}
