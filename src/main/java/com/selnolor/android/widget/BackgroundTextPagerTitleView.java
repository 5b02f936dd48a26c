/*
 * A pager tab title that swaps its background on selection and reapplies stored margins whenever
 * its layout params are set.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Tab title that also changes its background with the selected state, and keeps the margins given
 * with setMargins ({left, top, right, bottom} px) inside the tab bar.
 */
public class BackgroundTextPagerTitleView extends DiffSizeTextPagerTitleView {
    private Drawable mNormalBackground;
    private Drawable mSelectedBackground;
    private int[] mMargins;

    public BackgroundTextPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Runs the parent's selection styling first, then shows the selected drawable; a null drawable
     * leaves the tab with no background.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackground(mSelectedBackground);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(mNormalBackground);
    }

    public void setNormalBackground(Drawable normalBackground) {
        mNormalBackground = normalBackground;
    }

    public void setSelectedBackground(Drawable selectedBackground) {
        mSelectedBackground = selectedBackground;
    }

    /**
     * margins needs at least four entries in left, top, right, bottom order; setting the current
     * params again runs them through setLayoutParams below, so a title already in the bar picks
     * them up at once.
     */
    public void setMargins(int[] margins) {
        mMargins = margins;
        if (getLayoutParams() != null) setLayoutParams(getLayoutParams());
    }

    /**
     * Margins are written into any MarginLayoutParams before they reach the view, so params the
     * tab bar assigns later keep them.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (mMargins != null && params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(mMargins[0], mMargins[1], mMargins[2], mMargins[3]);
        }
        super.setLayoutParams(params);
    }
}
