/*
 * Hosts a two-tab football filter screen: tab 0 filters by competition through
 * FbFilterRaceTabFragment and tab 1 by country or region through FbFilterCountryFragment, in a
 * ViewPager bound to a SlidingTabLayout. The bottom select-all, reverse and confirm controls route
 * to whichever fragment is on the current page. The fragments report their counts back through
 * setSelectStyle, which updates the counter text and the enabled state of those controls.
 */
package com.selnolor.android.competition.activity;

import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.base.FewPagerAdapter;
import com.selnolor.android.competition.fragment.FbFilterCountryFragment;
import com.selnolor.android.competition.fragment.FbFilterRaceTabFragment;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.selnolor.android.utils.ResourceUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FbFilterRaceActivity extends BaseActivity {

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;

    private LinearLayout mLlAllSelect;
    private TextView mTvAllSelect;
    private LinearLayout mLlAllUnSelect;
    private TextView mTvAllUnSelect;

    private TextView mTvSelectCount;
    private TextView mTvItemCount;
    private Button btnConfirm;

    /**
     * Order must match mFragmentList, since the tab layout pairs titles with pages by index.
     */
    private String[] mTitles = {
            "赛事","国家/地区"};

    private PagerAdapter mPagerAdapter;
    private FbFilterRaceTabFragment mRaceTabFragment;
    private FbFilterCountryFragment mCountryFragment;

    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_race_layout;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.tab_filter_layout);
        mViewPager = findViewById(R.id.vp_filter_race);

        mLlAllSelect = findViewById(R.id.layout_all_select);
        mTvAllSelect = findViewById(R.id.tv_all_select);
        mLlAllUnSelect = findViewById(R.id.layout_reverse);
        mTvAllUnSelect = findViewById(R.id.tv_layout_reverse);
        mTvSelectCount = findViewById(R.id.tv_select_count);
        mTvItemCount = findViewById(R.id.tv_item_count);
        btnConfirm = findViewById(R.id.btn_confirm);

        initViewPager();
        initListener();
    }

    private void initViewPager(){
        // Clearing first keeps a repeated call from adding the fragments a second time.
        mFragmentList.clear();
        mRaceTabFragment = FbFilterRaceTabFragment.getInstance();
        mCountryFragment = FbFilterCountryFragment.getInstance();

        mFragmentList.add(mRaceTabFragment);
        mFragmentList.add(mCountryFragment);

        // 1: only the current fragment is resumed
        mPagerAdapter = new FewPagerAdapter(getSupportFragmentManager(), 1,mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        // The limit equals the fragment count (2), so switching tabs keeps the other fragment and
        // its selections alive.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setCurrentItem(0);

        mTabLayout.setViewPager(mViewPager, mTitles);
    }

    private void initListener(){
        findViewById(R.id.iv_filter_back).setOnClickListener((v) -> {
            finish();
        });

        btnConfirm.setOnClickListener((v) -> {
            // Any page other than 1 is treated as the competition tab.
            if(mViewPager.getCurrentItem() != 1){
                mRaceTabFragment.onConfirmBtn();
            }else{
                mCountryFragment.onConfirmBtn();
            }
        });

        // The competition fragment takes a boolean for select-all and reverse, while the country
        // fragment has a separate method for each.
        mLlAllSelect.setOnClickListener((v) -> {
            if(mViewPager.getCurrentItem() != 1){
                mRaceTabFragment.setSelectState(true);
            }else{
                mCountryFragment.setAllSelectState();
            }
        });

        mLlAllUnSelect.setOnClickListener((v) -> {
            if(mViewPager.getCurrentItem() != 1){
                mRaceTabFragment.setSelectState(false);
            }else{
                mCountryFragment.setAllReverseState();
            }
        });
    }

    /**
     * Records the current filter position through SelectService only when
     * FB_CURRENT_CHILD_FRAGMENT_POSITION is below 3, then closes the screen in either case.
     */
    public void onBack(){
        if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION < 3) {
            SelectService.updateImmediatelyFilterPosition(SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION, SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION);
        }
        finish();
    }

    /**
     * Three cases: with 0 of 12 selected, select-all is enabled, reverse is disabled and confirm
     * is off. With 12 of 12, select-all is disabled. With 5 of 12, both are enabled and the text
     * reads "5" and "/12场". If both counts are 0, the first branch wins.
     */
    public void setSelectStyle(int itemCount,int selectCount){
        mTvSelectCount.setText(selectCount+"");
        mTvItemCount.setText("/"+itemCount+"场");
        if(selectCount == 0){
            mLlAllSelect.setEnabled(true);
            mLlAllUnSelect.setEnabled(false);

            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
        }else if(itemCount == selectCount){
            mLlAllSelect.setEnabled(false);
            mLlAllUnSelect.setEnabled(true);

            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        }else{
            mLlAllSelect.setEnabled(true);
            mLlAllUnSelect.setEnabled(true);

            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        }
        btnConfirm.setEnabled(selectCount>0);
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }
}
