/*
 * Tab title that, besides the colour change of its base class, also switches its text size and
 * typeface when the indicator selects or deselects it. The setters store both states. The normal
 * values also apply at once, since a title starts out unselected, while the selected values wait
 * for the next onSelected.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title whose text size (sp) and typeface, besides its colour, differ between the selected and
 * the normal state.
 */
public class DiffSizeTextPagerTitleView extends SimplePagerTitleView {
    /**
     * Sizes are in sp. Both default to 14, so until they are set the size stays the same in both
     * states.
     */
    private float mNormalSize = 14;
    private float mSelectedSize = 14;
    private Typeface mNormalFace = Typeface.DEFAULT;
    private Typeface mSelectedFace = Typeface.DEFAULT;

    public DiffSizeTextPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The size and typeface are applied after super, which has already switched the colour.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectedSize);
        setTypeface(mSelectedFace);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalSize);
        setTypeface(mNormalFace);
    }

    public void setNormalSize(float normalSize) {
        mNormalSize = normalSize;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
    }

    public void setSelectedSize(float selectedSize) {
        mSelectedSize = selectedSize;
    }

    public void setNormalFace(Typeface normalFace) {
        mNormalFace = normalFace;
        setTypeface(normalFace);
    }

    public void setSelectedFace(Typeface selectedFace) {
        mSelectedFace = selectedFace;
    }
}
