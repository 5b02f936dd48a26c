/*
 * Pager adapter for the live room's tabs that takes its constructor arguments straight to the
 * shared base adapter and reports no saved adapter state.
 */
package com.selnolor.android.live.liveroom;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selnolor.android.base.AmountsPagerAdapter;

import java.util.List;

/**
 * tabs Adapter
 */
public class LiveRoomAdapter extends AmountsPagerAdapter {
    public LiveRoomAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> mFragments) {
        super(fm, behavior, mFragments);
    }

    public LiveRoomAdapter(@NonNull FragmentManager fm, List<Fragment> mFragments) {
        super(fm, mFragments);
    }

    @Override
    public Parcelable saveState() {
        // Returns null, so the adapter hands no state of its own back to be saved.
        return null;
    }
}
