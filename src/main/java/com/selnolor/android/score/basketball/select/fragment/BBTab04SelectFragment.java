/*
 * Shows the basketball competitions that BBSelectService returns for code 4 as a grid of
 * toggleable items, and saves the user's choice on confirm. A lazy load or a pull-to-refresh calls
 * getCompList. Its callback stores the CompRes and moves to the UI thread, where initDatas
 * rebuilds adapterList, count sends the totals to the host BBSelectMainActivity, the click
 * listener is attached and the empty-data view is switched. adapterList is the same list object
 * the adapter was built with, so it is cleared and refilled, never replaced. The state_select_all
 * and state_select_reverse flags decide what the next select-all or reverse press does.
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

public class BBTab04SelectFragment extends BaseSelectMainFragment {

    private RecyclerView  recycler_imformation;
    private View          noDataLayout;
    /**
     * When true, the next select-all press clears every item instead of selecting it. It is
     * derived from hasUnSelect after each load and reset by item clicks.
     */
    private boolean       state_select_all;
    /**
     * Set by initDatas when the list is empty or any item's state is SELECT_FALSE.
     */
    private boolean       hasUnSelect        = false;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Shared with the adapter. initDatas fills it in place, and clicks and bulk selection change
     * its items.
     */
    private List<BBCompSelect> adapterList      = new ArrayList<>();
    private BBSelectOtherAdapter        adapter_information;
    /**
     * Sum of getCount over all items, sent to the activity as the first argument of
     * setSelectStyle.
     */
    private int           mTotalCount        = 0;
    private CompRes       compRes;
    /**
     * When true, the next reverse press takes the second branch of setAllReverseState.
     */
    private boolean       state_select_reverse = false;

    public static BBTab04SelectFragment getInstance() {
        return new BBTab04SelectFragment();
    }

    @Override
    protected void onLazyLoad() {
        // The loading indicator stays up until the service callback calls dismissLoading.
        showLoading(getActivity());
        getCompList();
    }

    @Override
    protected void initViews() {
        // initViews must run before any data arrives, because the later callbacks notify
        // adapter_information.
        recycler_imformation   = getView().findViewById(R.id.recycler);
        noDataLayout           = getView().findViewById(R.id.noData);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        initImformationAdapter();

        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // finishRefresh runs right after the request starts, so the pull indicator closes at once
        // and the loading indicator covers the wait.
        mRefreshLayout.setOnRefreshListener(layout -> {
            showLoading(getActivity());
            getCompList();
            mRefreshLayout.finishRefresh();
        });

        // Sets the label shown in the empty-data view.
        TextView view = getView().findViewById(R.id.text);
        view.setText("暂无数据");
    }

    @Override
    protected void onSecondResume() {
        // Sends the current totals to the host activity again when the fragment resumes.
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
                // The empty view is shown when nothing has loaded yet or the converted list has no
                // items.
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
            // The same code 4 goes to change2AdapterList and updateCurrentOptions, so keep the
            // three equal when changing it. The follow-up work goes through runOnUiThread, so this
            // callback may run on any thread.
            new BBSelectService().getAllCometition( 4 ,compRes -> {
                dismissLoading();
                if (compRes != null) {
                    this.compRes = compRes;
                    initImformationView();

                } else {
                    // On failure the previous compRes and list are kept, so a failed refresh after
                    // a good load leaves the old items visible.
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
        // initDatas must run before count and initSelectView, since both read the totals and the
        // flag it recomputes.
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
            // The list is cleared and refilled rather than reassigned, so the adapter, which holds
            // this list, sees the new items.
            adapterList.addAll(BBSelectService.change2AdapterList(compRes,4)) ;
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }
            // Example: three items with counts 3, 5 and 2 give an mTotalCount of 10.
            for (BBCompSelect adapter : adapterList) {
                mTotalCount += adapter.getCount();
            }
            // Stops at the first SELECT_FALSE item. An empty list has already set hasUnSelect, so
            // initSelectView leaves state_select_all false and the first select-all press selects.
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
              // Any single toggle clears both bulk flags, so the next select-all press selects
              // everything and the next reverse press takes its first branch.
              state_select_all = false;
              state_select_reverse = false;
              // Only SELECT_TRUE turns into SELECT_FALSE; any other state becomes SELECT_TRUE.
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
          // Totals are sent only when the host is BBSelectMainActivity, and errors are printed and
          // swallowed. The second value is what BBSelectService.count derives from the current
          // item states.
          if(getActivity() instanceof BBSelectMainActivity){
              ((BBSelectMainActivity) getActivity()).setSelectStyle(mTotalCount,BBSelectService.count(adapterList));
          }
      }catch(Exception e){
          e.printStackTrace();
      }

  }

  @Override
  public void setAllSelectState() {
    // Alternates between two actions. The first press marks all items SELECT_TRUE and clears the
    // reverse flag, and the next marks them all SELECT_FALSE.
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
    // Alternates the service's reverse operation between SELECT_FALSE and SELECT_TRUE. A
    // first-branch press also clears state_select_all.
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
      // Stores the options for code 4, saves the item list through saveHideCompList, and leaves
      // only when the host is BBSelectMainActivity.
      BBSelectService.updateCurrentOptions(4);
      BBSelectService.saveHideCompList(adapterList);
      if(getActivity() instanceof BBSelectMainActivity){
          ((BBSelectMainActivity) getActivity()).onBack();
      }
  }
}
