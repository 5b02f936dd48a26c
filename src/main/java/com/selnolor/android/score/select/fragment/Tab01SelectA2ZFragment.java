/*
 * Shows a selectable list of competitions in a three-column indexed grid and lets the user toggle
 * entries one by one, all at once or by reversal, then save the result. onLazyLoad and
 * pull-to-refresh both call getCompList, whose callback stores the CompRes and runs init on the
 * main thread. init rebuilds adapterList, reports totals, wires the item listener and derives the
 * select-all flag. adapterList, mTotalCount and the two toggle flags are shared by the click
 * listener, the select-all and reverse buttons and count, which pushes totals to the host
 * FbFilterRaceActivity. Every int argument this fragment passes to SelectService is 0.
 */
package com.selnolor.android.score.select.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.competition.activity.FbFilterRaceActivity;
import com.selnolor.android.score.select.adapter.SelectA2BAdapter;
import com.selnolor.android.score.select.entity.CompRes;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.SelectConst;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class Tab01SelectA2ZFragment extends BaseSelectMainFragment {
    private CompRes compRes;
    /**
     * True when the last load found any unselected entry or an empty list; initSelectView turns it
     * into state_select_all.
     */
    private boolean hasUnSelect = false;
    /**
     * Decides whether the next select-all press clears or selects; set from hasUnSelect after each
     * load and cleared by any single-item toggle.
     */
    private boolean state_select_all;
    private IndexableLayout indexableLayout;
    private SelectA2BAdapter mAdapter;
    //选项适配器对应的集合
    private List<CompSelect> adapterList = new ArrayList<>();
    /**
     * Decides whether the next reverse press sends SELECT_TRUE instead of SELECT_FALSE; reset by
     * select-all and by single toggles.
     */
    private boolean state_select_reverse = false;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Sum of getCount over adapterList from the last load, sent to the host as the first argument
     * of setSelectStyle.
     */
    private int mTotalCount = 0;
    private FragmentActivity context;


    public static Tab01SelectA2ZFragment getInstance() {
        return new Tab01SelectA2ZFragment();
    }

    @Override
    protected void onLazyLoad() {
        // The dialog opened here is closed by dismissLoading in the getCompList callback, on
        // success and on failure alike.
        showLoading(getActivity());
        getCompList();
    }

    @Override
    protected void initViews() {
        context = getActivity();
        indexableLayout = getView().findViewById(R.id.indexableLayout);
        initview();
        initAdapter();
        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableLoadMore(false);
        // Refresh reruns the same fetch; finishRefresh is called right after starting it, without
        // waiting for the callback, so the loading dialog covers the wait instead of the pull
        // header.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showLoading(getActivity());
            getCompList();
            mRefreshLayout.finishRefresh();
        });
        ((TextView) getView().findViewById(R.id.text)).setText("暂无数据");
    }

    @Override
    protected void onSecondResume() {
        // Re-sends the cached totals to the host when the fragment resumes again, without
        // fetching.
        count();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_select_tab01_layout;
    }

    private void init() {
        // compRes is already stored by the caller, so with no activity only the view update is
        // skipped.
        if (getActivity() == null) return;
        // runOnUiThread runs the block at once when already on the main thread and posts it there
        // otherwise, so list and view changes happen on the main thread.
        getActivity().runOnUiThread(() -> {
            try {
                initDatas();
                count();
                onlisten();
                initSelectView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try, so the empty view or the grid is still chosen when any step above
            // throws.
            setListviewVisibility();
        });
    }

    private void getCompList() {
        new SelectService().getAllCometition(0, compRes -> {
            dismissLoading();
            // A null result counts as a failed request: the previous compRes and list stay, and
            // only visibility is refreshed.
            if (compRes != null) {
                this.compRes = compRes;
                init();
            } else {
                toast("请求失败");
                setListviewVisibility();
            }
        });
    }

    private void setListviewVisibility() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                // The empty view wins when nothing has loaded yet or the load gave no entries; a
                // failed first request, for example, leaves compRes null.
                if (compRes == null || adapterList == null || adapterList.size() == 0) {
                    getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                    indexableLayout.setVisibility(View.GONE);
                } else {
                    indexableLayout.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.noData).setVisibility(View.GONE);

                }
                mAdapter.notifyDataSetChanged();
            });

    }

    private void initSelectView() {
        // An empty list also sets hasUnSelect in initDatas, so an empty load never counts as all
        // selected.
        if (hasUnSelect) {
            state_select_all = false;
        } else {
            state_select_all = true;
        }
    }

    private void setSelectState(String type, String who) {
        // type picks the bulk action (SELECT_All or SELECT_REVERSE) and who the state sent with
        // it; adapterList is changed in place and then recounted.
        SelectService.setSelectAdapterState(type, who, adapterList);
        //用于刷新选中数，刷新适配器
        count();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 联赛数量统计
     */
    private void count() {
        try {
            // Only a FbFilterRaceActivity host receives the totals; any other host, or a detached
            // fragment, gets nothing.
            if (getActivity() instanceof FbFilterRaceActivity) {
                ((FbFilterRaceActivity) getActivity()).setSelectStyle(mTotalCount, SelectService.count(adapterList));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAdapter() {
        // context is set in initViews before this runs, so the adapter gets the attached activity.
        mAdapter = new SelectA2BAdapter(context);
        indexableLayout.setAdapter(mAdapter);
        //指示器中显示弹出窗口
        indexableLayout.setOverlayStyle_Center();
        //设置数据
        mAdapter.setDatas(adapterList);
        indexableLayout.setCompareMode(0);

    }

    public void initview() {
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        indexableLayout.setLayoutManager(manager);
    }

    /**
     * 选项每个item点击监听
     */
    public void onlisten() {
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, select) -> {
            // A negative originalPosition is treated as a header or footer: it only toasts the
            // name and current position and changes no state.
            if (originalPosition >= 0) {
                // Any single toggle leaves both bulk modes, so the next select-all press selects
                // everything and the next reverse press sends SELECT_FALSE.
                state_select_all = false;
                state_select_reverse = false;
                // Only SELECT_TRUE flips to SELECT_FALSE; any other state, not just SELECT_FALSE,
                // becomes SELECT_TRUE.
                if (select.getState().equals(Const.SELECT_TRUE)) {
                    select.setState(Const.SELECT_FALSE);
                } else {
                    select.setState(Const.SELECT_TRUE);

                }
                count();
                mAdapter.notifyDataSetChanged();
            } else {
                toast("选中Header/Footer:" + select.getCompName() + "  当前位置:" + currentPosition);
                toast("选中Header/Footer:" + select.getCompName() + "  当前位置:" + currentPosition);
            }
        });

    }

    private void initDatas() {
        // Counters are reset first because each refresh runs this again on the same fragment.
        mTotalCount = 0;
        hasUnSelect = false;
        try {
            // Cleared and refilled in place so the adapter, count and onConfirmBtn keep working on
            // one list object.
            adapterList.clear();
            adapterList.addAll(SelectService.change2AdapterList(compRes, 0));
            // An empty result marks hasUnSelect so the screen does not start in select-all state.
            if (adapterList == null || adapterList.size() == 0) {
                hasUnSelect = true;
            }

            for (CompSelect select : adapterList) {
                // Example: entries with counts 3, 5 and 2 give mTotalCount 10.
                mTotalCount = mTotalCount + select.getCount();
            }

            //有未选中的联赛时不是全选状态
            for (CompSelect select : adapterList) {
                // Stops at the first SELECT_FALSE, since one unselected entry is enough.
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

    @Override
    public void setAllSelectState() {
        // Toggle: from not-all-selected, every entry gets SELECT_TRUE and reverse mode is reset;
        // from all-selected, every entry gets SELECT_FALSE and the reverse flag is left as it is.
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
        // Alternates: the first press sends SELECT_REVERSE with SELECT_FALSE and the next with
        // SELECT_TRUE; entering reverse mode also clears the select-all flag.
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
        // FB_CURRENT_CHILD_FRAGMENT_POSITION is a shared static: 3 updates the schedule filter
        // type, 4 the result filter type, 5 none, and any other value the immediate filter type.
        if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 0);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 0);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 5) {
        } else {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 0);

        }
        // Runs after the filter-type update; saveHideCompList then receives adapterList as the
        // user left it.
        SelectService.updateCurrentOptions(0);
        SelectService.saveHideCompList(adapterList);//根据联赛隐藏比赛的逻辑
        // Only a FbFilterRaceActivity host is closed; under any other host the selection is still
        // saved but the screen stays.
        if (getActivity() instanceof FbFilterRaceActivity) {
            ((FbFilterRaceActivity) getActivity()).onBack();
        }
    }
}
