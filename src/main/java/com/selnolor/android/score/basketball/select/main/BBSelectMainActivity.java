/*
 * Runs a four-tab basketball match filter screen: a ViewPager of four fragments, a MagicIndicator
 * tab strip bound to it, and a shared bottom bar with select-all, reverse, a selected-count label
 * and a confirm button. initView looks up the views, then builds the pager, then the indicator,
 * then the listeners. The indicator step must come after the pager has its adapter, because
 * ViewPagerHelper binds to it. Bottom-bar clicks go to whichever fragment is current, and the
 * public setSelectStyle lets the count label and button states be pushed in from outside. onBack
 * may record the child position through BBSelectService before closing.
 */
package com.selnolor.android.score.basketball.select.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.base.FewPagerAdapter;
import com.selnolor.android.score.basketball.select.fragment.BBTab01SelectA2ZFragment;
import com.selnolor.android.score.basketball.select.fragment.BBTab02SelectFragment;
import com.selnolor.android.score.basketball.select.fragment.BBTab03SelectFragment;
import com.selnolor.android.score.basketball.select.fragment.BBTab04SelectFragment;
import com.selnolor.android.score.basketball.service.BBSelectService;
import com.selnolor.android.score.select.utils.BBSelectConst;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BBSelectMainActivity extends BaseActivity {
    private ImageView mIvBack;

    private MagicIndicator mIndicator;

    private ViewPager mViewPager;

    private PagerAdapter mPagerAdapter;

    /**
     * Tab titles by position; their order must match mFragmentList, and the navigator's tab count
     * comes from this array's length.
     */
    private String[] mTitles = new String[]{"全部","NBA", "WNBA", "CBA"};

    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Kept as typed fields so the bottom-bar listeners can call each fragment's own methods by
     * pager index.
     */
    private BBTab01SelectA2ZFragment mFragment01;
    private BBTab02SelectFragment mFragment02;
    private BBTab03SelectFragment mFragment03;
    private BBTab04SelectFragment mFragment04;

    private CommonNavigator commonNavigator;

    private LinearLayout mLlAllSelect;
    private TextView mTvAllSelect;
    private LinearLayout mLlAllUnSelect;
    private TextView mTvAllUnSelect;
    private TextView mTvSelectCount;
    private TextView mTvItemCount;
    private Button btnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bb_filter_race_layout;
    }

    @Override
    protected int setStatusBarColorInt() {
        return 0;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mIvBack = findViewById(R.id.iv_filter_back);
        mIndicator = findViewById(R.id.indicators);
        mViewPager = findViewById(R.id.viewPager_filter);
        mLlAllSelect = findViewById(R.id.layout_all_select);
        mTvAllSelect = findViewById(R.id.tv_all_select);
        mLlAllUnSelect = findViewById(R.id.layout_reverse);
        mTvAllUnSelect = findViewById(R.id.tv_layout_reverse);
        mTvSelectCount = findViewById(R.id.tv_select_count);
        mTvItemCount = findViewById(R.id.tv_item_count);
        btnConfirm = findViewById(R.id.btn_confirm);
        initViewPager();
        initIndicator();
        initListener();
    }

    private void initViewPager() {
        // Clearing first keeps a repeated initViewPager from appending a second set of four
        // fragments.
        mFragmentList.clear();
        mFragment01 = BBTab01SelectA2ZFragment.getInstance();
        mFragment02 = BBTab02SelectFragment.getInstance();
        mFragment03 = BBTab03SelectFragment.getInstance();
        mFragment04 = BBTab04SelectFragment.getInstance();

        mFragmentList.add(mFragment01);
        mFragmentList.add(mFragment02);
        mFragmentList.add(mFragment03);
        mFragmentList.add(mFragment04);
        mPagerAdapter = new FewPagerAdapter(getSupportFragmentManager(), 1,
                mFragmentList
        );

        mViewPager.setAdapter(mPagerAdapter);
        // A limit equal to the page count (4) keeps every page around the current one alive, so
        // the fragment fields called by the bottom bar stay attached while the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setCurrentItem(0);
    }

    private void initIndicator() {
        // The navigator is created once; later calls only swap in a new adapter.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(this);
            // Adjust mode spreads the four titles evenly across the strip's width instead of
            // letting it scroll.
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(context, index);
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator, so swiping moves
        // the highlight; tab clicks go the other way through onTabSelect.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    private void initListener() {
        mIvBack.setOnClickListener(v -> finish());
        btnConfirm.setOnClickListener(v -> {
            // The default branch catches page 0 and any index outside 1–3, so both reach
            // mFragment01; the same mapping is repeated in the two listeners below.
            switch (mViewPager.getCurrentItem()){
                default:
                    mFragment01.onConfirmBtn();
                    break;
                case 1:
                    mFragment02.onConfirmBtn();
                    break;
                case 2:
                    mFragment03.onConfirmBtn();
                    break;
                case 3:
                    mFragment04.onConfirmBtn();
                    break;
            }
        });
        mLlAllSelect.setOnClickListener(v -> {
            switch (mViewPager.getCurrentItem()){
                default:
                    mFragment01.setAllSelectState();
                    break;
                case 1:
                    mFragment02.setAllSelectState();
                    break;
                case 2:
                    mFragment03.setAllSelectState();
                    break;
                case 3:
                    mFragment04.setAllSelectState();
                    break;
            }
        });
        mLlAllUnSelect.setOnClickListener(v -> {
            switch (mViewPager.getCurrentItem()){
                default:
                    mFragment01.setAllReverseState();
                    break;
                case 1:
                    mFragment02.setAllReverseState();
                    break;
                case 2:
                    mFragment03.setAllReverseState();
                    break;
                case 3:
                    mFragment04.setAllReverseState();
                    break;
            }
        });
    }

    public void onBack(){
        // Only child positions below 3 are saved; for example, with position 3 the update is
        // skipped and the screen simply closes.
        if(BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION < 3){
            BBSelectService.updateImmediatelyFilterPosition(BBSelectConst.BB_IMMEDIATELY_FILTER_POSITION, BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION);
        }
        finish();
    }

    @SuppressLint("SetTextI18n")
    public void setSelectStyle(int total,int select){
        mTvSelectCount.setText(select + "");
        mTvItemCount.setText("/" + total + "场");
        if(select == 0){
            mLlAllSelect.setEnabled(true);
            mLlAllUnSelect.setEnabled(false);
            // Enabled actions use the c_e3ae74 text colour and disabled ones use c_B6BCCB, so
            // colour and enabled state change together.
            mTvAllSelect.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
            mTvAllUnSelect.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
        }else if(total == select){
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
        // Confirm is usable only once at least one match is selected.
        btnConfirm.setEnabled(select > 0);
    }

    private IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        // A rounded 64×30 dp block is drawn behind the selected title, with a 4 dp corner radius
        // and a 4 dp horizontal offset.
        float lineWidth = ResourceUtils.dp2px(64);
        float lineHeight = ResourceUtils.dp2px(30);
        indicator.setLineWidth(lineWidth);
        indicator.setLineHeight(lineHeight);
        indicator.setRoundRadius(ResourceUtils.dp2px(4));
        indicator.setColors(ResourceUtils.getColorById(R.color.c_FFEEF5));
        indicator.setBgColor(ResourceUtils.getColorById(R.color.c_F5F7F8));
        indicator.setXOffset(ResourceUtils.dp2px(4));
        return indicator;
    }

    private IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTitles[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT);
        // Normal and selected size and face are the same, so only the colour marks the selected
        // tab.
        titleView.setNormalSize(12);
        titleView.setSelectedSize(12);
        titleView.setGravity(Gravity.CENTER);
        // Each title captures its own index, so a click jumps the pager to that page.
        titleView.setOnClickListener(v -> onTabSelect(index));
        return titleView;
    }

    private void onTabSelect(int i) {
        mViewPager.setCurrentItem(i);
    }
}
