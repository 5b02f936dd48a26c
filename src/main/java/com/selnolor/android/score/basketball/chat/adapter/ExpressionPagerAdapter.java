/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each page is attached when the pager
 * asks for it, and detached again when it is released.
 */
package com.selnolor.android.score.basketball.chat.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of the emoji panel: one grid view a page (ExpressionUtil.getViewList).
 */
public class ExpressionPagerAdapter extends PagerAdapter {

    private List<View> views;

    /**
     * The list is stored by reference and not copied, so the page count follows whatever the list
     * holds.
     */
    public ExpressionPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so this depends on destroyItem having removed the same
        // page before it is added again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page by its position in the list rather than by the object passed in; both
        // refer to the same view.
        container.removeView(views.get(position));
    }
}
