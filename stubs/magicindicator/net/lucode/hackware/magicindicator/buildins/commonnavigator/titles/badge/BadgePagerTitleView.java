/*
 * Stand-in for MagicIndicator's BadgePagerTitleView, written for this app: wraps an inner title and
 * shows a badge view placed by the x and y rules against the inner title's content; with auto-cancel
 * the badge goes away when the tab is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private boolean mAutoCancelBadge = true;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!(mInnerPagerTitleView instanceof View) || mBadgeView == null) {
            return;
        }
        View inner = (View) mInnerPagerTitleView;
        int contentTop = inner.getTop();
        int contentRight = inner.getRight();
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            contentTop = ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop();
            contentRight = ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight();
        }
        int x = mBadgeView.getLeft();
        int y = mBadgeView.getTop();
        // Only a CONTENT_RIGHT x rule and a CONTENT_TOP y rule move the badge; any other rule
        // leaves it where FrameLayout laid it out. MagicIndicator places the badge for every
        // anchor it defines, and this stub's BadgeAnchor lacks most of them.
        if (mXBadgeRule != null && mXBadgeRule.getAnchor() == BadgeAnchor.CONTENT_RIGHT) {
            x = contentRight + mXBadgeRule.getOffset();
        }
        if (mYBadgeRule != null && mYBadgeRule.getAnchor() == BadgeAnchor.CONTENT_TOP) {
            y = contentTop + mYBadgeRule.getOffset();
        }
        mBadgeView.offsetLeftAndRight(x - mBadgeView.getLeft());
        mBadgeView.offsetTopAndBottom(y - mBadgeView.getTop());
    }

    private int[] content() {
        View inner = (View) mInnerPagerTitleView;
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) mInnerPagerTitleView;
            return new int[]{getLeft() + m.getContentLeft(), getTop() + m.getContentTop(),
                    getLeft() + m.getContentRight(), getTop() + m.getContentBottom()};
        }
        if (inner == null) {
            return new int[]{getLeft(), getTop(), getRight(), getBottom()};
        }
        return new int[]{getLeft() + inner.getLeft(), getTop() + inner.getTop(),
                getLeft() + inner.getRight(), getTop() + inner.getBottom()};
    }

    @Override
    public int getContentLeft() {
        return content()[0];
    }

    @Override
    public int getContentTop() {
        return content()[1];
    }

    @Override
    public int getContentRight() {
        return content()[2];
    }

    @Override
    public int getContentBottom() {
        return content()[3];
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        if (mInnerPagerTitleView instanceof View) {
            removeView((View) mInnerPagerTitleView);
        }
        mInnerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        mBadgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule badgeRule) {
        // Any rule is accepted here. MagicIndicator's setXBadgeRule throws
        // IllegalArgumentException for an anchor that is not horizontal, and its setYBadgeRule
        // does the same for one that is not vertical.
        mXBadgeRule = badgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule badgeRule) {
        mYBadgeRule = badgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }
}
