/*
 * Football child page for one league tab, with four fixed sub-tabs. Each sub-tab is a detail
 * fragment for the same league entity with a different detail type. When the isComp argument is
 * set, initViews opens on the fourth sub-tab instead of the first.
 */
package com.selnolor.android.data.subFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selnolor.android.data.entity.FootBallDataTab;

import java.util.ArrayList;
import java.util.List;

public class FootBallDataChildFragment extends DataChildFragment<FootBallDataTab> {


    /**
     * Same key string as in DataFragment. The flag arrives here only if
     * DataChildFragment.getInstance stores it under this key.
     */
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";
    private boolean isComp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }
    }

    @Override
    protected String[] setTabs() {
        return new String[]{"积分榜", "球员榜", "球队榜", "赛程"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_LEADER_BOARD));
        fragments.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_PLAYER));
        fragments.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_TEAM));
        fragments.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_SCHEDULE));

        return fragments;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (isComp) {
            // Index 3 is the fourth entry in both setTabs and setFragments, the TYPE_SCHEDULE
            // detail page, so both lists must keep this order.
            setCurrentItem(3);
        }
    }
}
