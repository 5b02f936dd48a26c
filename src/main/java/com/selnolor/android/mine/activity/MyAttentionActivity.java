/*
 * Two-page screen that switches between a follow list and a fan list, with two title texts acting
 * as tabs above a ViewPager. mSelectType is the single shared selection: title clicks, page swipes
 * and the launch extra all set it and then call setTitleStyle. setTitleStyle restyles both titles
 * and moves the pager to that page. The caller picks the starting page through the type passed to
 * enter.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.base.FewPagerAdapter;
import com.selnolor.android.mine.fragment.MyFansFragment;
import com.selnolor.android.mine.fragment.MyFollowTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注/粉丝
 */
public class MyAttentionActivity extends BaseActivity {
    private ViewPager mViewPager;
    private TextView mMineFollow, mMineFans;
    /**
     * 0 selects the follow title and any other value selects the fans title. The value is also
     * used directly as the pager index, so only 0 and 1 match a page.
     */
    private int mSelectType = 0;

    private PagerAdapter mPagerAdapter;
    private MyFansFragment mFansFragment;
    private MyFollowTabFragment mFollowTabFragment;
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * type is stored under the same key that initView reads back. FLAG_ACTIVITY_NEW_TASK is added
     * only for non-Activity contexts, which need it to start an activity.
     */
    public static void enter(Context context,int type) {
        Intent intent = new Intent(context, MyAttentionActivity.class);
        intent.putExtra("MINE_ATTENTION_TYPE",type);
        if(context instanceof Activity) {
            context.startActivity(intent);
        }else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, the follow page. The pager is set up before the listeners
        // and setTitleStyle runs last, so the adapter exists when the pager is moved to the
        // requested page.
        mSelectType = getIntent().getIntExtra("MINE_ATTENTION_TYPE", 0);
        mMineFollow = (TextView) findViewById(R.id.tv_mine_follow);
        mMineFans = (TextView) findViewById(R.id.tv_mine_fans);
        mViewPager = (ViewPager) findViewById(R.id.my_viewPager);
        initViewPager();
        initListener();
        setTitleStyle();
    }

    /**
     * The selected title grows to 20dp and the other shrinks to 17dp, both in dip units. The final
     * setCurrentItem keeps the pager in step when the change came from a title click; when it came
     * from onPageSelected, the pager is already on that page.
     */
    private void setTitleStyle() {
        if(mSelectType == 0) {
            mMineFollow.setSelected(true);
            mMineFans.setSelected(false);
            mMineFans.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            mMineFollow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }else {
            mMineFollow.setSelected(false);
            mMineFans.setSelected(true);
            mMineFans.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            mMineFollow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

        }
        mViewPager.setCurrentItem(mSelectType);
    }

    private void initListener() {
        mMineFollow.setOnClickListener(view -> {
            mSelectType = 0;
            setTitleStyle();
        });
        mMineFans.setOnClickListener(view -> {
            mSelectType = 1;
            setTitleStyle();
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mSelectType = i;
                setTitleStyle();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Clears the list first so a repeat call does not add the fragments twice. The follow fragment
     * goes first and the fans fragment second, the order that mSelectType 0 and 1 assume. The
     * offscreen limit equals the page count, 2, so the page not shown is kept alive rather than
     * rebuilt on each switch.
     */
    private void initViewPager() {
        mFragmentList.clear();
        mFollowTabFragment = MyFollowTabFragment.getInstance();
        mFansFragment = MyFansFragment.getInstance();
        mFragmentList.add(mFollowTabFragment);
        mFragmentList.add(mFansFragment);
        mPagerAdapter = new FewPagerAdapter(getSupportFragmentManager(), 1, mFragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow_fans_layout;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

}
