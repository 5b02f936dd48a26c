/*
 * Fills the five view fields of a RoomAttendantViewBinder holder from its item view, and
 * null-fills them again in unbind. Each field is required, so a missing id or a view of the wrong
 * type throws during construction. The holder is kept only so unbind can clear it, and a second
 * unbind throws because the stored target is already null.
 */
package com.selnolor.android.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;

public class RoomAttendantViewBinder$Holder_ViewBinding implements Unbinder {
  private RoomAttendantViewBinder.Holder target;

  @UiThread
  public RoomAttendantViewBinder$Holder_ViewBinding(RoomAttendantViewBinder.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both looks up and casts the view; the quoted field name goes into the
    // error message when the view is absent.
    target.iconRoomAttendant = Utils.findRequiredViewAsType(source, R.id.icon_room_attendant, "field 'iconRoomAttendant'", CircleImageView.class);
    target.tvRevocation = Utils.findRequiredViewAsType(source, R.id.tv_revocation, "field 'tvRevocation'", TextView.class);
    target.tvNameRoomAttendant = Utils.findRequiredViewAsType(source, R.id.tv_name_room_attendant, "field 'tvNameRoomAttendant'", TextView.class);
    target.tvDateAccredit = Utils.findRequiredViewAsType(source, R.id.tv_date_accredit_room_attendant, "field 'tvDateAccredit'", TextView.class);
    // The divider needs no cast because the field is a plain View.
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomAttendantViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields makes any later unbind fail at once with
    // IllegalStateException.
    this.target = null;

    target.iconRoomAttendant = null;
    target.tvRevocation = null;
    target.tvNameRoomAttendant = null;
    target.tvDateAccredit = null;
    target.cutLine = null;
  }
}
