/*
 * Lists the basketball competitions that BBSelectService returns for code 2 in a grid whose items
 * the user toggles, then saves the choice on confirm. Both onLazyLoad and pull-to-refresh go
 * through getCompList. Its callback keeps the CompRes and moves to the UI thread, where initDatas
 * rebuilds adapterList, count reports totals to the host BBSelectMainActivity, the click listener
 * is attached and the empty-data view is updated. The adapter holds adapterList itself, so the
 * list is refilled in place rather than replaced. Two flags, state_select_all and
 * state_select_reverse, choose what the next bulk button press does.
 */
package com.selnolor.android.score.basketball.select.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.imformation.view.OnRecyclerViewItemClickListener;
import com.selnolor.android.score.basketball.select.main.BBSelectMainActivity;
import com.selnolor.android.score.basketball.service.BBSelectService;
import com.selnolor.android.score.select.adapter.BBSelectOtherAdapter;
import com.selnolor.android.score.select.entity.BBCompSelect;
import com.selnolor.android.score.select.entity.CompRes;
import com.selnolor.android.score.select.fragment.BaseSelectMainFragment;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BBTab05SelectFragment extends BaseSelectMainFragment {

    private RecyclerView  recycler_imformation;
    private View          noDataLayout;
    /**
     * When true, the next select-all press clears every item. It is set from hasUnSelect after a
     * load and cleared by item clicks.
     */
    private boolean       state_select_all;
    /**
     * initDatas sets this when the list is empty or any item is SELECT_FALSE.
     */
    private boolean       hasUnSelect        = false;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Held by the adapter too. It is refilled in place by initDatas and changed by clicks and bulk
     * actions.
     */
    private List<BBCompSelect> adapterList      = new ArrayList<>();
    private BBSelectOtherAdapter adapter_information;
    /**
     * Total of getCount across the items, passed first to setSelectStyle.
     */
    private int           mTotalCount        = 0;
    private CompRes compRes;
    /**
     * When true, the next reverse press runs the second branch of setAllReverseState.
     */
    private boolean state_select_reverse = false;

    public static BBTab05SelectFragment getInstance() {
        return new BBTab05SelectFragment();
    }

    @Override
    protected void onLazyLoad() {
        // The loading indicator remains until dismissLoading in the service callback.
        showLoading(getActivity());
        getCompList();
    }

    @Override
    protected void initViews() {
        // adapter_information is created here and used by every later callback, so this must run
        // before data arrives.
        recycler_imformation   = getView().findViewById(R.id.recycler);
        noDataLayout           = getView().findViewById(R.id.noData);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        initImformationAdapter();

        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // The pull indicator is closed as soon as the request starts, while the loading indicator
        // covers the wait.
        mRefreshLayout.setOnRefreshListener(layout -> {
            showLoading(getActivity());
            getCompList();
            mRefreshLayout.finishRefresh();
        });

        // Sets the label of the empty-data view.
        TextView view = getView().findViewById(R.id.text);
        view.setText("暂无数据");
    }

    @Override
    protected void onSecondResume() {
        // Reports the current totals to the host activity again on a later resume.
        count();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_tab02;
    }

    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(()->{
                adapter_information.notifyDataSetChanged();
                // Shows the empty view when no result has been stored or the list has no items.
                if (compRes == null
                        || adapterList == null
                        || adapterList.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recycler_imformation.setVisibility(View.GONE);
                } else {
                    recycler_imformation.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                }
            });

        }
    }

    private void getCompList() {
        try{
            // Code 2 is also passed to change2AdapterList and updateCurrentOptions, so the three
            // must match. Later work goes through runOnUiThread, so this callback may run on any
            // thread.
            new BBSelectService().getAllCometition( 2 ,compRes -> {
                dismissLoading();
                if (compRes != null) {
                    this.compRes = compRes;
                    initImformationView();

                } else {
                    // A failed request keeps the earlier compRes and items, so an old list stays
                    // visible after a failed refresh.
                    toast("请求失败");
                    setListviewVisibility();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initImformationView() {
        if(getActivity() == null) {return;}
        // initDatas runs first because count and initSelectView read the totals and the flag it
        // recomputes.
        getActivity().runOnUiThread(()->{
            initDatas();
            count();
            initImformationItemClickListener();
            initSelectView();
            setListviewVisibility();
        });

    }

    private void initSelectView() {
        state_select_all = !hasUnSelect;
    }

    private void setSelectState(String selectName, String state) {
        BBSelectService.setSelectAdapterState(selectName,state,adapterList);
        count();
        adapter_information.notifyDataSetChanged();
    }

    private void initDatas() {
        hasUnSelect = false;
        mTotalCount = 0;
        try {
            adapterList.clear();
            // Refilling instead of reassigning keeps the adapter pointing at the live list.
            adapterList.addAll(BBSelectService.change2AdapterList(compRes,2)) ;
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }
            // Example: counts of 4, 1 and 6 give an mTotalCount of 11.
            for (BBCompSelect adapter : adapterList) {
                mTotalCount += adapter.getCount();
            }
            // Breaks at the first SELECT_FALSE item. With an empty list hasUnSelect is already
            // true, so state_select_all stays false and the first select-all press selects.
            for (BBCompSelect adapter_footsoccer : adapterList) {
                if(adapter_footsoccer.getState().equals(Const.SELECT_FALSE)) {
                    hasUnSelect = true;
                    break;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

  private void initImformationAdapter() {
    adapter_information = new BBSelectOtherAdapter(getActivity(), adapterList);
    recycler_imformation.setAdapter(adapter_information);
  }

  private void initImformationItemClickListener() {

    OnRecyclerViewItemClickListener itemOnClickListener =
        new OnRecyclerViewItemClickListener() {
          @Override
          public void onItemClick(int position) {
              // A single toggle resets both bulk flags, so the next select-all press selects all
              // and the next reverse press takes its first branch.
              state_select_all = false;
              state_select_reverse = false;
              // SELECT_TRUE flips to SELECT_FALSE; every other state becomes SELECT_TRUE.
              if (adapterList.get(position).getState().equals(Const.SELECT_TRUE)) {
                  adapterList.get(position).setState(Const.SELECT_FALSE);
              } else {
                  adapterList.get(position).setState(Const.SELECT_TRUE);
              }
              count();
              adapter_information.notifyDataSetChanged();
          }

          @Override
          public void onItemLongClick(int position) {}
        };
    adapter_information.setOnRecyclerViewItemClickListener(itemOnClickListener);
  }

  private void count() {
      try{
          // Reports only to a BBSelectMainActivity host and swallows errors. The second value
          // comes from BBSelectService.count over the current item states.
          if(getActivity() instanceof BBSelectMainActivity){
              ((BBSelectMainActivity) getActivity()).setSelectStyle(mTotalCount,BBSelectService.count(adapterList));
          }
      }catch(Exception e){
          e.printStackTrace();
      }

  }

  @Override
  public void setAllSelectState() {
    // The first press selects every item and clears the reverse flag; the following press
    // deselects every item.
    if (!state_select_all) {
        setSelectState(Const.SELECT_All,Const.SELECT_TRUE);
      state_select_all = true;
      state_select_reverse = false;
    } else {
        setSelectState(Const.SELECT_All,Const.SELECT_FALSE);
      state_select_all = false;
    }
  }

  @Override
  public void setAllReverseState() {
    // Switches the service's reverse operation between SELECT_FALSE and SELECT_TRUE. The first
    // branch also clears state_select_all.
    if (!state_select_reverse) {
        setSelectState(Const.SELECT_REVERSE,Const.SELECT_FALSE);
      state_select_reverse = true;
      state_select_all = false;
    } else {
        setSelectState(Const.SELECT_REVERSE,Const.SELECT_TRUE);
      state_select_reverse = false;
    }
  }

  @Override
  public void onConfirmBtn() {
      // Stores the options for code 2, saves the items through saveHideCompList, then returns only
      // when the host is BBSelectMainActivity.
      BBSelectService.updateCurrentOptions(2);
      BBSelectService.saveHideCompList(adapterList);
      if(getActivity() instanceof BBSelectMainActivity){
          ((BBSelectMainActivity) getActivity()).onBack();
      }
  }
}
