/*
 * Shows the current user's noble status above a tabbed pager with one page per noble identity.
 * Every onResume fetches the noble list. The response sets the shared static balance and the
 * header texts. The first successful response then builds the tabs and fragments, while later
 * successes ask each existing fragment to refresh. Page selection drives setLineStyle, which shows
 * one of five underline views, and getUserList exposes the user's nobility list that each
 * successful fetch clears and refills.
 */
package com.selnolor.android.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.base.FewPagerAdapter;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.subfragment.NobleStatusFragment;
import com.selnolor.android.mine.entity.NobleListResponse;
import com.selnolor.android.mine.entity.UserNobilitiesBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NobleStatusActivity extends BaseActivity {

    private static final String EXTRA_NICKNAME = "EXTRA_NICKNAME";
    private static final String EXTRA_ROOM_ID = "extra_room_id";
    private static final String EXTRA_ANCHOR_ID = "EXTRA_ANCHOR_ID";

    /**
     * Static, so it is shared by every instance and outlives this activity. It reads "0.00" until
     * the first successful fetch, then holds the balance from the most recent response.
     */
    public static String userBalance = "0.00";

    private TextView tvTitleDate;//特权截止日期
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private View tabLine1;
    private View tabLine2;
    private View tabLine3;
    private View tabLine4;
    private View tabLine5;

    private List<Fragment> mFragmentList = new ArrayList<>();//贵族列表
    private ArrayList<NobleListResponse.NobleIdentitiesBean> mIdentityList = new ArrayList<>();//贵族列表
    private ArrayList<UserNobilitiesBean> mUserList = new ArrayList<>();//用户贵族身份列表

    private long roomId;
    private long anchorId;
    private String nickName;
    /**
     * Cleared on the first successful response even if that response had no identities. After
     * that, successes only refresh the fragments already in mFragmentList.
     */
    private boolean isFirstLoading = true;
    private NobleListResponse nobleListResponse;

    /**
     * A non-Activity context has no task to launch into, so the NEW_TASK flag is added in that
     * case, as Android requires it for such starts.
     */
    public static void enterActivity(Context context, long roomId, long anchorId, String nickName) {
        Intent intent = new Intent(context, NobleStatusActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_NICKNAME, nickName);
        intent.putExtra(EXTRA_ANCHOR_ID, anchorId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noble_status_layout;
    }

    @Override
    protected void initView() {
        tvTitleDate = findViewById(R.id.tv_expire_date);
        mTabLayout = findViewById(R.id.indicators);
        mViewPager = findViewById(R.id.viewPager);
        tabLine1 = findViewById(R.id.tab_line_1);
        tabLine2 = findViewById(R.id.tab_line_2);
        tabLine3 = findViewById(R.id.tab_line_3);
        tabLine4 = findViewById(R.id.tab_line_4);
        tabLine5 = findViewById(R.id.tab_line_5);

        // Only page selection is handled: each newly selected page moves the underline to its tab.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                setLineStyle(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Missing extras become 0 for both ids and null for the nickname. These values go
        // unchanged into every fragment created in initViewPager.
        roomId = intent.getLongExtra(EXTRA_ROOM_ID, 0);
        anchorId = intent.getLongExtra(EXTRA_ANCHOR_ID, 0);
        nickName = intent.getStringExtra(EXTRA_NICKNAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the status every time the screen returns
        // to the foreground, not just on creation.
        getNobleList();
    }

    private void getNobleList() {
        showGlobalLoading();
        Api.getNobleListData(new RequestCallback<NobleListResponse>() {
            @Override
            public void onSucceed(NobleListResponse response) {
                dismissGlobalLoading();

                nobleListResponse = response;
                // A null response leaves mUserList, the header and the balance as they were, but
                // still falls through to the pager step below.
                if (nobleListResponse != null) {
                    userBalance = nobleListResponse.getBalance();
                    // With at least one nobility, only the first entry fills the title and the
                    // expiry date, formatted as yy/MM/dd. A null or empty list shows the
                    // invitation text and hides the date.
                    if (nobleListResponse.getNobilities() != null && nobleListResponse.getNobilities().size() > 0) {
                        mUserList.clear();
                        mUserList.addAll(nobleListResponse.getNobilities());
                        tvTitle.setText("您的贵族身份为：" + mUserList.get(0).getName());
                        tvTitleDate.setText("截止日期：" + DateUtils.getDateToString(mUserList.get(0).getEndTime(), "yy/MM/dd"));
                        tvTitleDate.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle.setText("成为贵族，万众瞩目");
                        tvTitleDate.setVisibility(View.GONE);
                    }
                }

                if (isFirstLoading) {
                    isFirstLoading = false;
                    initViewPager();
                } else {
                    // Every entry was added by initViewPager as a NobleStatusFragment, so the cast
                    // holds. If the pager was never built, the list is empty and nothing
                    // refreshes.
                    for (int i = 0; i < mFragmentList.size(); i++) {
                        NobleStatusFragment statusFragment = (NobleStatusFragment) mFragmentList.get(i);
                        statusFragment.refreshInfo();
                    }
                }
            }
            @Override
            public void onFailed(int errCode, String errMsg) {
                dismissGlobalLoading();
                // The server message is shown when present; otherwise the fixed failure text is
                // used, the same one onError shows.
                if (StringUtils.isNotNull(errMsg)) {
                    ToastUtils.showCenter(errMsg);
                } else {
                    ToastUtils.showCenter("获取贵族身份信息失败");
                }
            }
            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("获取贵族身份信息失败");
            }
        });
    }

    private void initViewPager() {
        // With a null response or null identities, no adapter is set, and the screen stays without
        // tabs until the activity is recreated.
        if (nobleListResponse != null && nobleListResponse.getIdentities() != null) {
            mIdentityList.clear();
            List<NobleListResponse.NobleIdentitiesBean> beanList = nobleListResponse.getIdentities();
            // The identity list is reversed in place before copying, so the first tab shows the
            // last identity the server listed. For example, identities A, B, C become tabs C, B,
            // A.
            Collections.reverse(beanList);
            mIdentityList.addAll(beanList);
            String[] titles = new String[mIdentityList.size()];
            mFragmentList.clear();
            for (int i = 0; i < mIdentityList.size(); i++) {
                titles[i] = mIdentityList.get(i).getName();
                mFragmentList.add(NobleStatusFragment.getInstance(roomId, anchorId, nickName, mIdentityList.get(i)));
            }
            mPagerAdapter = new FewPagerAdapter(getSupportFragmentManager(), 1, mFragmentList);
            mViewPager.setAdapter(mPagerAdapter);
            // A limit equal to the page count keeps every page's fragment attached instead of
            // destroying off-screen ones, so refreshInfo in getNobleList reaches all of them.
            mViewPager.setOffscreenPageLimit(mFragmentList.size());
            mTabLayout.setViewPager(mViewPager,titles);
            // Tab 0 is selected explicitly; setLineStyle runs from the page listener and is not
            // called directly here.
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Hides all five underline views first, then shows the one matching position. A position of 5
     * or more leaves all five hidden, so tabs past the fifth get no underline.
     */
    private void setLineStyle(int position) {
        tabLine1.setVisibility(View.INVISIBLE);
        tabLine2.setVisibility(View.INVISIBLE);
        tabLine3.setVisibility(View.INVISIBLE);
        tabLine4.setVisibility(View.INVISIBLE);
        tabLine5.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                tabLine1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tabLine2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tabLine3.setVisibility(View.VISIBLE);
                break;
            case 3:
                tabLine4.setVisibility(View.VISIBLE);
                break;
            case 4:
                tabLine5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns the activity's own list rather than a copy, so its contents change whenever a fetch
     * succeeds with nobilities.
     */
    public ArrayList<UserNobilitiesBean> getUserList() {
        return mUserList;
    }
}
