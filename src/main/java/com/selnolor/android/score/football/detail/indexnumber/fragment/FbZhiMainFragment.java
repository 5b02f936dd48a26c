/*
 * Hosts three child tabs in a ViewPager with a segmented tab bar and keeps the two in step. The
 * tabs are built lazily on the first onSupportVisible. The first and third tabs are
 * FbZhiTab01Fragment with types 2 and 3, the middle one is FbZhiTab02Fragment, and all three
 * receive compId.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.layout.MySegmentTabLayout;
import com.selnolor.android.layout.NoAnimationViewPager;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ViewFindUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class FbZhiMainFragment extends BaseMainFragment {

    private ArrayList<Fragment> mFragments;
    private View rootView;
    private NoAnimationViewPager mViewPager;

    private MySegmentTabLayout mTabLayout_2;

    private String[] mTitles = {"让球", "欧赔", "总进球",};
    /**
     * Makes init run only once, so later visibility changes do not rebuild the tabs.
     */
    private boolean hasLoaded;
    /**
     * The key is shared by getInstance and onCreate.
     */
    private static String EXTRA_ID = "EXTRA_ID";
    private String compId;

    public FbZhiMainFragment() {
    }

    public static FbZhiMainFragment getInstance(String compId) {
        FbZhiMainFragment fragment = new FbZhiMainFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, compId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_index_number_main, null);
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (hasLoaded) return;
        hasLoaded = true;
        init();
    }

    private void init() {
        mFragments = new ArrayList<>();
        // Order must match mTitles, since getPageTitle indexes mTitles with the same position as
        // getItem.
        mFragments.add(FbZhiTab01Fragment.getInstance(2, compId));//让球
        mFragments.add(FbZhiTab02Fragment.getInstance(compId));//欧赔
        mFragments.add(FbZhiTab01Fragment.getInstance( 3, compId));//总进球

        mViewPager = ViewFindUtils.find(rootView, R.id.vp_ball_type);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        mTabLayout_2 = ViewFindUtils.find(rootView, R.id.tl_ball_type);

        mTabLayout_2.setIndicatorColor(new int[]{ResourceUtils.getColorById(R.color.colorPrimaryLight),ResourceUtils.getColorById(R.color.colorPrimary)});

        tl_2();
    }

    private void tl_2() {
        mTabLayout_2.setTabData(mTitles);
        // A tab tap moves the pager, and the page listener below moves the tab back on a swipe.
        // Reselecting a tab does nothing.
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the first tab.
        mViewPager.setCurrentItem(0);
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from init instead of creating new ones.
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager no page keeps its place on notifyDataSetChanged, so
            // each page is removed and fetched again through getItem.
            return POSITION_NONE;
        }
    }
}
