/*
 * Sets up a football match's two-page pager and segment tab bar the first time the fragment is
 * shown, using the fr_bb_score_info_main layout. The match object travels through the arguments as
 * JSON text beside the id; onCreate parses it into DTMain, and init later hands that parsed copy,
 * the id and a side index to each page. Tab taps and page swipes update each other through
 * listeners.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.score.football.detail.data.fragment.ScoreInfoDetailFragment;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 情报 of a football match's detail: the injuries and news for each side (home first), a page
 * each, named after the team.
 */
public class ScoreInfoMainFragment extends BaseMainFragment {

    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_DTMain = "EXTRA_DTMain";

    private String compId;
    private DTMain dtMain;
    private View v;
    /**
     * False on each new instance; after the first visible call it makes onSupportVisible skip
     * init, so pages are built once per instance.
     */
    private boolean hasLoaded;
    private List<Fragment> mFragments = new ArrayList<>();

    public static ScoreInfoMainFragment getInstance(DTMain dtMain, String compId) {
        ScoreInfoMainFragment fragment = new ScoreInfoMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, compId);
        bundle.putString(EXTRA_DTMain, JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(EXTRA_ID);
            // When dtMain ends up null, init keeps the default titles and still passes that null
            // on to both pages.
            dtMain = JSON.parseObject(getArguments().getString(EXTRA_DTMain), DTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_bb_score_info_main, container, false);
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The pages are built on the first visit only.
        if (hasLoaded) return;
        hasLoaded = true;
        init();
    }

    private void init() {
        String home = "主队";
        String away = "客队";
        if (dtMain != null && dtMain.getData() != null) {
            // The titles come from the match data's home and away names, replacing the 主队 and 客队
            // defaults, the words for home team and away team.
            home = dtMain.getData().getHomeName();
            away = dtMain.getData().getAwayName();
        }
        mFragments.clear();
        // Both pages get the same dtMain and id and differ only in the side index, 0 for home and
        // 1 for away, matching the order of the titles.
        mFragments.add(ScoreInfoDetailFragment.getInstance(dtMain, compId, 0));
        mFragments.add(ScoreInfoDetailFragment.getInstance(dtMain, compId, 1));

        ViewPager viewPager = v.findViewById(R.id.vp_score_info);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        });
        SegmentTabLayout tabLayout = v.findViewById(R.id.tl_score_info);
        tabLayout.setTabData(new String[]{home, away});
        // Tap and swipe listeners act on positions 0 and 1 only, because the title array and the
        // page list each hold two entries in the same order.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        // Opens on the home page at index 0.
        viewPager.setCurrentItem(0);
    }
}
