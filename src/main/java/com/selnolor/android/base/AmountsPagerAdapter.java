package com.selnolor.android.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter for five or more fragments: page i is fragment i of the list. Without a behavior
 * only the current fragment is resumed.
 */
public class AmountsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments;

    public AmountsPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        mFragments = fragments;
    }

    public AmountsPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
