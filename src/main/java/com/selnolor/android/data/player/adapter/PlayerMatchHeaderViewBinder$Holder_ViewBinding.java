/*
 * Connects the single button field of the league-header holder to the btn_header view on
 * construction, and nulls it on unbind. The lookup throws when the view is absent or has another
 * type, and a second unbind throws because target is already null.
 */
package com.selnolor.android.data.player.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class PlayerMatchHeaderViewBinder$Holder_ViewBinding implements Unbinder {
  private PlayerMatchHeaderViewBinder.Holder target;

  @UiThread
  public PlayerMatchHeaderViewBinder$Holder_ViewBinding(PlayerMatchHeaderViewBinder.Holder target,
      View source) {
    this.target = target;

    target.btnHeader = Utils.findRequiredViewAsType(source, R.id.btn_header, "field 'btnHeader'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerMatchHeaderViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHeader = null;
  }
}
