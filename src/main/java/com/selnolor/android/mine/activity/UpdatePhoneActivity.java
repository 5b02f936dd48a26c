/*
 * Hosts the two-step phone-change flow as two fragments in a NoScrollViewPager. The layout
 * supplies the pager, and initView sets the title and fills the pager with the first-step fragment
 * at index 0 and the second-step fragment at index 1. The status bar is white with dark font.
 */
package com.selnolor.android.mine.activity;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.base.FewPagerAdapter;
import com.selnolor.android.layout.NoScrollViewPager;
import com.selnolor.android.mine.fragment.FirstStepResetPhoneFragment;
import com.selnolor.android.mine.fragment.SecondStepResetPhoneFragment;

import java.util.ArrayList;
import java.util.List;

public class UpdatePhoneActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_new;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_change_phone);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FirstStepResetPhoneFragment());
        fragments.add(new SecondStepResetPhoneFragment());
        // Page order follows list order, so the first-step fragment is always the page shown
        // first.
        viewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(), 1, fragments));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setStatusBarColorInt() {
        return  android.graphics.Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}
