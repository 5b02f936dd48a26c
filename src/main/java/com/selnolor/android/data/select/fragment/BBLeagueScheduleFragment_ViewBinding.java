/*
 * Connects the schedule fragment's header views to its fields and forwards debounced taps on the
 * season area to onSeasonMore; unbind clears these links and may run only once.
 */
package com.selnolor.android.data.select.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class BBLeagueScheduleFragment_ViewBinding implements Unbinder {
  private BBLeagueScheduleFragment target;

  /**
   * Holds the clickable view so that unbind can remove its listener after the fragment's fields
   * are cleared.
   */
  private View view7f090675;

  public BBLeagueScheduleFragment_ViewBinding(final BBLeagueScheduleFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvSeasonInfo = Utils.findRequiredViewAsType(source, R.id.tv_season_info, "field 'tvSeasonInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_season_more, "field 'llSeasonMore' and method 'onSeasonMore'");
    target.llSeasonMore = Utils.castView(view, R.id.ll_season_more, "field 'llSeasonMore'", LinearLayout.class);
    view7f090675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeasonMore();
      }
    });
  }

  @Override
  public void unbind() {
    BBLeagueScheduleFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSeasonInfo = null;
    target.llSeasonMore = null;

    view7f090675.setOnClickListener(null);
    view7f090675 = null;
  }
}
