/*
 * Hosts two tabs, recommended groups and joined groups, in a view pager supplied by
 * BaseTabActivity, with a segmented tab bar kept in step with the pager. For a logged-in user,
 * initData asks the server for joined groups and moves to the second tab if the list isn't empty.
 * The create button leads through an optional group-limit warning, a login check, a confirmation
 * dialog and a permission request. The permission status then opens either CreateGroupActivity or
 * GroupAuditActivity.
 */
package com.selnolor.android.group.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.commom.dialog.CreateGroupDialog;
import com.selnolor.android.commom.dialog.GroupDialog;
import com.selnolor.android.group.activity.SearchGroupActivity;
import com.selnolor.android.group.create.activity.CreateGroupActivity;
import com.selnolor.android.group.create.entity.GroupHasJoinRes;
import com.selnolor.android.group.fragment.GroupJoinInFragment;
import com.selnolor.android.group.fragment.GroupRecommendFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.entity.ResInt;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class TabGroupActivity extends BaseTabActivity {

    @BindView(R.id.tl_ball_type)
    SegmentTabLayout tlBallType;

    /**
     * Compared with 6 when create is tapped; it stays 0 until setGroupSize is called, so by
     * default the limit warning is skipped.
     */
    private int groupSize;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TabGroupActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_group;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initData() {
        // Logged-out users stay on the first tab, and no request is made.
        if (!LoginService.isAutoLogin()) return;

        Api.requestGroupJoinIn(new RequestCallback<GroupHasJoinRes>() {
            @Override
            public void onSucceed(GroupHasJoinRes res) {
                // The response can arrive after the activity is gone, and switching tabs then
                // would act on a destroyed pager.
                if (isDestroyed) return;
                // switch to the joined-groups tab when the user is already in a group
                if (!Utils.isEmpty(res.getData())) setCurrentItem(1);
            }

            // Failures are ignored, which leaves the pager on the first tab.
            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected String[] setTabs() {
        // The order must match setFragments, because index 1 is assumed to be the joined-groups
        // page when setCurrentItem(1) is called.
        return new String[]{"推荐", "群组"};
    }

    @Override
    public void setCurrentItem(int index) {
        super.setCurrentItem(index);
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(GroupRecommendFragment.getInstance());
        list.add(GroupJoinInFragment.getInstance());
        return list;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    @Override
    protected void initView() {
        // tl_2 runs after super.initView because it uses the inherited mViewPager and getTabs.
        super.initView();
        tl_2();
    }

    private void tl_2() {
        // The two listeners link the bar and the pager both ways: tapping a segment moves the
        // pager, and swiping the pager moves the segment highlight.
        tlBallType.setTabData(getTabs());
        tlBallType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlBallType.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the first tab; the joined-groups response in initData may later move it to
        // index 1.
        mViewPager.setCurrentItem(0);
    }

    @OnClick({R.id.btn_back, R.id.searchBtn, R.id.createGroupBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.searchBtn:
                startActivity(new Intent(this, SearchGroupActivity.class));
                break;
            case R.id.createGroupBtn:
                // At 6 or more the limit dialog appears first, but confirming it still goes on to
                // showCreateDialog, so the warning does not block creation.
                if (groupSize >= 6) {
                    GroupDialog dialog = new GroupDialog(this);
                    dialog.setMsg(ResourceUtils.getString(R.string.group_limit));
                    dialog.setConfirm(dialog1 -> {
                        dialog1.dismiss();
                        showCreateDialog();
                    });
                    dialog.show();
                } else {
                    showCreateDialog();
                }
                break;
        }
    }

    private void showCreateDialog() {
        // Logged-out users are sent to login instead, and they must tap create again after logging
        // in.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        CreateGroupDialog dialog = new CreateGroupDialog(this);
        dialog.setOnCreateListener(dialog1 -> {
            dialog1.dismiss();
            getCreatePermission();
        });
        dialog.show();
    }

    private void getCreatePermission() {
        // Every callback path (success, failure and error) dismisses this loading indicator.
        showLoading(this);
        Api.requestGroupCreatePermission(new RequestCallback<ResInt>() {
            @Override
            public void onSucceed(ResInt res) {
                dismissLoading();
                // 2 means the user may create a group; any other status goes to the audit screen
                if (res.getData() == 2) {
                    startActivity(new Intent(TabGroupActivity.this, CreateGroupActivity.class));
                } else {
                    // The status is passed on unchanged: 1 shows the under-review notice in
                    // GroupAuditActivity, and any other value shows its application form.
                    GroupAuditActivity.startActivity(TabGroupActivity.this, res.getData());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                toast(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
            }
        });
    }

}
