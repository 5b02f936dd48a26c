/*
 * Shows a row of league tabs for one sport, each tab backed by a child fragment built from a tab
 * entity fetched from the server. A static factory picks the football or basketball subclass and
 * stores type, league id and a flag in the arguments, which onCreate reads back. Loading starts
 * from onLazyLoad, or from onSecondResume while no tabs exist. requestTabs fetches the list, and
 * showTab turns it into titles and child fragments, rebuilds the views and selects the tab whose
 * league id matches the requested one.
 */
package com.selnolor.android.data.subFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.data.entity.BasketBallDataTab;
import com.selnolor.android.data.entity.DataTab;
import com.selnolor.android.data.entity.DataTabsResponse;
import com.selnolor.android.data.entity.FootBallDataTab;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class DataFragment<T extends DataTab> extends BaseTabsFragment {
    private static final String EXTRA_TYPE = "extra_type";
    private T data;
    /**
     * Sport type: 1 means football here and any other value basketball. It defaults to 1 and is
     * overwritten from the arguments in onCreate.
     */
    private int type = 1;
    private int curPosition;
    private int leagueId;
    private boolean isComp;
    private static String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    /**
     * Any type other than 1, including 0 or a negative value, yields the basketball subclass. The
     * same type value later drives the tab request and the filtering in showTab.
     */
    public static DataFragment newInstance(int type, boolean isComp, int leagueId) {
        DataFragment fragment;
        if (type == 1) {
            fragment = new FootballDataFragment();
        } else {
            fragment = new BasketballDataFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEAGUE_ID, leagueId);
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putBoolean(EXTRA_IS_COMP, isComp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: type 1, leagueId 0 and isComp false.
        if (getArguments() != null) {
            leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
            type = getArguments().getInt(EXTRA_TYPE);
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }
    }

    @Override
    protected void onSecondResume() {
        // Reloads only while no tabs have been built, so returning to a loaded screen keeps its
        // tabs and selection.
        if (Utils.isEmpty(mTabs)) {
            onLazyLoad();
        }
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected String[] setTabs() {
        return new String[0];
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected boolean setAdjustMode() {
        // Up to five tabs use adjust mode; more tabs turn it off. For example, 4 tabs give true, 6
        // give false, and an empty array gives false.
        return !Utils.isEmpty(mTabs) && mTabs.length <= 5;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(0);
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int i) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[i]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(15);
        titleView.setSelectedSize(15);
        // A title tap moves the pager and then calls onTabSelect, which does nothing in this
        // class.
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(i);
            onTabSelect(i);
        });
        // Each title is a fixed fifth of the screen width, divided by 5.1 rather than 5, so 1080px
        // gives (int)(1080 / 5.1) = 211px. This lines up with the five-tab limit in setAdjustMode.
        titleView.setWidth((int) (ResourceUtils.getScreenWidth() / (5.1f)));
        return titleView;
    }

    @Override
    protected void onLazyLoad() {
        requestTabs();
    }

    protected void requestTabs() {
        mStateLayout.showLoading();
        Api.requestDataTabs(type, new RequestCallback<DataTabsResponse>() {
            @Override
            public void onSucceed(DataTabsResponse response) {
                // Callbacks can arrive after the view is destroyed. Each one returns early then,
                // so it never touches mStateLayout or the tab views.
                if (isViewDestroyed) {
                    return;
                }
                // A null response or an empty tab list is treated like an error and offers a retry
                // that runs this method again.
                if (response != null && response.getData() != null && !Utils.isEmpty(response.getData())) {
                    showTab(response);
                    mStateLayout.showContent();
                } else {
                    mStateLayout.showError(0, null, null,
                            view -> requestTabs());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }

                // On a failed response the screen does not show an error view. It builds five
                // football tab entities with identical fixed fields and shows them as content.
                // Their sport id is 1, so they pass the football filter in showTab.
                DataTabsResponse<T> tDataTabsResponse = new DataTabsResponse<>();
                List<T> list = new ArrayList<T>();
                for (int i = 0; i < 5; i++) {
                    FootBallDataTab footBallDataTab = new FootBallDataTab();
                    footBallDataTab.setLeagueId(1);
                    footBallDataTab.setName("世界杯");
                    footBallDataTab.setState(1);
                    footBallDataTab.setSortNum(1);
                    footBallDataTab.setId(1);
                    footBallDataTab.setType(1);
                    footBallDataTab.setCurSeasonId(7286);
                    footBallDataTab.setSportId(1);
                    list.add((T) footBallDataTab);
                }
                tDataTabsResponse.setData(list);
                showTab(tDataTabsResponse);
                mStateLayout.showContent();
            }

            // A network-level error, unlike onFailed, shows the error view with a retry that calls
            // requestTabs again.
            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null,
                        view -> requestTabs());
            }
        });
    }

    /**
     * Builds the titles and fragments from scratch on every call, so a retry replaces the earlier
     * tabs instead of appending to them.
     */
    private void showTab(DataTabsResponse<T> response) {
        List<String> tabList = new ArrayList<>();
        mFragments = new ArrayList<>();
        for (int i = 0; i < response.getData().size(); i++) {
            T tab = response.getData().get(i);
            // For football, football entities whose sport id is not 1 are skipped and get neither
            // a title nor a fragment. For basketball, every entry is kept and only logged.
            if (type == 1) {
                Log.w(TAG, tab.toString());
                if (tab instanceof FootBallDataTab) {
                    if (((FootBallDataTab) tab).getSportId() != 1) {
                        continue;
                    }
                }
            } else {
                Log.w(TAG, tab.toString());
            }
            // position among the shown tabs, which skip filtered entries
            if (tab instanceof FootBallDataTab && ((FootBallDataTab) tab).getLeagueId() == leagueId) {
                // If several tabs match leagueId, the last match wins. For example, matches at
                // shown positions 1 and 3 leave curPosition at 3, and no match leaves its previous
                // value.
                curPosition = tabList.size();
            } else if (tab instanceof BasketBallDataTab && ((BasketBallDataTab) tab).getLeagueId() == leagueId) {
                curPosition = tabList.size();
            }
            tabList.add(tab.getTab());
            mFragments.add(DataChildFragment.getInstance(tab, isComp));
        }
        mTabs = tabList.toArray(new String[0]);
        if (isViewDestroyed) {
            return;
        }
        // The selection is applied only after initViews has taken the new tabs and fragments.
        initViews();
        setCurrentItem(curPosition);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Type 2 gets a white tab strip and hides the channel view. Every type gets a 35dp strip
        // height.
        if (type == 2) {
            mIndicator.setBackgroundColor(Color.WHITE);
            View channel = view.findViewById(R.id.channel);
            channel.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = mIndicator.getLayoutParams();
        layoutParams.height = ResourceUtils.dp2px(35);
    }
}
