/*
 * Connects WealthLevelActivity's seven view fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. findRequiredViewAsType throws when an id is missing or its view has
 * another type, so the layout must contain all seven ids. unbind may run once: it nulls every
 * field and the stored target, and a second call throws.
 */
package com.selnolor.android.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.jaygoo.widget.RangeSeekBar;

public class WealthLevelActivity_ViewBinding implements Unbinder {
    private WealthLevelActivity target;

    public WealthLevelActivity_ViewBinding(WealthLevelActivity target) {
        // The decor view covers the whole window, so views are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public WealthLevelActivity_ViewBinding(WealthLevelActivity target, View source) {
        this.target = target;

        target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", ImageView.class);
        target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
        target.llHasLevel = Utils.findRequiredViewAsType(source, R.id.ll_has_level, "field 'llHasLevel'", LinearLayout.class);
        target.tvLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_level_num, "field 'tvLevelNum'", TextView.class);
        target.ivLevelSeek = Utils.findRequiredViewAsType(source, R.id.iv_level_seek, "field 'ivLevelSeek'", ImageView.class);
        target.mRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'mRangeSeekBar'", RangeSeekBar.class);
        target.tvLevelExplain = Utils.findRequiredViewAsType(source, R.id.tv_level_explain, "field 'tvLevelExplain'", TextView.class);
    }

    @Override
    public void unbind() {
        WealthLevelActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserLevel = null;
        target.ivUserHeader = null;
        target.llHasLevel = null;
        target.tvLevelNum = null;
        target.ivLevelSeek = null;
        target.mRangeSeekBar = null;
        target.tvLevelExplain = null;
    }
}
