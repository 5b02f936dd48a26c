/*
 * Assigns the six header views of AiPoissonFragment from the inflated layout by id, and unbind
 * nulls those fields again so the fragment drops its view references.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;

public class AiPoissonFragment_ViewBinding implements Unbinder {
    private AiPoissonFragment target;

    public AiPoissonFragment_ViewBinding(AiPoissonFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error naming the field when an id is absent or the view
        // has a different type.
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvChaseRate = Utils.findRequiredViewAsType(source, R.id.tv_chase_rate, "field 'tvChaseRate'", TextView.class);
        target.tvChasePercent = Utils.findRequiredViewAsType(source, R.id.tv_chase_percent, "field 'tvChasePercent'", TextView.class);
        target.llHitMatch = Utils.findRequiredViewAsType(source, R.id.ll_hit_match, "field 'llHitMatch'", LinearLayout.class);
        target.llChase = Utils.findRequiredViewAsType(source, R.id.ll_chase, "field 'llChase'", LinearLayout.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    }

    @Override
    public void unbind() {
        AiPoissonFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDateTime = null;
        target.tvChaseRate = null;
        target.tvChasePercent = null;
        target.llHitMatch = null;
        target.llChase = null;
        target.tvIntroduce = null;
    }
}
