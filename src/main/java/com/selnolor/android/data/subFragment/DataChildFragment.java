/*
 * Tab page for one league's data, with a season picker above the tabs. getInstance builds the
 * football or basketball subclass, and that subclass supplies the tab titles and pages. onLazyLoad
 * fetches the league's seasons, parseYearData chooses the starting season, and setYear writes it
 * into the dateSelector label. Picking another season in the wheel popup updates curYear and hands
 * its id to each child DataDetailFragment, which reloads only if its own season differs. curYear
 * and mYearsRes stay null until the season request succeeds, and the click handler and
 * onSecondResume check for that.
 */
package com.selnolor.android.data.subFragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabsFragment;
import com.selnolor.android.data.entity.DataTab;
import com.selnolor.android.data.entity.FootBallDataTab;
import com.selnolor.android.data.entity.YearsRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;
import com.selnolor.android.widget.RoundCornerIndicator;
import com.selnolor.android.widget.bottompopumenu.SingleWheelPopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 数据 tab 页，带年份选择；不同的子类提供各自的 tab 和页面
 *
 * @param <T>
 */
public class DataChildFragment<T extends DataTab> extends BaseTabsFragment {


    private static final String EXTRA_BEAN = "extra_bean";
    protected T data;
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";


    /**
     * Any tab that is not a FootBallDataTab gets the basketball page. The tab and isComp go into
     * the argument bundle: onCreate here reads the tab, and the basketball subclass reads isComp.
     */
    public static <T extends DataTab> Fragment getInstance(T tab,boolean isComp) {

        Fragment fragment;
        if (tab instanceof FootBallDataTab) {
            fragment = new FootBallDataChildFragment();
        } else {
            fragment =new BasketBallDataChildFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_BEAN, tab);
        bundle.putBoolean(EXTRA_IS_COMP, isComp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable(EXTRA_BEAN);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_data_child;
    }

    /**
     * The base has no titles and no pages; each sport subclass overrides both.
     */
    @Override
    protected String[] setTabs() {
        return new String[]{};
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }


    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // The 13dp radius is half the 26dp line height, so the indicator's ends are fully rounded.
        RoundCornerIndicator roundCornerIndicator = new RoundCornerIndicator(context);
        roundCornerIndicator.setLineHeight(ResourceUtils.dp2px(26));
        roundCornerIndicator.setRoundRadius(ResourceUtils.dp2px(13));
        roundCornerIndicator.setXOffset(ResourceUtils.dp2px(5));
        roundCornerIndicator.setLineWidth(ResourceUtils.dp2px(60));
        roundCornerIndicator.setColors(ResourceUtils.getColorById(R.color.item_ml));
        return roundCornerIndicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int i) {
        // Normal and selected states use the same size 13 and the default face, so only the colour
        // marks the selected tab.
        DiffSizeTextPagerTitleView commonPagerTitleView = new DiffSizeTextPagerTitleView(context);
        commonPagerTitleView.setText(mTabs[i]);
        commonPagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        commonPagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        commonPagerTitleView.setNormalFace(Typeface.DEFAULT);
        commonPagerTitleView.setSelectedFace(Typeface.DEFAULT);
        commonPagerTitleView.setNormalSize(13);
        commonPagerTitleView.setSelectedSize(13);
        // A click moves the pager, then calls onTabSelect, which has an empty body here so
        // subclasses can react.
        commonPagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(i);
            onTabSelect(i);
        });
        commonPagerTitleView.setWidth(ResourceUtils.dp2px(65));
        return commonPagerTitleView;
    }


    @Override
    protected boolean setAdjustMode() {
        return false;
    }


    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void onTabSelect(int i) {

    }


    @BindView(R.id.dateSelector)
    TextView dateSelector;

    protected YearsRes.DataBean curYear;
    protected YearsRes mYearsRes;
    private SingleWheelPopupWindow singleWheelPopupWindow;

    @Override
    protected void onLazyLoad() {
        // The first argument tells the request whether the league is football. The list returned
        // drives both the starting season and the picker entries.
        Api.requestYears(data instanceof FootBallDataTab, data.getLeagueId(), new RequestCallback<YearsRes>() {
            @Override
            public void onSucceed(YearsRes yearsRes) {
                if (isViewDestroyed) {
                    return;
                }
                // A null body or empty list shows the empty state and leaves mYearsRes null, so
                // clicks on the date selector do nothing.
                if (yearsRes == null || Utils.isEmpty(yearsRes.getData())) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();

                    mYearsRes = yearsRes;
                    parseYearData();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isViewDestroyed) {
                    return;
                }
                // Retry runs this whole season load again.
                mStateLayout.showError(0, null, null, v -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> onLazyLoad());
            }
        });
    }

    /**
     * Takes the first entry with isCurrent 1, else the entry of the tab's season (the one the pages
     * load), else the first entry of the list. setYear reads curYear.
     */
    private void parseYearData() {
        for (int i = 0; i < mYearsRes.getData().size(); i++) {
            if (mYearsRes.getData().get(i).getIsCurrent() == 1) {
                curYear = mYearsRes.getData().get(i);
                break;
            }
        }
        // The curYear == null test skips this loop when a current entry was already found, and
        // stops it at the first matching season.
        for (int i = 0; curYear == null && i < mYearsRes.getData().size(); i++) {
            if (mYearsRes.getData().get(i).getSeasonId() == data.getCurSeasonId()) {
                curYear = mYearsRes.getData().get(i);
            }
        }
        if (curYear == null) {
            curYear = mYearsRes.getData().get(0);
        }
        setYear();
    }

    /**
     * Rewrites the label when the page comes back, but only once a season has been chosen.
     */
    @Override
    protected void onSecondResume() {
        if (curYear!=null){
            setYear();
        }
    }

    @OnClick(R.id.dateSelector)
    public void onViewClicked() {
        if (mYearsRes == null) {
            return;
        }
        // Titles are built on every click, but only the first click passes them to the popup;
        // later clicks reuse that popup and its list.
        List<String> items = new ArrayList<>();
        for (YearsRes.DataBean dataBean : mYearsRes.getData()) {
            items.add(dataBean.getYear());
        }
        if (singleWheelPopupWindow == null) {
            singleWheelPopupWindow = new SingleWheelPopupWindow(getContext(), items);
            singleWheelPopupWindow.setOnConfirmListener(position -> {
                // Confirming the season already shown does nothing, so the child pages are not
                // reloaded.
                if (curYear.getSeasonId() != mYearsRes.getData().get(position).getSeasonId()) {
                    curYear = mYearsRes.getData().get(position);
                    setYear();
                    Log.w(TAG, "年份切换:" + curYear.toString());
                    int i = 1;
                    // Only children that are DataDetailFragment get the new id; other fragments in
                    // the child manager are skipped. Each child compares the id with its own
                    // seasonId and reloads only on a change.
                    for (Fragment f : getChildFragmentManager().getFragments()) {
                        Log.w(TAG, "下发 年份切换:" + i);
                        if (f instanceof DataDetailFragment) {
                            ((DataDetailFragment) f).setSeasonId(curYear.getSeasonId());
                            Log.w(TAG, "类型OK 下发 年份切换:");
                        } else {
                            Log.w(TAG, "类型不OK 未下发 年份切换:");
                        }
                        i++;
                    }
                }
            });
        }
        singleWheelPopupWindow.show();
    }

    private void setYear() {
        Log.w(TAG, "setYear:" + curYear.toString());
        // A year without a dash is shown as is. A dashed year is shortened by keeping characters 2
        // to 4 plus everything from index 7. For example, 2019-2020 gives 19- plus 20, which is
        // 19-20. This expects four digits, a dash, then four digits.
        if (curYear.getYear().indexOf("-") == -1) {
            dateSelector.setText(curYear.getYear());
        } else {
            dateSelector.setText(curYear.getYear().substring(2, 5) + curYear.getYear().substring(7));
        }
    }

    /**
     * Returns the season chosen in the picker first, then the tab's own current season. It returns
     * -1 when neither is set, for example before onCreate has read the arguments.
     */
    public int getCurSeasonId(){
        if (curYear!=null){
            return curYear.getSeasonId();
        } else if (data!=null){
            return data.getCurSeasonId();
        }
        return -1;
    }
}
