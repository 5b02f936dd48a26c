/*
 * Second phone-change step, supplying its own button label resource to the shared
 * ResetPhoneFragment form.
 */
package com.selnolor.android.mine.fragment;

import com.selnolor.android.R;

/**
 * 类描述：更改手机号码第二步页面
 */
public class SecondStepResetPhoneFragment extends ResetPhoneFragment {
    @Override
    protected int btnText() {
        return R.string.btn_second_step_change_phone;
    }

    @Override
    protected void btnClick() {

    }
}
