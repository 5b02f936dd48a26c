/*
 * Basketball version of the data tab page. It shows two or four tabs depending on the tab's type,
 * and when created with the comp flag set it opens on the schedule page, which is the last tab in
 * both layouts.
 */
package com.selnolor.android.data.subFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selnolor.android.data.entity.BasketBallDataTab;

import java.util.ArrayList;
import java.util.List;

public class BasketBallDataChildFragment extends DataChildFragment<BasketBallDataTab> {
    /**
     * Same key string as the one DataChildFragment.getInstance writes, so the flag stored there is
     * read back here.
     */
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";
    private boolean isComp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);

        }
    }


    @Override
    protected String[] setTabs() {
        // Type 2 gets only the leaderboard and schedule tabs. setFragments makes the same test, so
        // titles and pages stay in step.
        if (data.getType() == 2) {
            return new String[]{"积分榜", "赛程"};
        }
        return new String[]{"积分榜", "球员榜", "球队榜", "赛程"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_LEADER_BOARD));
        if (data.getType() != 2) {
            fragments.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_PLAYER));
            fragments.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_TEAM));
        }
        fragments.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_SCHEDULE));
        return fragments;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The schedule page is index 1 of two or index 3 of four, so a comp launch selects it in
        // either layout.
        if (getTabs().length == 2) {
            if (isComp){
                setCurrentItem(1);
            }
        } else {
            if (isComp){
                setCurrentItem(3);
            }
        }
    }

    @Override
    protected boolean setAdjustMode() {
        // True only for the four-tab layout; the two-tab layout keeps the base value of false.
        return getTabs().length == 4;
    }

}
