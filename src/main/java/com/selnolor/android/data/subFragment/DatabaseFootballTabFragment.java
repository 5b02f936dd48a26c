/*
 * Shows football league groups as tabs, one child fragment per group, with the tab row built from
 * a league list fetched from the server. onLazyLoad starts the request. On success, parseData
 * fills mTabs and mFragments, hands each child its group entry, and then calls the base initViews
 * to build the tabs. setTabs and setFragments return null, so no tab exists until the response
 * arrives, and resuming does not reload.
 */
package com.selnolor.android.data.subFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.data.entity.DataSelectRes;
import com.selnolor.android.data.select.main.DataSelectChildFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DatabaseFootballTabFragment extends BaseTabsFragment {

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_tabs_with_shadow;
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void onLazyLoad() {
        getFootballLeague();
    }

    @Override
    protected String[] setTabs() {
        return null;
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // No indicator is supplied; selected titles are told apart by the white selected text
        // color set in createTitleView.
        return null;
    }

    @Override
    protected void customNavigator(CommonNavigator commonNavigator) {
        super.customNavigator(commonNavigator);
        // Overscroll mode 0 is View.OVER_SCROLL_ALWAYS.
        mIndicator.setOverScrollMode(0);
    }

    /**
     * 获取足球联赛列表
     */
    private void getFootballLeague() {
        Api.requestDataSelectList(new RequestCallback<DataSelectRes>() {
            @Override
            public void onSucceed(DataSelectRes dataSelectRes) {
                // getView() is null when the view is not created or already destroyed, and every
                // callback then does nothing.
                if (getView() == null) {
                    return;
                }
                // Content is shown before parsing. If the data holds a null list, parseData does
                // nothing and the content view stays without tabs.
                if (dataSelectRes != null && dataSelectRes.getData() != null) {
                    mStateLayout.showContent();
                    parseData(dataSelectRes);
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() == null) {
                    return;
                }
                mStateLayout.showError();
            }

            @Override
            public void onError() {
                if (getView() == null) {
                    return;
                }
                mStateLayout.showError();
            }
        });
    }

    /**
     * 解析数据,重新赋值
     */
    private void parseData(DataSelectRes dataSelectRes) {
        if (dataSelectRes != null && dataSelectRes.getData() != null && dataSelectRes.getData().getList() != null) {
            mTabs = new String[dataSelectRes.getData().getList().size()];
            mFragments = new ArrayList<>();

            // Titles and fragments are built in the same loop, so title i always belongs to
            // fragment i.
            for (int i = 0; i < dataSelectRes.getData().getList().size(); i++) {
                mTabs[i] = dataSelectRes.getData().getList().get(i).getName();
                // Each child receives its group entry through a setter right after creation, not
                // through arguments.
                DataSelectChildFragment dataSelectChildFragment = DataSelectChildFragment.getInstance();
                mFragments.add(dataSelectChildFragment);
                dataSelectChildFragment.setCountryList(dataSelectRes.getData().getList().get(i));
            }
            // The base initViews runs only after both arrays are filled, because createTitleView
            // reads mTabs[i] for every index.
            super.initViews();
        }
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int i) {
        DiffSizeTextPagerTitleView diffSizeTextPagerTitleView = new DiffSizeTextPagerTitleView(context);
        diffSizeTextPagerTitleView.setBackground(ResourceUtils.getDrawableById(R.drawable.selector_tab_database_foot_fragment));
        diffSizeTextPagerTitleView.setText(mTabs[i]);
        diffSizeTextPagerTitleView.setNormalColor(Color.parseColor("#67728F"));
        diffSizeTextPagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        diffSizeTextPagerTitleView.setNormalFace(Typeface.DEFAULT);
        diffSizeTextPagerTitleView.setSelectedFace(Typeface.DEFAULT);
        // Normal and selected size and typeface are equal, so selecting a title changes only its
        // text color.
        diffSizeTextPagerTitleView.setNormalSize(10);
        diffSizeTextPagerTitleView.setSelectedSize(10);
        diffSizeTextPagerTitleView.setPadding(0, 0, 0, ResourceUtils.dp2px(3));
        // A tap goes through onTabSelect, which moves the pager to that index.
        diffSizeTextPagerTitleView.setOnClickListener(view -> {
            onTabSelect(i);
        });
        // The 6dp right margin is set only when the view already has layout params; otherwise only
        // a log line is written.
        if (diffSizeTextPagerTitleView.getLayoutParams() != null){
            ((ViewGroup.MarginLayoutParams) diffSizeTextPagerTitleView.getLayoutParams()).setMargins(0,0,ResourceUtils.dp2px(6),0);
            Log.w("设置偏移","成功");
        }else {
            Log.w("设置偏移","失败");
        }
        return diffSizeTextPagerTitleView;
    }
}
