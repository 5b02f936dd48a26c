/*
 * Connects LiveHistoryViewBinder.Holder's eight TextView fields to the views of a row. The
 * constructor finds each view by id and assigns it, and unbind sets every field back to null. The
 * ids here mirror the @BindView annotations on the holder's fields, so a change to one must be
 * matched in the other.
 */
package com.selnolor.android.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class LiveHistoryViewBinder$Holder_ViewBinding implements Unbinder {
  private LiveHistoryViewBinder.Holder target;

  public LiveHistoryViewBinder$Holder_ViewBinding(LiveHistoryViewBinder.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The quoted field name goes into that error message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvHomeAndAway = Utils.findRequiredViewAsType(source, R.id.tv_home_and_away, "field 'tvHomeAndAway'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveHistoryViewBinder.Holder target = this.target;
    // target is cleared on the first call, so a second unbind fails with an exception instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.tvType = null;
    target.tvLeague = null;
    target.tvHomeAndAway = null;
    target.tvLiveTime = null;
    target.tvWatchCount = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
