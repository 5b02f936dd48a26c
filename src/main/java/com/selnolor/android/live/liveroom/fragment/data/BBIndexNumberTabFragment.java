/*
 * Hosts three child pages for one basketball game behind a segmented tab bar: handicap, win/loss
 * and total points, each built with the same compId. Two listeners keep the tab bar and the pager
 * in step, with a tab selection moving the pager and a page change moving the tab highlight. No
 * data is loaded here, since onLazyLoad and onSecondResume are empty.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.layout.NoAnimationViewPager;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class BBIndexNumberTabFragment extends BaseFragment {
    private NoAnimationViewPager mViewPager;
    private SegmentTabLayout mTabLayout_2;
    /**
     * Titles are matched to pages by index: getCount reads mFragments while getPageTitle reads
     * mTitles, so both must keep the same order and length.
     */
    private String[] mTitles = {"让分", "胜负", "总分"};
    private ArrayList<Fragment> mFragments;
    private String compId;

    public BBIndexNumberTabFragment() {
    }

    public static BBIndexNumberTabFragment getInstance(String compId) {
        BBIndexNumberTabFragment fr = new BBIndexNumberTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
        }
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_number_main_bb;
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        // The first and third pages use one fragment class, told apart by the type code passed in.
        mFragments.add(BBZhiNumberTab01Fragment.getInstance(1, compId));//让分
        mFragments.add(BBZhiNumberTab02Fragment.getInstance(compId));//胜负
        mFragments.add(BBZhiNumberTab01Fragment.getInstance(3, compId));//总分

        mViewPager = (NoAnimationViewPager) mRootView.findViewById(R.id.vp_ball_type);
        // getChildFragmentManager is used because these pages are nested inside this fragment.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        mTabLayout_2 = (SegmentTabLayout) mRootView.findViewById(R.id.tl_ball_type);
        mTabLayout_2.setTabData(mTitles);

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
                // Mirrors swipes back to the tab bar so both show the same index.
                mTabLayout_2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // An offscreen limit equal to the tab count keeps all three pages alive, so switching tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onSecondResume() {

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
            // Returns the prebuilt instances, so each page is created once in initViewPager rather
            // than on demand.
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as changed, so any notifyDataSetChanged on this
            // adapter removes and re-adds all pages.
            return POSITION_NONE;
        }
    }
}
