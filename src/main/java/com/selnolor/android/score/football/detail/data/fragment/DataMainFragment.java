/*
 * Hosts two analysis pages, basic and technical, in a ViewPager that is kept in step with two
 * radio buttons, plus an image button that opens league details. The arguments carry compId, the
 * match type (1 football, 2 basketball) and the match detail as JSON text. On first visibility,
 * initViewPager parses that JSON as DTMain or BBDTMain depending on the type, builds the matching
 * pair of child fragments and wires the pager, buttons and click handler. hasLoaded makes sure
 * this setup runs only once per instance.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.AmountsPagerAdapter;
import com.selnolor.android.data.select.main.LeagueDetailsActivity;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.layout.NoAnimationViewPager;
import com.selnolor.android.score.MatchDetailBean;
import com.selnolor.android.live.liveroom.fragment.data.BBDataAnalysisBasicFragment;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.fragment.BBAnalysisAdvancedFragment;
import com.selnolor.android.score.football.detail.imdl.entity.DTMain;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据分析
 */
public class DataMainFragment extends BaseMainFragment {
    private View v;
    /**
     * Only the entity that matches matchType is parsed; the other stays null.
     */
    private DTMain fbMainData;
    private BBDTMain bbMainData;

    private RadioButton mBasicButton;
    private RadioButton mAdvanceButton;
    private String[] mTitleContent = new String[]{"基本面", "技术面"};
    private NoAnimationViewPager mViewPager;
    private ImageView ivAnalysisData;

    /**
     * Set on first visibility so the pager and its child fragments are built only once.
     */
    private boolean hasLoaded;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * matchType also decides which id fields the league-details click sends.
     */
    private int matchType; //1足球 2篮球
    private String compId;//赛事id
    /**
     * JSON text of the MatchDetailBean given to getInstance; initViewPager parses it into the
     * entity that matchType selects.
     */
    private String dtMain;
    /**
     * Serialises matchDetailBean with fastjson so it can travel in the argument Bundle as a
     * string.
     */
    public static DataMainFragment getInstance(int type, MatchDetailBean matchDetailBean, String compId) {
        DataMainFragment fragment = new DataMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putInt("EXTRA_TYPE", type);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(matchDetailBean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            matchType = getArguments().getInt("EXTRA_TYPE");
            dtMain = getArguments().getString("EXTRA_DTMain");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflated here; child views are looked up later, in initViewPager on first
        // visibility.
        v = inflater.inflate(R.layout.fragment_data_analysis_main_layout, null);
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Later visibility events leave the existing pages as they are.
        if (hasLoaded) {
            return;
        }
        hasLoaded = true;
        initViewPager();
    }

    private void initViewPager() {
        mBasicButton = (RadioButton) v.findViewById(R.id.rb_basic_tv);
        mAdvanceButton = (RadioButton) v.findViewById(R.id.rb_advance_tv);
        mViewPager = (NoAnimationViewPager) v.findViewById(R.id.vp_analysis_type);
        ivAnalysisData = (ImageView) v.findViewById(R.id.iv_analysis_data);
        mFragments.clear();
        // Football builds AnalysisBasicFragment and AnalysisAdvancedFragment; basketball builds
        // the BB pair. Any other type leaves mFragments empty, so the pager has no pages.
        if (matchType == 1) {
            fbMainData = JSON.parseObject(dtMain, DTMain.class);
            mFragments.add(AnalysisBasicFragment.getInstance(fbMainData, compId));
            mFragments.add(AnalysisAdvancedFragment.getInstance(fbMainData, compId));
        } else if (matchType == 2) {
            bbMainData = JSON.parseObject(dtMain, BBDTMain.class);
            mFragments.add(BBDataAnalysisBasicFragment.getInstance(bbMainData, compId));
            mFragments.add(BBAnalysisAdvancedFragment.getInstance(bbMainData, compId));
        }
        //监听滑动
        mViewPager.setAdapter(new AmountsPagerAdapter(getChildFragmentManager(), mFragments));
        // Keeps the radio buttons in step with swipes: page 0 checks the basic button, any other
        // page checks the advanced one.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mBasicButton.setChecked(true);
                } else {
                    mAdvanceButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //默认选中基本
        mViewPager.setCurrentItem(0);
        //监听点击
        mBasicButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the basic button is listened to: being checked shows page 0, and being
            // unchecked (when the other choice is taken) shows page 1.
            if (isChecked) { // 点击基本
                mViewPager.setCurrentItem(0);
            } else { // 选择技术
                mViewPager.setCurrentItem(1);
            }
        });

        ivAnalysisData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Football passes the league id and season id from DTMain data; otherwise it
                // passes the basketball event's id and season id.
                if (matchType == 1) {
                    LeagueDetailsActivity.startActivity(getContext(), fbMainData.getData().getLeagueId(), matchType, fbMainData.getData().getSeasonId());
                } else {
                    LeagueDetailsActivity.startActivity(getContext(), bbMainData.getData().getEvent().getEventId(), matchType, bbMainData.getData().getEvent().getSeasonId());
                }
            }
        });
    }
}
