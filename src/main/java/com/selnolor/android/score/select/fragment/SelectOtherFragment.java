/*
 * Shows the leagues of one filter option as a tickable grid, loaded lazily through
 * SelectService.getAllCometition and turned into rows by change2AdapterList. Taps and the
 * select-all and invert buttons change the rows' states inside adapterList, and refresh then
 * redraws the grid, the empty view and the match count. Two flags record which bulk action ran
 * last, so a second press of the same button reverses it. Confirm stores the option and the ticked
 * rows through SelectService, then closes SelectMainActivity through back, which SelectAllFragment
 * also calls.
 */
package com.selnolor.android.score.select.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.imformation.view.OnRecyclerViewItemClickListener;
import com.selnolor.android.score.select.adapter.SelectOtherAdapter;
import com.selnolor.android.score.select.entity.CompRes;
import com.selnolor.android.score.select.entity.CompSelect;
import com.selnolor.android.score.select.main.SelectMainActivity;
import com.selnolor.android.score.select.service.SelectService;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.selnolor.android.score.select.utils.SelectConst;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter option of SelectMainActivity other than 全部 (1 一级, 2 竞足, 3 单场, 4 足彩): the leagues
 * of that option in a grid, with select all, invert and confirm; confirm saves the option and the
 * ticked leagues for the list the screen was opened from, and closes it.
 */
public class SelectOtherFragment extends BaseSelectMainFragment {
    private static final String KEY_OPTIONS = "KEY_OPTIONS";

    /**
     * The filter option this page shows, read from the arguments in initViews; it falls back to 1
     * when no arguments were set.
     */
    private int options;
    private CompRes compRes;
    /**
     * The adapter holds this same list, so it is final: reloads clear and refill it rather than
     * replacing it, and every state change happens on these shared rows.
     */
    private final List<CompSelect> adapterList = new ArrayList<>();
    private SelectOtherAdapter adapter;
    private RecyclerView recyclerView;
    private View noDataLayout;
    private TextView tvCount;
    /**
     * When true, the next select-all press clears every row instead of ticking them. After a load
     * it is true only if every row came back ticked, and any single tap or invert resets it.
     */
    private boolean state_select_all;
    private boolean state_select_reverse;

    /**
     * The option travels in the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static SelectOtherFragment getInstance(int options) {
        SelectOtherFragment fragment = new SelectOtherFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_OPTIONS, options);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_select_other;
    }

    @Override
    protected void initViews() {
        options = getArguments() != null ? getArguments().getInt(KEY_OPTIONS) : 1;
        recyclerView = getView().findViewById(R.id.recycler);
        noDataLayout = getView().findViewById(R.id.noData);
        tvCount = getView().findViewById(R.id.tv_select_count);
        ((TextView) getView().findViewById(R.id.text)).setText("暂无数据");
        LayoutUtil.setGridLayoutVertical(recyclerView);
        adapter = new SelectOtherAdapter(getActivity(), adapterList);
        recyclerView.setAdapter(adapter);
        // A tap flips one row and resets both bulk flags, so the next select-all press ticks
        // everything again.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                state_select_all = false;
                state_select_reverse = false;
                CompSelect item = adapterList.get(position);
                // Any state other than SELECT_TRUE counts as unticked, so tapping such a row ticks
                // it.
                item.setState(Const.SELECT_TRUE.equals(item.getState()) ? Const.SELECT_FALSE : Const.SELECT_TRUE);
                refresh();
            }

            @Override
            public void onItemLongClick(int position) {
            }
        });
        getView().findViewById(R.id.btn_select_all).setOnClickListener(v -> setAllSelectState());
        getView().findViewById(R.id.btn_select_reverse).setOnClickListener(v -> setAllReverseState());
        getView().findViewById(R.id.btn_confirm).setOnClickListener(v -> onConfirmBtn());
    }

    @Override
    protected void onLazyLoad() {
        showLoading(getActivity());
        // The reply is ignored once the fragment has no activity, and is handled on the UI thread
        // because the adapter and the views are touched.
        new SelectService().getAllCometition(options, res -> {
            dismissLoading();
            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                // On failure res is null: a toast is shown, and change2AdapterList then yields an
                // empty list, so the grid is cleared and the empty view appears.
                if (res == null) {
                    toast("请求失败");
                }
                compRes = res;
                adapterList.clear();
                adapterList.addAll(SelectService.change2AdapterList(res, options));
                // The flag is seeded from the loaded states. If three rows all come back ticked,
                // the flag is true and the first press clears them; if one row is unticked, the
                // flag is false and the first press ticks all. An empty list leaves it true.
                state_select_all = true;
                for (CompSelect item : adapterList) {
                    if (!Const.SELECT_TRUE.equals(item.getState())) {
                        state_select_all = false;
                        break;
                    }
                }
                refresh();
            });
        });
    }

    @Override
    protected void onSecondResume() {
    }

    /**
     * Every state change ends here, keeping the grid, the empty view and the count in step with
     * adapterList.
     */
    private void refresh() {
        adapter.notifyDataSetChanged();
        noDataLayout.setVisibility(adapterList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(adapterList.isEmpty() ? View.GONE : View.VISIBLE);
        // The count adds getCount over ticked rows only. For rows with counts 3 and 5 where only
        // the first is ticked, it shows 3.
        tvCount.setText(SelectService.count(adapterList) + "场");
    }

    @Override
    public void setAllSelectState() {
        // With the flag false every row becomes SELECT_TRUE, and with it true every row becomes
        // SELECT_FALSE. The flag then flips, so presses alternate between all and none.
        SelectService.setSelectAdapterState(Const.SELECT_All, state_select_all ? Const.SELECT_FALSE : Const.SELECT_TRUE, adapterList);
        state_select_all = !state_select_all;
        state_select_reverse = false;
        refresh();
    }

    @Override
    public void setAllReverseState() {
        // The invert path of setSelectAdapterState flips each row on its own and does not use the
        // state argument, so this flag only alternates with each press.
        SelectService.setSelectAdapterState(Const.SELECT_REVERSE, state_select_reverse ? Const.SELECT_TRUE : Const.SELECT_FALSE, adapterList);
        state_select_reverse = !state_select_reverse;
        state_select_all = false;
        refresh();
    }

    @Override
    public void onConfirmBtn() {
        // Both calls choose live or dated storage from SelectConst.REQ_DATE, so the option and the
        // rows are stored for the same list.
        SelectService.updateCurrentOptions(options);
        SelectService.saveHideCompList(adapterList);
        back(getActivity());
    }

    /**
     * Leaves SelectMainActivity after a confirm; a live list's pick is recorded for the page it
     * was made on (as FbFilterRaceActivity.onBack does).
     */
    static void back(Activity activity) {
        // Only a SelectMainActivity host is finished; with any other host the call does nothing.
        if (activity instanceof SelectMainActivity) {
            // For the live list only (no request date), this records which child page the pick
            // belongs to. SelectService.filter compares that page with the one in view before it
            // filters anything.
            if (SelectConst.REQ_DATE == null) {
                SelectService.updateImmediatelyFilterPosition(SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION, SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION);
            }
            activity.finish();
        }
    }
}
