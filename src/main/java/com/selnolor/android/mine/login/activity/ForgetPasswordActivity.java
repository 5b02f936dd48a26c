/*
 * Runs a three-step password reset in a NoScrollViewPager whose pages are the first, second and
 * third step fragments in that order. The steps advance only through fragment listeners: the first
 * step's listener hands the phone and code to the second step and moves to page 1, and the second
 * step's listener moves to page 2. A step indicator of number labels, lines and step names is
 * marked through selected state by firstStep, secondStep and thirdStep. Back moves one page back
 * and resets the indicator to match, and leaves the activity only from page 0.
 */
package com.selnolor.android.mine.login.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.base.FewPagerAdapter;
import com.selnolor.android.layout.NoScrollViewPager;
import com.selnolor.android.mine.login.FirstStepResetPasswordFragment;
import com.selnolor.android.mine.login.SecondStepResetPasswordFragment;
import com.selnolor.android.mine.login.ThirdStepResetPasswordFragment;
import com.selnolor.android.utils.ResourceUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 忘记密码 activity 页面
 */
public class ForgetPasswordActivity extends BaseActivity {
    /**
     * step 序号
     */
    @BindView(R.id.tv_no_one)
    TextView tvFirstNO;
    @BindView(R.id.tv_no_two)
    TextView tvSecondNO;
    @BindView(R.id.tv_no_three)
    TextView tvThirdNO;
    /**
     * 线条
     */
    @BindView(R.id.line_first_step)
    View lineFirstStep;
    @BindView(R.id.line_second_step_left)
    View lineLeftSecondStep;
    @BindView(R.id.line_second_right)
    View lineRightSecondStep;
    @BindView(R.id.line_third_step)
    View lineThirdStep;
    /**
     * steps Name Tips
     */
    @BindView(R.id.tv_first_step)
    TextView tvFirstStep;
    @BindView(R.id.tv_second_step)
    TextView tvSecondStep;
    @BindView(R.id.tv_third_step)
    TextView tvThirdStep;
    /**
     * viewPager
     */
    @BindView(R.id.view_pager_forget_password)
    NoScrollViewPager viewPager;

    @BindView(R.id.state_layout_reset_password)
    StateLinearLayout mStateLayout;

    private FirstStepResetPasswordFragment firstStep;
    private SecondStepResetPasswordFragment secondStep;
    private ThirdStepResetPasswordFragment thirdStep;
    private List<Integer> ignoreList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {
        addIgnore();
    }

    @Override
    protected void initView() {
        // setElevation exists only from API 21, so older devices get no shadow on the number
        // labels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvFirstNO.setElevation(ResourceUtils.dp2px(4.0F));
            tvSecondNO.setElevation(ResourceUtils.dp2px(4.0F));
            tvThirdNO.setElevation(ResourceUtils.dp2px(4.0F));
        }
        tvTitle.setText(R.string.title_forget_password);
        /*
          Fragment Set
         */
        //默认第一个step 激活
        firstStep();

        // Page index equals position in this list: 0 first step, 1 second, 2 third; the listeners
        // and onBackPressed rely on these indices.
        List<Fragment> fragmentList = new ArrayList<>();
        if (firstStep == null)
            firstStep = new FirstStepResetPasswordFragment();
        // The indicator is updated before the page changes, and the phone and code reach the
        // second step after it is showing.
        firstStep.setListener((phone, code) -> {
            secondStep();
            viewPager.setCurrentItem(1);
            if (secondStep != null)
                secondStep.setPhoneAndCode(phone, code);
        });
        fragmentList.add(firstStep);

        if (secondStep == null)
            secondStep = new SecondStepResetPasswordFragment();
        // The third step gets no listener here, so page 2 is the last page this activity moves to.
        secondStep.setListener(() -> {
            thirdStep();
            viewPager.setCurrentItem(2);
        });
        fragmentList.add(secondStep);

        if (thirdStep == null)
            thirdStep = new ThirdStepResetPasswordFragment();
        fragmentList.add(thirdStep);
        viewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(), 1, fragmentList));
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    /**
     * Marks step one along with both lines leading into step two, and clears every step-two and
     * step-three view, so it also resets the indicator when going back from page 1.
     */
    private void firstStep() {
        tvFirstStep.setSelected(true);
        tvFirstNO.setSelected(true);
        lineFirstStep.setSelected(true);//设置左右(不变)
        lineLeftSecondStep.setSelected(true);
        tvSecondStep.setSelected(false);
        tvSecondNO.setSelected(false);
        lineRightSecondStep.setSelected(false);
        lineThirdStep.setSelected(false);
        tvThirdStep.setSelected(false);
        tvThirdNO.setSelected(false);
    }

    /**
     * Leaves the step-one views selected as firstStep set them, and clears step three, which
     * undoes thirdStep when going back from page 2.
     */
    private void secondStep() {
        tvSecondStep.setSelected(true);
        tvSecondNO.setSelected(true);
        lineRightSecondStep.setSelected(true);
        lineThirdStep.setSelected(true);
        tvThirdStep.setSelected(false);
        tvThirdNO.setSelected(false);
    }

    /**
     * Only adds step three's marks; the earlier steps stay selected.
     */
    private void thirdStep() {
        tvThirdStep.setSelected(true);
        tvThirdNO.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        // For example, on page 2 back shows page 1 and calls secondStep, which unmarks step three;
        // on page 0 the activity handles back normally.
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(position - 1);
            switch (position) {
                case 1:
                    firstStep();
                    break;
                case 2:
                    secondStep();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clearing first keeps the ids from repeating if this runs again.
     */
    private void addIgnore() {
        ignoreList.clear();
        ignoreList.add(R.id.toolbar);
        ignoreList.add(R.id.ll_steps);
        ignoreList.add(R.id.view_pager_forget_password);
    }

    /**
     * Shows the state layout's content again after showLoading.
     */
    public void hideLoading() {
        mStateLayout.showContent();
    }

    /**
     * Passes the toolbar, step bar and pager ids gathered in addIgnore along with the loading
     * call.
     */
    public void showLoading() {
        mStateLayout.showLoading(ignoreList);
    }
}
