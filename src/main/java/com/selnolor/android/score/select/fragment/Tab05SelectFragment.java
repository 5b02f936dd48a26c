/*
 * Shows the selectable competition list for type code 5, keeping the user's picks in adapterList
 * until they are confirmed. Loading runs from lazy load or pull-to-refresh through
 * SelectService.getAllCometition, whose callback saves the response and triggers a UI-thread
 * rebuild of the list, the host's counter, the tap handler, the select-all flag and the
 * empty-or-grid view. Bulk buttons flip between two SelectService requests tracked by
 * state_select_all and state_select_reverse, which any single tap clears. onConfirmBtn stores the
 * options and hidden entries, then returns through the host activity.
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

public class Tab05SelectFragment extends BaseSelectMainFragment {

    private SelectOtherAdapter adapter_information;
    private RecyclerView recycler_imformation;
    private SmartRefreshLayout mRefreshLayout;
    private boolean hasUnSelect;
    private boolean state_select_all;
    private CompRes compRes;
    /**
     * When false, the next reverse press sends SELECT_FALSE; when true, SELECT_TRUE.
     */
    private boolean state_select_reverse = false;
    private int mTotalCount = 0;
    /**
     * Refilled in place on each load rather than replaced, because the adapter was built with this
     * same object.
     */
    private List<CompSelect> adapterList = new ArrayList<>();


    public static Tab05SelectFragment getInstance() {
        return new Tab05SelectFragment();
    }

    protected int getLayoutId() {
        return R.layout.select_tab02;
    }

    protected void onLazyLoad() {
        showLoading(getActivity());
        getCompList();
    }

    @Override
    protected void initViews() {

        recycler_imformation = getView().findViewById(R.id.recycler);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        initImformationAdapter();
        mRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // Each pull starts a fresh request and shows the loading dialog, which the callback later
        // dismisses.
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

    private void setListviewVisibility() {
        if(getActivity()==null)
            return;
        getActivity().runOnUiThread(() -> {
            adapter_information.notifyDataSetChanged();
            // Covers three cases alike: no response stored yet, a null list, or a list with no
            // entries.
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
        // On a null response compRes is not overwritten, so data from an earlier load stays on
        // screen under the failure toast.
        service.getAllCometition(5, compRes -> {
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

    private void initImformationView() {
        if(getActivity()==null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Order matters: count and initSelectView depend on values initDatas just rebuilt,
                // and the visibility update comes last so it sees the new list.
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });
    }

    /**
     * Makes select-all start with SELECT_FALSE when nothing is unselected, and with SELECT_TRUE
     * otherwise.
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
     * Example: three entries with counts 2, 3 and 5, all SELECT_TRUE, yield mTotalCount 10 and
     * hasUnSelect false; an empty result sets hasUnSelect true. Exceptions are printed, not
     * rethrown.
     */
    private void initDatas() {
        mTotalCount = 0;
        hasUnSelect = false;
        try {
            adapterList.clear();
            adapterList.addAll(SelectService.change2AdapterList(compRes, 5));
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

    private void initImformationItemClickListener() {
        OnRecyclerViewItemClickListener listener = new OnRecyclerViewItemClickListener() {
            // Resetting both flags means a following bulk press always takes its first branch.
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
     * Sends mTotalCount and SelectService.count of the list only to an FbFilterRaceActivity host.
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
     * First branch requests SELECT_All with SELECT_TRUE and clears the reverse flag; a second
     * press requests SELECT_FALSE.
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

    /**
     * The first press sends SELECT_REVERSE with SELECT_FALSE and clears state_select_all; the next
     * press sends SELECT_TRUE.
     */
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

    @Override
    public void onConfirmBtn() {
        SelectService.updateCurrentOptions(5);
        SelectService.saveHideCompList(adapterList);
        // For position 3 the schedule type is set, for 4 the result type, for 5 nothing, and for
        // any other value, such as 1, the immediate type.
        if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 5);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 5);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION != 5) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 5);
        }
        if (getActivity() instanceof FbFilterRaceActivity) {
            ((FbFilterRaceActivity) getActivity()).onBack();
        }
    }
}
