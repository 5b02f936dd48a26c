/*
 * Presents competitions in a vertical grid where entries are toggled singly, all at once or by
 * reversal, and the choice is saved on confirm. onLazyLoad and pull-to-refresh both call
 * getCompList; its CompCallback stores the result and runs initImformationView on the main thread.
 * That step refills adapterList, reports totals, attaches click handlers, derives the select-all
 * flag and chooses the empty or list view. adapterList, mTotalCount and the two toggle flags are
 * shared by the handlers, the bulk buttons and count, which reports to the host
 * FbFilterRaceActivity. Every int argument this fragment passes to SelectService is 2.
 */
package com.selnolor.android.score.select.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.competition.activity.FbFilterRaceActivity;
import com.selnolor.android.imformation.view.OnRecyclerViewItemClickListener;
import com.selnolor.android.score.select.adapter.SelectOtherAdapter;
import com.selnolor.android.score.select.entity.CompRes;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.score.select.utils.SelectConst;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Tab03SelectFragment extends BaseSelectMainFragment {
    private CompRes compRes;
    /**
     * Set when the last load had an unselected entry or no entries; initSelectView derives
     * state_select_all from it.
     */
    private boolean hasUnSelect;
    private SelectOtherAdapter adapter_information;
    private RecyclerView recycler_imformation;

    /**
     * Sum of getCount over adapterList from the last load, sent to the host as the first argument
     * of setSelectStyle.
     */
    private int mTotalCount = 0;
    /**
     * Decides whether the next select-all press clears or selects.
     */
    private boolean state_select_all;
    /**
     * Decides whether the next reverse press sends SELECT_TRUE instead of SELECT_FALSE.
     */
    private boolean state_select_reverse = false;

    private SmartRefreshLayout mRefreshLayout;

    /**
     * The one list object shared with SelectOtherAdapter; initDatas refills it in place.
     */
    private List<CompSelect> adapterList = new ArrayList<>();


    public static Tab03SelectFragment getInstance() {
        return new Tab03SelectFragment();
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout resource as Tab02SelectFragment.
        return R.layout.select_tab02;
    }

    @Override
    protected void onLazyLoad() {
        // The dialog opened here is closed by dismissLoading in the getCompList callback on both
        // success and failure.
        showLoading(getActivity());
        getCompList();
    }

    @Override
    protected void initViews() {
        recycler_imformation = getView().findViewById(R.id.recycler);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        initImformationAdapter();
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // Refresh repeats the fetch; finishRefresh is called without waiting for the callback, so
        // the loading dialog covers the request.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showLoading(getActivity());
            getCompList();
            mRefreshLayout.finishRefresh();
        });
        ((TextView) getView().findViewById(R.id.text)).setText("暂无数据");

    }

    @Override
    protected void onSecondResume() {
        // Re-sends the last totals to the host on a later resume; no request is made.
        count();
    }

    private void setListviewVisibility() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                // Guards the findViewById calls below when the fragment's view is gone by the time
                // the block runs.
                if (getView() == null) return;
                // The empty view is shown when nothing has loaded, for example after a failed
                // first request, or when the load had no entries.
                if (compRes == null || adapterList == null || adapterList.size() == 0) {
                    getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                    recycler_imformation.setVisibility(View.GONE);
                } else {
                    recycler_imformation.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.noData).setVisibility(View.GONE);
                }
                // Runs in both branches so the grid matches adapterList whichever view is visible.
                adapter_information.notifyDataSetChanged();
            });

    }

    private void getCompList() {
        new SelectService().getAllCometition(2, new SelectService.CompCallback() {
            @Override
            public void result(CompRes res) {
                dismissLoading();
                // A null result is a failed request: the previous data stays and only visibility
                // is refreshed.
                if (res != null) {
                    compRes = res;
                    initImformationView();
                } else {
                    toast("请求失败");
                    setListviewVisibility();
                }
            }
        });
    }

    private void initImformationView() {
        // compRes is already stored by the callback, so a detached fragment only skips the view
        // work.
        if (getActivity() == null) return;
        // runOnUiThread keeps all list and view updates on the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Order matters: count and initSelectView read the list and flag that initDatas
                // has just rebuilt.
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });

    }

    private void initSelectView() {
        // initDatas marks an empty list as having unselected entries, so an empty load never
        // starts as all selected.
        if (hasUnSelect)
            state_select_all = false;
        else
            state_select_all = true;
    }

    private void setSelectState(String type, String who) {
        // type picks the bulk action and who the state sent with it; the list is changed in place,
        // then recounted and redrawn.
        SelectService.setSelectAdapterState(type, who, adapterList);
        //用于刷新选中数，刷新适配器
        count();
        adapter_information.notifyDataSetChanged();
    }

    private void initDatas() {
        // Reset first because every refresh runs this again on the same fragment.
        mTotalCount = 0;
        hasUnSelect = false;
        try {
            // Cleared and refilled rather than replaced, since the adapter was given this object
            // in initImformationAdapter.
            adapterList.clear();
            adapterList.addAll(SelectService.change2AdapterList(compRes, 2));

            // An empty result marks hasUnSelect so the screen does not start in select-all state.
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }

            for (CompSelect select : adapterList) {
                // Example: counts 1, 8 and 6 give mTotalCount 15.
                mTotalCount = mTotalCount + select.getCount();
            }


            //有未选中的联赛时不是全选状态
            for (CompSelect select : adapterList) {
                // Stops at the first SELECT_FALSE, since one is enough.
                if (select.getState().equals(Const.SELECT_FALSE)) {
                    hasUnSelect = true;
                    break;
                }

            }
        } catch (Exception e) {
            // On an exception, the list and mTotalCount keep only what was added and summed before
            // it.
            e.printStackTrace();
        }
    }

    private void initImformationAdapter() {
        adapter_information = new SelectOtherAdapter(getActivity(), adapterList);
        recycler_imformation.setAdapter(adapter_information);
    }

    private void initImformationItemClickListener() {
        OnRecyclerViewItemClickListener re = new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // A single toggle leaves both bulk modes, so the next select-all selects
                // everything and the next reverse sends SELECT_FALSE.
                state_select_all = false;
                state_select_reverse = false;
                // position indexes adapterList directly and must be valid for it; only SELECT_TRUE
                // flips to SELECT_FALSE, and every other state becomes SELECT_TRUE.
                if (adapterList.get(position).getState().equals(Const.SELECT_TRUE)) {
                    adapterList.get(position).setState(Const.SELECT_FALSE);
                } else {
                    adapterList.get(position).setState(Const.SELECT_TRUE);

                }
                count();
                adapter_information.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int position) {
                // A long press only shows a toast with the position and changes no state.
                Toast.makeText(getActivity(), position + "被长按", Toast.LENGTH_SHORT).show();
            }
        };
        // Runs on each successful load, from initImformationView.
        adapter_information.setOnRecyclerViewItemClickListener(re);
    }

    private void count() {
        try {
            // Only a FbFilterRaceActivity host receives the totals; any other host or a detached
            // fragment gets nothing.
            if (getActivity() instanceof FbFilterRaceActivity) {
                ((FbFilterRaceActivity) getActivity()).setSelectStyle(mTotalCount, SelectService.count(adapterList));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAllSelectState() {
        // From not-all-selected, every entry gets SELECT_TRUE and reverse mode is reset; otherwise
        // every entry gets SELECT_FALSE and the reverse flag stays.
        if (!state_select_all) {
            setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
            state_select_all = true;
            state_select_reverse = false;

        } else {
            setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
            state_select_all = false;
        }

    }

    @Override
    public void setAllReverseState() {
        // Alternates between SELECT_REVERSE with SELECT_FALSE and with SELECT_TRUE; entering
        // reverse mode also clears the select-all flag.
        if (!state_select_reverse) {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
            state_select_reverse = true;
            state_select_all = false;
        } else {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
            state_select_reverse = false;
        }
    }

    /**
     * 点击确认按钮 根据联赛设置完 选中状态需要立即保存的变化
     */
    @Override
    public void onConfirmBtn() {
        // The shared static FB_CURRENT_CHILD_FRAGMENT_POSITION chooses the key: 3 schedule, 4
        // result, 5 none, any other value the immediate filter type.
        if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 2);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 2);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 5) {
        } else {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 2);

        }
        SelectService.updateCurrentOptions(2);
        // Saves adapterList as the user left it, after the filter-type and option updates.
        SelectService.saveHideCompList(adapterList);//根据联赛隐藏比赛的逻辑
        // Only a FbFilterRaceActivity host is closed; under other hosts the save still happens.
        if (getActivity() instanceof FbFilterRaceActivity) {
            ((FbFilterRaceActivity) getActivity()).onBack();
        }
    }
}
