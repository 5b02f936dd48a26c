package com.selnolor.android.live.liveroom.fragment;

import com.selnolor.android.live.liveroom.fragment.data.LiveDataMainFragment;

/**
 * The football situation of a room's match (关键事件/文字直播/技术统计, as LiveDataMainFragment
 * shows it); getCurSelection is the index of the tab shown (1 文字直播).
 */
public class FootBallSituationFragment extends LiveDataMainFragment {

    public int getCurSelection() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }
}
