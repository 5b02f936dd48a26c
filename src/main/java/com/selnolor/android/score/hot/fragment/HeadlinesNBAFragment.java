/*
 * A tab container with no tabs: setTabs returns an empty array, setFragments returns null, and the
 * load, resume and tab-select hooks do nothing.
 */
package com.selnolor.android.score.hot.fragment;

import androidx.fragment.app.Fragment;

import com.selnolor.android.base.BaseTabsFragment;

import java.util.List;

public class HeadlinesNBAFragment extends BaseTabsFragment {
    public static HeadlinesNBAFragment getInstance() {
        return new HeadlinesNBAFragment();
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected String[] setTabs() {
        return new String[0];
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected void onTabSelect(int position) {

    }
}
