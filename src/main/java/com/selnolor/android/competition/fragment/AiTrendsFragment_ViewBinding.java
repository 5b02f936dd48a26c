/*
 * Binds the five @BindView fields of AiTrendsFragment to views found by id in the inflated layout,
 * and nulls those fields again in unbind. Each lookup is required, so a missing id or wrong view
 * type fails at bind time with the field's name in the message.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AiTrendsFragment_ViewBinding implements Unbinder {
    private AiTrendsFragment target;

    public AiTrendsFragment_ViewBinding(AiTrendsFragment target, View source) {
        this.target = target;

        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvChaseRate = Utils.findRequiredViewAsType(source, R.id.tv_chase_rate, "field 'tvChaseRate'", TextView.class);
        target.tvChasePercent = Utils.findRequiredViewAsType(source, R.id.tv_chase_percent, "field 'tvChasePercent'", TextView.class);
        target.llHitMatch = Utils.findRequiredViewAsType(source, R.id.ll_hit_match, "field 'llHitMatch'", LinearLayout.class);
        target.llChase = Utils.findRequiredViewAsType(source, R.id.ll_chase, "field 'llChase'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        AiTrendsFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDateTime = null;
        target.tvChaseRate = null;
        target.tvChasePercent = null;
        target.llHitMatch = null;
        target.llChase = null;
    }
}
