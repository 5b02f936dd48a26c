/*
 * Lists competition entries for type code 3 in a grid and lets the user toggle them singly, all at
 * once or by reverse, then saves the choice. A lazy load or pull-to-refresh asks SelectService for
 * data; its callback stores the CompRes, and a UI-thread pass rebuilds adapterList, reports counts
 * to the host activity, wires item taps, sets the select-all flag and shows either the grid or the
 * empty view. Two flags make each bulk button alternate between two requests, and a single tap
 * resets both. onConfirmBtn saves the list and closes the host screen.
 */
package com.selnolor.android.score.select.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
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

public class Tab04SelectFragment extends BaseSelectMainFragment {

    private SelectOtherAdapter adapter_information;
    /**
     * This list object is handed to the adapter once and only ever refilled with clear and addAll,
     * never reassigned.
     */
    private List<CompSelect> adapterList = new ArrayList<>();
    private RecyclerView recycler_imformation;
    private SmartRefreshLayout mRefreshLayout;
    private FragmentActivity context;
    /**
     * True after a load when the list came back empty or holds at least one SELECT_FALSE entry;
     * only initSelectView reads it.
     */
    private boolean hasUnSelect;
    private boolean state_select_all;
    private CompRes compRes;
    /**
     * Sum of getCount over all entries at the last load, sent to the host with the selected count.
     */
    private int mTotalCount = 0;
    private boolean state_select_reverse = false;

    public static Tab04SelectFragment getInstance() {
        return new Tab04SelectFragment();
    }

    protected void onLazyLoad() {
        showLoading(getActivity());
        getCompList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_tab02;
    }

    @Override
    protected void initViews() {
        context = getActivity();
        recycler_imformation = getView().findViewById(R.id.recycler);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        initImformationAdapter();
        mRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // The refresh spinner closes at once, while the loading dialog stays until the service
        // callback dismisses it.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            showLoading(getActivity());
            getCompList();
            mRefreshLayout.finishRefresh();
        });
        ((TextView) getView().findViewById(R.id.text)).setText("暂无数据");
    }

    @Override
    protected void onSecondResume() {
        count();
    }

    /**
     * Posted to the UI thread because the service callback calls it; noData shows when no response
     * was ever stored or the list is empty.
     */
    private void setListviewVisibility() {
        if(getActivity()==null)
            return;
        getActivity().runOnUiThread(() -> {
            adapter_information.notifyDataSetChanged();
            if (compRes == null || adapterList == null || adapterList.size() == 0) {
                getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                recycler_imformation.setVisibility(View.GONE);
            } else {
                recycler_imformation.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.noData).setVisibility(View.GONE);
            }
        });
    }

    private void getCompList() {
        SelectService service = new SelectService();
        // A null result keeps the previous compRes and list, so after an earlier success the old
        // grid stays visible beside the failure toast; any exception while handling the result
        // takes the same path.
        service.getAllCometition(3, compRes -> {
            try {
                dismissLoading();
                if (compRes != null) {
                    this.compRes = compRes;
                    initImformationView();
                } else {
                    toast("请求失败");
                    setListviewVisibility();
                }
            } catch (Exception e) {
                e.printStackTrace();
                setListviewVisibility();
                toast("请求失败");
            }
        });
    }

    /**
     * initDatas must run before count and initSelectView, since both read the total, list and
     * hasUnSelect it rebuilds; the click listener is attached again on every load.
     */
    private void initImformationView() {
        if(getActivity()==null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });
    }

    /**
     * A fully selected list sets the flag, so the next select-all press sends SELECT_FALSE.
     */
    private void initSelectView() {
        if (hasUnSelect) {
            state_select_all = false;
        } else {
            state_select_all = true;
        }
    }

    private void setSelectState(String type, String state) {
        SelectService.setSelectAdapterState(type, state, adapterList);
        count();
        adapter_information.notifyDataSetChanged();
    }

    /**
     * Resetting both fields first keeps a reload from adding to old totals. Example: counts 4 and
     * 6 with one SELECT_FALSE entry give mTotalCount 10 and hasUnSelect true. An exception is only
     * printed, leaving whatever was added before it.
     */
    private void initDatas() {
        mTotalCount = 0;
        hasUnSelect = false;
        try {
            adapterList.clear();
            adapterList.addAll(SelectService.change2AdapterList(compRes, 3));
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }
            for (CompSelect entity : adapterList) {
                mTotalCount += entity.getCount();
            }
            for (CompSelect com : adapterList) {
                if (com.getState().equals(Const.SELECT_FALSE)) {
                    hasUnSelect = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initImformationAdapter() {
        adapter_information = new SelectOtherAdapter(getActivity(), adapterList);
        recycler_imformation.setAdapter(adapter_information);
    }

    /**
     * A tap flips one entry between SELECT_TRUE and SELECT_FALSE and clears both flags, so the
     * next select-all press sends SELECT_TRUE and the next reverse press sends SELECT_FALSE.
     */
    private void initImformationItemClickListener() {
        OnRecyclerViewItemClickListener listener = new OnRecyclerViewItemClickListener() {
            public void onItemClick(int position) {
                state_select_all = false;
                state_select_reverse = false;
                if (adapterList.get(position).getState().equals(Const.SELECT_TRUE)) {
                    adapterList.get(position).setState(Const.SELECT_FALSE);
                } else {
                    adapterList.get(position).setState(Const.SELECT_TRUE);
                }
                count();
                adapter_information.notifyDataSetChanged();
            }

            public void onItemLongClick(int position) {
                Toast.makeText(getActivity(), position + "被长按", Toast.LENGTH_SHORT).show();
            }
        };
        adapter_information.setOnRecyclerViewItemClickListener(listener);
    }

    /**
     * Does nothing unless the host is an FbFilterRaceActivity; exceptions are printed and dropped.
     */
    private void count() {
        try {
            if (getActivity() instanceof FbFilterRaceActivity) {
                ((FbFilterRaceActivity) getActivity()).setSelectStyle(mTotalCount, SelectService.count(adapterList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alternates SELECT_All requests with SELECT_TRUE, then SELECT_FALSE; the first also clears
     * the reverse flag.
     */
    public void setAllSelectState() {
        if (!state_select_all) {
            setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
            state_select_all = true;
            state_select_reverse = false;
        } else {
            setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
            state_select_all = false;
        }
    }

    public void setAllReverseState() {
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
     * After saving under code 3, picks the filter type from FB_CURRENT_CHILD_FRAGMENT_POSITION: 3
     * means schedule, 4 means result, 5 sets none, and any other value, such as 0, falls to the
     * immediate type.
     */
    public void onConfirmBtn() {
        SelectService.updateCurrentOptions(3);
        SelectService.saveHideCompList(adapterList);
        if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 3);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 3);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION != 5) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 3);
        }
        if (getActivity() instanceof FbFilterRaceActivity) {
            ((FbFilterRaceActivity) getActivity()).onBack();
        }
    }

}
