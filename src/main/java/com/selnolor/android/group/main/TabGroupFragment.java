/*
 * Fragment form of the group tabs screen, with the same two-tab pager, joined-groups check and
 * group-creation flow as TabGroupActivity, built on BaseTabsFragment. A fromActivity flag from the
 * getInstance arguments decides whether the back button is visible; that button closes the host
 * activity. The joined-groups request runs in onLazyLoad rather than at creation. Paths that need
 * a Context check getActivity first, because clicks and callbacks can arrive after the fragment
 * has left its activity.
 */
package com.selnolor.android.group.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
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

public class TabGroupFragment extends BaseTabsFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tl_ball_type)
    SegmentTabLayout tlBallType;

    /**
     * Stays false unless getInstance(true) was used, and then the back button is hidden.
     */
    private boolean fromActivity;
    private static final String EXTRA_FROM_ACTIVITY = "EXTRA_FROM_ACTIVITY";
    /**
     * Compared with 6 when create is tapped; it stays 0 until setGroupSize is called.
     */
    private int groupSize;

    /**
     * The flag travels in the arguments bundle so it is still there when the system recreates the
     * fragment.
     */
    public static TabGroupFragment getInstance(boolean fromActivity) {
        TabGroupFragment tabGroupFragment = new TabGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_FROM_ACTIVITY, fromActivity);
        tabGroupFragment.setArguments(bundle);
        return tabGroupFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, for example when the fragment is built without getInstance,
        // fromActivity stays false.
        if (getArguments() != null)
            fromActivity = getArguments().getBoolean(EXTRA_FROM_ACTIVITY);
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
    protected void onSecondResume() {
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected String[] setTabs() {
        // The order must match setFragments, because onLazyLoad treats index 1 as the
        // joined-groups page.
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
    protected void onLazyLoad() {
        // Logged-out users stay on the first tab, and no request is sent.
        if (!LoginService.isAutoLogin()) return;

        Api.requestGroupJoinIn(new RequestCallback<GroupHasJoinRes>() {
            @Override
            public void onSucceed(GroupHasJoinRes res) {
                // Skips the tab change when the response arrives after the view is gone, since the
                // pager would no longer exist.
                if (isViewDestroyed) return;
                // switch to the joined-groups tab when the user is already in a group
                if (!Utils.isEmpty(res.getData())) setCurrentItem(1);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Visibility is set on every initViews call, so a recreated view follows the saved flag.
        if (fromActivity)
            btnBack.setVisibility(View.VISIBLE);
        else
            btnBack.setVisibility(View.GONE);
        tl_2();
    }

    private void tl_2() {
        // The two listeners link the bar and the pager both ways: tapping a segment moves the
        // pager, and swiping moves the highlight.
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

        mViewPager.setCurrentItem(0);
    }

    @OnClick({R.id.btn_back, R.id.searchBtn, R.id.createGroupBtn})
    public void onViewClicked(View view) {
        // Clicks that arrive after detachment are ignored, because every branch needs the host
        // activity.
        if (getActivity() == null) return;
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.searchBtn:
                startActivity(new Intent(getActivity(), SearchGroupActivity.class));
                break;
            case R.id.createGroupBtn:
                // At 6 or more the limit dialog appears first, but confirming it still continues
                // to creation.
                if (groupSize >= 6) {
                    GroupDialog dialog = new GroupDialog(getActivity());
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
        // Checked again because this also runs from the limit dialog's confirm callback, which can
        // fire after detachment.
        if (getActivity() == null) return;
        if (!LoginService.isAutoLogin()) {
            // Logged-out users go to login, and they must tap create again afterwards.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        CreateGroupDialog dialog = new CreateGroupDialog(getActivity());
        dialog.setOnCreateListener(dialog1 -> {
            dialog1.dismiss();
            getCreatePermission();
        });
        dialog.show();
    }

    private void getCreatePermission() {
        showLoading(getActivity());
        Api.requestGroupCreatePermission(new RequestCallback<ResInt>() {
            @Override
            public void onSucceed(ResInt res) {
                // Dismissed before the detachment check, so the indicator is cleared even if the
                // fragment has already left.
                dismissLoading();
                if (getActivity() == null) return;
                // 2 means the user may create a group; any other status goes to the audit screen
                if (res.getData() == 2) {
                    startActivity(new Intent(getActivity(), CreateGroupActivity.class));
                } else {
                    // The status is passed on unchanged: 1 shows the under-review notice, and any
                    // other value shows the application form.
                    GroupAuditActivity.startActivity(getActivity(), res.getData());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                // Failure shows the server's message; onError only hides the loading indicator and
                // shows nothing.
                toast(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
            }
        });
    }

}
