/*
 * Last screen of the password-reset flow: its one control, the back-to-login text, closes the
 * hosting activity so the user lands on the login page again.
 */
package com.selnolor.android.mine.login;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;

/**
 * 找回密码第三步：重置完成，返回登录页用新密码登录。
 */
public class ThirdStepResetPasswordFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_step_reset_password;
    }

    @Override
    protected void initViews() {
        mRootView.findViewById(R.id.tv_back_login).setOnClickListener(v -> {
            // getActivity() is null once the fragment is detached, so a click that arrives late
            // does nothing.
            if (getActivity() != null) getActivity().finish();
        });
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }
}
