/*
 * The tabs are built only after the server returns the task categories. initView first runs the
 * base setup before any tabs exist, since setTabs and setFragments return null. initData shows
 * loading and fetches the categories. On success, showCategories fills mTabs and mFragments and
 * runs the base initView again. An empty result shows the empty state, and a failure shows an
 * error state whose retry calls initData again.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.Category;
import com.selnolor.android.mine.entity.TaskCategoryListResponse;
import com.selnolor.android.mine.fragment.TaskAnchorFragment;
import com.selnolor.android.mine.fragment.TaskChildFragment;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心：每个任务类别一页（TaskChildFragment），"创作者任务"一页为 TaskAnchorFragment。
 * 类别来自服务器，取到后才建立标签页。
 */
public class ActiveTaskActivity extends BaseTabActivity {

    private static final String CATEGORY_CREATOR = "创作者任务";

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, ActiveTaskActivity.class);
        // A non-Activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is added in
        // that case only.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_task;
    }

    @Override
    protected void initView() {
        tvTitle.setText("活动中心");
        super.initView();
    }

    @Override
    protected void initData() {
        mStateLayout.showLoading(R.id.toolbar);
        Api.getTaskCategory(new RequestCallback<TaskCategoryListResponse>() {
            @Override
            public void onSucceed(TaskCategoryListResponse response) {
                // Each callback returns early once the activity is destroyed, so a late response
                // never touches its views.
                if (isDestroyed) return;
                // A null response and an empty list both lead to the same empty state.
                if (response == null || Utils.isEmpty(response.getList())) {
                    mStateLayout.showEmpty(null, "暂无任务", R.id.toolbar);
                    return;
                }
                showCategories(response.getList());
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) return;
                // The server message is shown as a toast only when it is non-empty; the error view
                // with retry appears either way.
                if (!TextUtils.isEmpty(msg)) ToastUtils.showCenter(msg);
                mStateLayout.showError(null, null, null, v -> initData(), R.id.toolbar);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                mStateLayout.showError(null, null, null, v -> initData(), R.id.toolbar);
            }
        });
    }

    private void showCategories(List<Category> categories) {
        String[] tabs = new String[categories.size()];
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            tabs[i] = category.getNavName();
            // The category whose nav name equals CATEGORY_CREATOR gets TaskAnchorFragment, and
            // every other one gets TaskChildFragment; each is created with its category's navId.
            fragments.add(CATEGORY_CREATOR.equals(category.getNavName())
                    ? TaskAnchorFragment.getInstance(category.getNavId())
                    : TaskChildFragment.getInstance(category.getNavId()));
        }
        mTabs = tabs;
        mFragments = fragments;
        mStateLayout.showContent();
        // The base initView runs a second time, now that mTabs and mFragments are assigned and the
        // content is showing.
        super.initView();
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void onTabSelect(int position) {
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}
