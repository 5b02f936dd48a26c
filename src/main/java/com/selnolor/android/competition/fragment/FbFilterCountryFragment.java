/*
 * Shows a country picker: the country list is fetched, shown in a three-column indexable grid, and
 * each country can be toggled or changed in bulk, and confirming saves the choice as one entry per
 * league. onLazyLoad shows a loading state and starts the request. On success the shared
 * adapterList is refilled in place and init runs on the UI thread, which works out totals and
 * default states, reports the counts to the host activity, attaches the click listener and sets
 * the select-all flag. initViews must have run first, because init and the click handlers use
 * mAdapter and indexableLayout.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.competition.activity.FbFilterRaceActivity;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.adapter.FilterCountryAdapter;
import com.selnolor.android.score.select.dao.CompetitionSelectDao;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.score.select.entity.FilterCountryData;
import com.selnolor.android.score.select.entity.FilterCountryResponse;
import com.selnolor.android.score.select.fragment.BaseSelectMainFragment;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class FbFilterCountryFragment extends BaseSelectMainFragment {
    /**
     * Set in initViews and used by initAdapter to build the layout manager and the adapter, so
     * initViews must assign it before calling initAdapter.
     */
    private FragmentActivity context;
    private FilterCountryAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in initAdapter, so loads clear and refill it
     * rather than replace it; the grid only shows changes after notifyDataSetChanged.
     */
    private List<FilterCountryData> adapterList = new ArrayList<>();
    private IndexableLayout indexableLayout;
    /**
     * Chooses what the next select-all press does. It is derived from hasUnSelect after each load
     * and reset to false by any single toggle.
     */
    private boolean state_select_all;
    private boolean hasUnSelect = false;
    /**
     * Chooses which of the two reverse actions the next press runs. A manual toggle or a
     * select-all press that selects resets it to false.
     */
    private boolean state_select_reverse = false;
    /**
     * Sum of getCount over all loaded countries, rebuilt by initList; it is the total passed to
     * the host's setSelectStyle.
     */
    private int mTotalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_country_layout;
    }

    public static FbFilterCountryFragment getInstance(){
        return new FbFilterCountryFragment();
    }

    @Override
    protected void onLazyLoad() {
        //两件事，一：请求数据，重设adapter的list值  二：更新全部按钮
        showLoading(getActivity());
        getCompList();
    }

    @Override
    protected void initViews() {
        // The activity is captured before initAdapter, which builds its views from it.
        context = getActivity();
        indexableLayout = (IndexableLayout)getView().findViewById(R.id.indexableLayout);
        TextView textView = (TextView) getView().findViewById(R.id.text);
        textView.setText("暂无数据");

        initAdapter();
    }
    private void initAdapter() {
        // Three items per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        indexableLayout.setLayoutManager(gridLayoutManager);
        mAdapter = new FilterCountryAdapter(this.context);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        // The list is still empty at this point; the request callback fills it later.
        mAdapter.setDatas(adapterList);
        indexableLayout.setCompareMode(0);
    }

    @Override
    protected void onSecondResume() {
        // Re-reports the selected and total counts when the page comes back, so the host's display
        // matches this page's state.
        count();
    }
    //================== [ 网络请求及list的重新赋值 ] ========================
    private void getCompList(){
        ApiRepo.INSTANCE.requestFilterCountry(new RequestCallback<FilterCountryResponse>() {
            @Override
            public void onSucceed(FilterCountryResponse response) {
                dismissLoading();
                // Only a successful response replaces the list. A null response or another code
                // keeps the previous entries, and init still runs on them.
                if (response!=null&&response.getCode() == ResConst.RES_CODE_SUCCESS) {
                    List<FilterCountryData> listData = response.getData();
                    adapterList.clear();
                    // A null data field leaves the list empty, so the empty view is shown.
                    if(listData != null)
                        adapterList.addAll(listData);
                }
                init();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                dismissLoading();
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
                } else {
                    toast("请求失败");
                }
                // Failure paths leave the list untouched and only refresh which view is visible.
                setListviewVisibility();
            }

            @Override
            public void onError() {
                dismissLoading();
                toast("请求失败");
                setListviewVisibility();
            }
        });
    }
    //================== [ 数据适配 ] ========================
    private void init() {
        // The callback can arrive after the fragment has left its activity; in that case nothing
        // is done.
        if(getActivity()==null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An exception in any step skips the remaining steps, but visibility and the
                // adapter refresh below still run.
                try {
                    initList();
                    count();
                    onlisten();
                    initSelectView();
                }catch (Exception e){
                    e.printStackTrace();
                }
                setListviewVisibility();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /*
     * 初始化数据
     */
    private void initList(){
        // Reset first so repeated loads don't add to the previous total.
        mTotalCount = 0;
        // hasUnSelect is rebuilt on each load: it is set for an empty list or when any country
        // ends up unselected.
        hasUnSelect = adapterList == null || adapterList.size() == 0;
        for (FilterCountryData entity : adapterList) {
            mTotalCount += entity.getCount();
            // Stored choices only decide the default when the current option is 8, REQ_DATE is
            // null and saved selection data exists. A country is then selected if any of its
            // league ids is found in CompetitionSelectDao. For example, with ids [10, 20] where
            // only 20 is stored, 10 sets FALSE and 20 sets TRUE and stops. A country with no
            // league ids keeps its state. In every other case each country is selected.
            if(SelectService.getCurrentOptions_immediately() == 8
                    && SelectConst.REQ_DATE == null
                    && SelectService.hasSelecteData()) {//处理全体时的选中默认值
                for(int i = 0; i < entity.getLeagueIds().size(); i++){
                    if(CompetitionSelectDao.findByLeagueId(entity.getLeagueIds().get(i)) != null){
                        entity.setState(Const.SELECT_TRUE);
                        break;
                    }else{
                        entity.setState(Const.SELECT_FALSE);
                    }
                }
            }else {
                ViseLog.e("data.setState=="+entity.getState());
                entity.setState(Const.SELECT_TRUE);
            }
            // Any state other than SELECT_TRUE counts as unselected, including a state left unset.
            if(!Const.SELECT_TRUE.equals(entity.getState())){
                hasUnSelect = true;
            }
        }
    }

    /**
     * Runs on every load and replaces the previous item listener.
     */
    private void onlisten() {
        // 为adapter中的item添加监听
        // 国家联赛的监听
        mAdapter.setOnItemContentClickListener((currentX, currentY, subPosition, originData) -> {
            // Only clicks with a non-negative position toggle (the first argument is the tapped
            // view). A manual toggle clears both the select-all and the reverse flags.
            if (currentY >= 0) {
                state_select_all = false;
                state_select_reverse = false;
                if (originData.getState().equals(Const.SELECT_TRUE)) {
                    originData.setState(Const.SELECT_FALSE);
                } else {
                    originData.setState(Const.SELECT_TRUE);
                }
                count();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The select-all flag is true only when the list is non-empty and every country ended up
     * selected, so the first select-all press then clears everything.
     */
    private void initSelectView() {
        if (hasUnSelect){
            state_select_all = false;
        } else {
            state_select_all = true;
        }
    }

    private void setListviewVisibility(){
        if(getActivity()==null)return;
        getActivity().runOnUiThread(() -> {
            // Only the list's emptiness decides between the grid and the no-data view.
            if(adapterList == null || adapterList.size() == 0){
                getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                indexableLayout.setVisibility(View.GONE);
            }else{
                indexableLayout.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.noData).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sums the counts of selected countries and passes the total and that sum to the host. For
     * example, counts 5, 3 and 2 with the first and third selected give setSelectStyle(10, 7).
     * Nothing is reported unless the host is FbFilterRaceActivity, and exceptions are swallowed.
     */
    private void count(){
        int result = 0;
        try{
            if (getActivity() instanceof FbFilterRaceActivity){
                for (FilterCountryData entity:adapterList) {
                    if (entity.getState().equals(Const.SELECT_TRUE)) {
                        result += entity.getCount();
                    }
                }
                ((FbFilterRaceActivity)getActivity()).setSelectStyle(mTotalCount, result);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * SelectService changes the states in adapterList in place, and then the count and the grid
     * are refreshed.
     */
    private void setSelectState(String selectFlag, String selectState){
        SelectService.setCountryAdapterState(selectFlag, selectState, adapterList);

        count();
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void setAllSelectState() {
        // Alternates: the first press selects every country and resets the reverse flag, the next
        // press deselects all.
        if(!state_select_all) {
            setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
            state_select_all = true;
            state_select_reverse = false;
        }else{
            setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
            state_select_all = false;
        }
    }

    @Override
    public void setAllReverseState() {
        // Alternates between the two reverse calls and resets the select-all flag on the first of
        // them.
        if(!state_select_reverse) {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
            state_select_reverse = true;
            state_select_all = false;
        }else{
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
            state_select_reverse = false;
        }
    }

    @Override
    public void onConfirmBtn() {
        // The filter type (8) is set from the child page position: 3 sets the schedule type, 4
        // sets the result type, 5 sets no type, and any other position sets the immediate type.
        // The current option is set to 8 in every case.
        if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 8);
        }else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 8);
        }else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION != 5){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 8);
        }
        SelectService.updateCurrentOptions(8);

        // Each country expands to one CompSelect per league id, carrying the country name, a count
        // of 1 and the country's state. For example, a selected country with ids [7, 9] gives two
        // selected entries. Countries with null or empty ids add nothing.
        List<CompSelect> hideList = new ArrayList<>();

        for (FilterCountryData countryData : adapterList) {
            if(countryData.getLeagueIds() != null && countryData.getLeagueIds().size() > 0){
                for(int id : countryData.getLeagueIds()){
                    CompSelect comp = new CompSelect();
                    comp.setCompName(countryData.getCountryName());
                    comp.setATOz(countryData.getCountryName());
                    comp.setCount(1);
                    comp.setLeagueId(id);
                    comp.setState(countryData.getState());
                    hideList.add(comp);
                }
            }
        }
        SelectService.saveHideCompList(hideList);

        // After saving, control returns to the host through onBack, but only when the host is
        // FbFilterRaceActivity.
        if (getActivity() instanceof FbFilterRaceActivity){
            ((FbFilterRaceActivity)getActivity()).onBack();
        }
    }
}
