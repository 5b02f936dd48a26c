/*
 * Gives the inherited reset-phone screen its first-step button label; clicking that button does
 * nothing.
 */
package com.selnolor.android.mine.fragment;

import com.selnolor.android.R;

public class FirstStepResetPhoneFragment extends ResetPhoneFragment {

    @Override
    protected int btnText() {
        return R.string.btn_first_step_change_phone;
    }

    @Override
    protected void btnClick() {

    }

}
