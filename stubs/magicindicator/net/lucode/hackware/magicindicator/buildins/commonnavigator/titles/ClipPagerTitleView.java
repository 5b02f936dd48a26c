/*
 * Stand-in for MagicIndicator's ClipPagerTitleView, written for this app: a tab title drawn in its text
 * colour, in the clip colour (the colour over the indicator) while its page is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int mTextColor;
    private int mClipColor;
    private boolean mSelected;

    public ClipPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void setTextColor(int textColor) {
        mTextColor = textColor;
        super.setTextColor(mSelected ? mClipColor : mTextColor);
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        super.setTextColor(mSelected ? mClipColor : mTextColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mSelected = true;
        super.setTextColor(mClipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mSelected = false;
        super.setTextColor(mTextColor);
    }
}
