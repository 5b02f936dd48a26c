/*
 * Shows a handicap picker: handicap data is fetched, SelectService turns it into CompSelect items,
 * and the items are shown in a grid where they can be toggled or changed in bulk. Confirming
 * stores the items themselves as the hidden competition list under option 6. onLazyLoad starts the
 * request. On success the shared adapterList is cleared and initImformationView rebuilds it on the
 * UI thread, then reports the counts, attaches the listener, sets the select-all flag and chooses
 * which view is shown. The list the adapter holds is the same object that gets refilled, so
 * updates appear without a new adapter.
 */
package com.selnolor.android.competition.fragment;

import android.view.View;
import android.widget.TextView;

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

public class FbLetBallFragment extends BaseSelectMainFragment {
    private RecyclerView recycler_imformation;
    private SelectHandicapAdapter mAdapter;
    /**
     * Data from the most recent successful response. It stays null until a success, and null
     * forces the empty view.
     */
    private List<HandicapData> compRes;
    /**
     * Given to the adapter's constructor in initAdapter and always refilled in place, never
     * replaced.
     */
    private List<CompSelect> adapterList = new ArrayList<>();
    private boolean state_select_all;
    private boolean hasUnSelect;
    private boolean state_select_reverse = false;
    private int mTotalCount = 0;
    private String mDate = "";
    private int mType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_let_ball_layout;
    }
    public static FbLetBallFragment getInstance(){
        return new FbLetBallFragment();
    }
    @Override
    protected void onLazyLoad() {
        //两件事，一：请求数据，重设adapter的list值  二：更新全部按钮
        showLoading(getActivity());
        getCompList();
    }

    @Override
    protected void initViews() {
        // Assigned before initAdapter, which sets its layout and adapter.
        recycler_imformation = (RecyclerView) getView().findViewById(R.id.recycler);
        initAdapter();
        TextView noData = getView().findViewById(R.id.text);

        noData.setText("暂无数据");
    }

    private void getCompList(){
        ApiRepo.INSTANCE.requestHandicap(new RequestCallback<HandicapResponse>() {
            @Override
            public void onSucceed(HandicapResponse response) {
                dismissLoading();
                if (response!=null&&response.getCode() == ResConst.RES_CODE_SUCCESS) {
                    // A failed code or a null response keeps the previous compRes, which is then
                    // converted again below.
                    compRes = response.getData();
                }
                // Cleared on every success callback because initDatas appends; without this a
                // reload would duplicate items.
                adapterList.clear();
                initImformationView();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                dismissLoading();
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
                } else {
                    toast("请求失败");
                }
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

    private void setListviewVisibility(){
        if(getActivity()==null)return;
        getActivity().runOnUiThread(() -> {
            // The empty view wins when no response has succeeded yet or the list is empty.
            if(compRes == null || adapterList == null || adapterList.size() == 0){
                getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                recycler_imformation.setVisibility(View.GONE);
            }else{
                recycler_imformation.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.noData).setVisibility(View.GONE);
            }
        });
    }

    private void initImformationView() {
        // Skipped when the fragment is no longer attached to an activity.
        if(getActivity()==null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // initDatas must come first, because the count, the flag and the visibility all
                // read what it builds.
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });
    }

    private void initAdapter(){
        mAdapter = new SelectHandicapAdapter(getActivity(), adapterList);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        recycler_imformation.setAdapter(mAdapter);
    }

    private void initSelectView() {
        if (hasUnSelect){
            state_select_all = false;
        } else {
            state_select_all = true;
        }
    }

    /**
     * mTotalCount sums every item's count, and hasUnSelect is set when the list is empty or any
     * item is SELECT_FALSE. For example, counts 4 and 6 with states TRUE and FALSE give a total of
     * 10 and hasUnSelect true, so the first select-all press selects everything. Unlike the
     * country page, only an explicit SELECT_FALSE counts as unselected here.
     */
    private void initDatas() {
        mTotalCount = 0;
        hasUnSelect = false;
        // An exception while building stops the work part way, and the list and counts stay as far
        // as they got.
        try{
            adapterList.addAll(SelectService.handicapAdapterList(compRes, "让球", 6));

            if(adapterList == null || adapterList.size() == 0){
                hasUnSelect = true;
            }
            for (CompSelect compData : adapterList) {
                mTotalCount += compData.getCount();
            }
            for (CompSelect compData : adapterList) {
                if (compData.getState().equals(Const.SELECT_FALSE)){
                    hasUnSelect = true;
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The clicked position indexes adapterList directly, so the adapter must show the items in the
     * same order.
     */
    private void initImformationItemClickListener(){
        OnRecyclerViewItemClickListener mImformationItemClickListener = new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any manual toggle clears both bulk flags, so the next bulk press starts with its
                // first action.
                state_select_all = false;
                state_select_reverse = false;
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
            }
        };
        mAdapter.setOnRecyclerViewItemClickListener(mImformationItemClickListener);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSecondResume() {
        // Re-reports the counts when the page comes back into view.
        count();
    }

    /**
     * The selected number comes from SelectService.count over adapterList and is reported with
     * mTotalCount, but only when the host is FbFilterRaceActivity. Exceptions are swallowed.
     */
    private void count(){
        try {
            if (getActivity() instanceof FbFilterRaceActivity) {
                ((FbFilterRaceActivity)getActivity()).setSelectStyle(mTotalCount, SelectService.count(adapterList));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Bulk changes are made in place on adapterList by SelectService, then the count and the grid
     * are refreshed.
     */
    private void setSelectState(String selectFlag, String selectState){
        SelectService.setSelectAdapterState(selectFlag, selectState, adapterList);
        count();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAllSelectState() {
        // The first press selects every item and resets the reverse flag; the next press deselects
        // all.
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
        // Alternates between the two reverse calls, resetting the select-all flag on the first.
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
        SelectService.updateCurrentOptions(6);
        // Same position mapping as the country page: 3 sets the schedule type, 4 the result type,
        // 5 nothing, and any other position the immediate type, each with 6.
        if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 6);
        }else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 6);
        }else if(SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION != 5){
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 6);
        }
        // The displayed items themselves are passed on, with their current states, rather than
        // copies.
        SelectService.saveHideCompList(adapterList);
        if (getActivity() instanceof FbFilterRaceActivity){
            ((FbFilterRaceActivity)getActivity()).onBack();
        }
    }

}
