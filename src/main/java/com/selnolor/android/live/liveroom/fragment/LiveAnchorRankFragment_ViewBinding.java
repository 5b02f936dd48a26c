/*
 * Binds the two tab radio buttons of LiveAnchorRankFragment by view id into its fields and clears
 * them on unbind. unbind drops the target reference first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class LiveAnchorRankFragment_ViewBinding implements Unbinder {
    private LiveAnchorRankFragment target;

    public LiveAnchorRankFragment_ViewBinding(LiveAnchorRankFragment target, View source) {
        this.target = target;

        // These are required lookups, so a layout without these ids, or with other view types,
        // fails here rather than later.
        target.rbDayRank = Utils.findRequiredViewAsType(source, R.id.rb_day_rank, "field 'rbDayRank'", RadioButton.class);
        target.rbWeekRank = Utils.findRequiredViewAsType(source, R.id.rb_week_rank, "field 'rbWeekRank'", RadioButton.class);
    }

    @Override
    public void unbind() {
        LiveAnchorRankFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rbDayRank = null;
        target.rbWeekRank = null;
    }
}
