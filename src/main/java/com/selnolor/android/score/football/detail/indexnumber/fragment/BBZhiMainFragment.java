/*
 * Builds the basketball index tab: three child pages in a ViewPager, switched by a segmented tab
 * bar. Setup is deferred to the first onSupportVisible and guarded by hasLoaded, so the child
 * fragments and adapter are created only once. Pages 0 and 2 are BBZhiTab01Fragment with types 1
 * and 3, and page 1 is BBZhiTab02Fragment; all receive compId. Two listeners keep the selected tab
 * and the current page in step.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.layout.NoAnimationViewPager;
import com.selnolor.android.utils.ViewFindUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

//篮球详情==指数Tab
public class BBZhiMainFragment extends BaseMainFragment {
    private static String EXTRA_ID = "EXTRA_ID";
    private String compId;
    private View v;

    /**
     * Set on the first visible call so that returning to this tab does not rebuild the pager and
     * discard its child fragments.
     */
    private boolean hasLoaded;

    private NoAnimationViewPager mViewPager;
    private SegmentTabLayout mTabLayout_2;

    public static BBZhiMainFragment getInstance(String compId) {
        BBZhiMainFragment sf = new BBZhiMainFragment();
        Bundle b = new Bundle();
        b.putString(EXTRA_ID, compId);
        sf.setArguments(b);
        return (sf);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.compId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_index_number_main_bb, null);
        return v;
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
        // The order here must match mTitles, since the adapter and tab bar index both by the same
        // position.
        mFragments.add(BBZhiTab01Fragment.getInstance(1, compId));
        mFragments.add(BBZhiTab02Fragment.getInstance(compId));
        mFragments.add(BBZhiTab01Fragment.getInstance(3, compId));

        // Runs after onCreateView has set v, which init reads from.
        mViewPager = (NoAnimationViewPager) ViewFindUtils.find(v, R.id.vp_ball_type);
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        mTabLayout_2 = (SegmentTabLayout) ViewFindUtils.find(v, R.id.tl_ball_type);

        tl_2();
    }

    private ArrayList<Fragment> mFragments;
    /**
     * getPageTitle indexes this array directly, so a fourth fragment without a fourth title would
     * throw ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles = {"让分", "胜负", "总分"};

    /**
     * Uses the child fragment manager and hands back the instances built in init rather than
     * creating new ones per position.
     */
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
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged is called, so all pages are re-added.
            return PagerAdapter.POSITION_NONE;
        }
    }

    private void tl_2() {
        mTabLayout_2.setTabData(mTitles);
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap moves the pager; the pager's onPageSelected then sets the same tab, which
                // keeps both in step for swipes too.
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
        // Starts on the first page, the 让分 tab.
        mViewPager.setCurrentItem(0);
    }


}
