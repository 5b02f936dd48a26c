/*
 * Supplies R.layout.fragment_feedback_message to BaseFragment through getLayoutId. getInstance
 * returns a fresh instance on each call, built without arguments, so no state is shared between
 * instances.
 */
package com.selnolor.android.message.fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;

public class FeedBackMessageFragment extends BaseFragment {

    public static  FeedBackMessageFragment getInstance(){
        return new FeedBackMessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_message;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }
}
