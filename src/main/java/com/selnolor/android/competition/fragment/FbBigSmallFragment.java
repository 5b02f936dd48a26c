/*
 * Shows a grid of selectable handicap competitions for an over/under filter shown inside
 * FbFilterRaceActivity. onLazyLoad fetches handicap data through ApiRepo; on success the list is
 * rebuilt on the UI thread from SelectService, totals are computed and the empty view is toggled.
 * Taps, select-all and reverse change the state of each CompSelect in adapterList, which is shared
 * with the adapter, and every change reports back to the host activity through count().
 * onConfirmBtn stores the options, filter type and hidden list through SelectService and then
 * returns to the host.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.competition.activity.FbFilterRaceActivity;
import com.selnolor.android.http.ApiRepo;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.view.OnRecyclerViewItemClickListener;
import com.selnolor.android.live.entity.HandicapData;
import com.selnolor.android.live.entity.HandicapResponse;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.select.adapter.SelectHandicapAdapter;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.score.select.fragment.BaseSelectMainFragment;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.score.select.utils.SelectConst;

import java.util.ArrayList;
import java.util.List;

public class FbBigSmallFragment extends BaseSelectMainFragment {
    private RecyclerView recycler_imformation;
    private SelectHandicapAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initAdapter, so it is cleared and
     * refilled in place rather than reassigned, keeping notifyDataSetChanged meaningful.
     */
    private List<CompSelect> adapterList = new ArrayList<>();
    private boolean state_select_all;
    private boolean state_select_reverse = false;
    /**
     * Set only by a successful response; a failed call or a non-success code leaves the previous
     * value, null before any success.
     */
    private List<HandicapData> compRes;
    /**
     * Sum of getCount over all items, whether or not they are selected.
     */
    private int mTotalCount = 0;
    /**
     * True when the list is empty or any item is unselected; initSelectView derives
     * state_select_all from it.
     */
    private boolean hasUnSelect;
    private String mDate = "";

    public static FbBigSmallFragment getInstance() {
        return new FbBigSmallFragment();
    }

    protected int getLayoutId() {
        return R.layout.fragment_let_ball_layout;
    }

    protected void onLazyLoad() {
        // The loading view is dismissed in every callback branch below.
        showLoading(getActivity());
        getCompList();
    }

    @Override
    protected void initViews() {
        // The recycler must be assigned before initAdapter attaches the adapter to it.
        recycler_imformation = (RecyclerView) getView().findViewById(R.id.recycler);
        initAdapter();
        ((TextView) getView().findViewById(R.id.text)).setText("暂无数据");
    }

    @Override
    protected void onSecondResume() {
        // Re-reports the totals when the fragment resumes, so the host's display matches the
        // current selection.
        count();
    }

    private void getCompList() {
        ApiRepo.INSTANCE.requestHandicap(new RequestCallback<HandicapResponse>() {
            @Override
            public void onSucceed(HandicapResponse response) {
                dismissLoading();
                // A non-success code still clears and rebuilds the list from whatever compRes
                // already holds.
                if (response != null && response.getCode() == ResConst.RES_CODE_SUCCESS) {
                    compRes = response.getData();
                }
                // Clearing first matters because initDatas appends; without it, each reload would
                // duplicate items.
                adapterList.clear();
                initImformationView();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
                } else {
                    toast("请求失败");
                }
                // On failure the list is not rebuilt; visibility reflects whatever adapterList
                // already holds.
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

    private void setListviewVisibility() {
        // UI changes are posted to the UI thread and skipped entirely when the fragment has no
        // activity.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                // The empty view shows when nothing has ever loaded or the built list is empty.
                if (null == compRes || null == adapterList || adapterList.size() == 0) {
                    getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                    recycler_imformation.setVisibility(View.GONE);
                } else {
                    recycler_imformation.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.noData).setVisibility(View.GONE);
                }
            });
    }

    private void initImformationView() {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Order matters: initDatas fills the list and hasUnSelect before count reports
                // totals and initSelectView reads the flag.
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new SelectHandicapAdapter(getActivity(), adapterList);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        recycler_imformation.setAdapter(mAdapter);
    }

    private void initSelectView() {
        // Select-all counts as active only when the list is non-empty and every item is selected.
        if (hasUnSelect) {
            state_select_all = false;
        } else {
            state_select_all = true;
        }
    }

    private void initDatas() {
        mTotalCount = 0;
        hasUnSelect = false;
        try {
            // Appends the built items to the list cleared in onSucceed.
            adapterList.addAll(SelectService.handicapAdapterList(compRes, "大小球", 7));
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }
            // For example, three items with counts 4, 2 and 5 give mTotalCount 11.
            for (CompSelect obj : adapterList) {
                mTotalCount += obj.getCount();
            }
            for (CompSelect obj : adapterList) {
                if (obj.getState().equals(Const.SELECT_FALSE)) {
                    hasUnSelect = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initImformationItemClickListener() {
        OnRecyclerViewItemClickListener itemClickListener = new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping any item resets both bulk toggles, so the next select-all press selects
                // everything.
                state_select_all = false;
                state_select_reverse = false;
                // Flips a single item between SELECT_TRUE and SELECT_FALSE.
                if (adapterList.get(position).getState().equals(Const.SELECT_TRUE)) {
                    adapterList.get(position).setState(Const.SELECT_FALSE);
                } else {
                    adapterList.get(position).setState(Const.SELECT_TRUE);
                }
                count();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int position) {
                Toast.makeText(getActivity(), position + "被长按", Toast.LENGTH_SHORT).show();
            }
        };
        mAdapter.setOnRecyclerViewItemClickListener(itemClickListener);
        mAdapter.notifyDataSetChanged();
    }

    private void count() {
        try {
            // Reports only when hosted by FbFilterRaceActivity, passing the total count and
            // SelectService's count over adapterList.
            if (getActivity() instanceof FbFilterRaceActivity) {
                ((FbFilterRaceActivity) getActivity()).setSelectStyle(mTotalCount, SelectService.count(adapterList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a bulk state through SelectService, then refreshes the host totals and the grid.
     */
    private void setSelectState(String type, String state) {
        SelectService.setSelectAdapterState(type, state, adapterList);
        count();
        mAdapter.notifyDataSetChanged();
    }

    public void setAllSelectState() {
        // The first press selects all and clears the reverse flag; the next press deselects all.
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
        // Calls alternate between passing SELECT_FALSE and SELECT_TRUE with SELECT_REVERSE; the
        // first call also clears the select-all flag.
        if (!state_select_reverse) {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
            state_select_reverse = true;
            state_select_all = false;           
        } else {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
            state_select_reverse = false;
        } 
    }

    public void onConfirmBtn() {
        SelectService.updateCurrentOptions(7);
        // Position 3 updates the schedule filter type, 4 the result filter type, 5 neither, and
        // any other position the immediate filter type.
        if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3)
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 7);//更新当前的筛选状态
        else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4)
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 7);//更新当前的筛选状态
        else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION != 5)
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 7);//更新当前的筛选状态

        // The hidden list is saved before the host activity is closed through onBack.
        SelectService.saveHideCompList(adapterList);
        if (getActivity() instanceof FbFilterRaceActivity) {
            ((FbFilterRaceActivity) getActivity()).onBack();
        }
    }
}
