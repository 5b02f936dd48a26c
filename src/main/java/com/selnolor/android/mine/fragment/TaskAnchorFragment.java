/*
 * Shows the creator task screen and turns its buttons into navigation. The category id handed to
 * the factory is kept in the fragment arguments. The four task buttons and the apply button are
 * wired once in initViews. Applying to become a creator checks the login state first. Any user who
 * is not logged in is sent to the login screen instead.
 */
package com.selnolor.android.mine.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.live.subactivity.ApplyCreatorActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ToastUtils;
import com.hjq.shape.view.ShapeTextView;

/**
 * 创作者任务
 */
public class TaskAnchorFragment extends BaseFragment {
    private static final String CATEGORY_ID = "CATEGORY_ID";

    /**
     * The category id goes into the arguments Bundle, so the framework restores it with the
     * fragment after recreation. onLazyLoad reads it back under the same CATEGORY_ID key.
     */
    public static TaskAnchorFragment getInstance(int categoryId){

        TaskAnchorFragment fragment = new TaskAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID,categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onLazyLoad() {
        if (getArguments() != null) {
            getArguments().getInt(CATEGORY_ID,0);
        }
    }

    @Override
    protected void initViews() {

        ShapeTextView applyAnchorView = mRootView.findViewById(R.id.tv_apply_anchor);
        ShapeTextView readView = mRootView.findViewById(R.id.tv_complete_read);
        ShapeTextView commentView = mRootView.findViewById(R.id.tv_complete_comment);
        ShapeTextView likeView = mRootView.findViewById(R.id.tv_complete_like);
        ShapeTextView forwardView = mRootView.findViewById(R.id.tv_complete_forward);
        ((TextView)mRootView.findViewById(R.id.tv_category_title)).setText("创作者任务");


        // The read, comment, like and forward buttons all lead to the same "news" page of
        // MainActivity, so changing one destination does not change the others.
        readView.setOnClickListener(v-> MainActivity.toPage(getActivity(), "news"));
        commentView.setOnClickListener(v-> MainActivity.toPage(getActivity(), "news"));
        likeView.setOnClickListener(v-> MainActivity.toPage(getActivity(), "news"));
        forwardView.setOnClickListener(v-> MainActivity.toPage(getActivity(), "news"));

        applyAnchorView.setOnClickListener(v-> {
            // Opening the creator application needs a logged-in user. Otherwise the login screen
            // opens and a centered toast explains why, so the tap is never silently ignored.
            if (LoginService.isAutoLogin()) {
                ApplyCreatorActivity.enterActivity(getActivity());
            } else {
                LoginActivity.enterLogin(getActivity());
                ToastUtils.showCenter("请先登录");
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_creater_task_layout;
    }

    @Override
    protected void onSecondResume() {

    }
}
