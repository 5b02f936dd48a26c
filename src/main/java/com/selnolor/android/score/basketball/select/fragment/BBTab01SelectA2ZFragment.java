/*
 * Lets the user pick which basketball competitions to show in category 0, as a three-column
 * indexed grid of selectable items. onLazyLoad or a pull-to-refresh starts the request. A non-null
 * response is stored in compRes, and init then rebuilds adapterList, reports counts, hooks up taps
 * and sets the select-all flag on the UI thread. state_select_all and state_select_reverse decide
 * what the next bulk button press does, and tapping an item resets both. onConfirmBtn saves the
 * choices and closes the host activity.
 */
package com.selnolor.android.score.basketball.select.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selnolor.android.R;
import com.selnolor.android.commom.constant.Const;
import com.selnolor.android.score.basketball.select.main.BBSelectMainActivity;
import com.selnolor.android.score.basketball.service.BBSelectService;
import com.selnolor.android.score.select.adapter.BBContactAdapter2;
import com.selnolor.android.score.select.entity.BBCompSelect;
import com.selnolor.android.score.select.entity.CompRes;
import com.selnolor.android.score.select.fragment.BaseSelectMainFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class BBTab01SelectA2ZFragment extends BaseSelectMainFragment {
	private FragmentActivity context;
	private IndexableLayout indexableLayout;
	/**
	 * state_select_all tells setAllSelectState whether to select or clear next; hasUnSelect is
	 * true when the loaded list is empty or has any item in SELECT_FALSE.
	 */
	private boolean state_select_all,hasUnSelect = false;
	private boolean state_select_reverse = false;
	private CompRes compRes;
	private int mTotalCount = 0;
	private SmartRefreshLayout mRefreshLayout;
	private BBContactAdapter2 mAdapter;
	/**
	 * Kept as one list object: initDatas clears and refills it in place, and the bulk, tap, count
	 * and confirm paths all work on it.
	 */
	private List<BBCompSelect> adapterList = new ArrayList<BBCompSelect>();

	public static BBTab01SelectA2ZFragment getInstance() {
		return new BBTab01SelectA2ZFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pick_contact;
	}

	@Override
	protected void onLazyLoad() {
		showLoading(getActivity());
		getCompList();
	}

	@Override
	protected void initViews() {
		context = getActivity();
		indexableLayout = (IndexableLayout) getView().findViewById(R.id.indexableLayout);
		initManager();
		initAdapter();

		mRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refresh_layout);
		mRefreshLayout.setEnableLoadMore(false);
		// finishRefresh is called right after the request starts, so the pull indicator closes at
		// once and the loading dialog covers the wait.
		mRefreshLayout.setOnRefreshListener(refreshLayout -> {
			showLoading(getActivity());
			getCompList();
			mRefreshLayout.finishRefresh();
		});
		
		TextView text = (TextView) getView().findViewById(R.id.text);
		text.setText("暂无数据");
	}

	@Override
	protected void onSecondResume() {
		count();
	}

	private void init() {
		if(getActivity() == null) {
			return ;
		}
		getActivity().runOnUiThread(() -> {
			try {
				initDatas();
				count();
				onlisten();
				initSelectView();
			} catch (Exception e) {
				e.printStackTrace();
			}	
			// Kept outside the try so the grid or the empty view is still chosen when a setup step
			// throws.
			setListviewVisibility();
		});
	}

	/**
	 * 请求所有的赛事列表
	 */
	private void getCompList() {
		new BBSelectService().getAllCometition(0, compRes -> {
			dismissLoading();
			// A null response is treated as failure and compRes keeps its last value, so a failed
			// refresh leaves earlier data on screen and a failed first load shows the empty view.
			if (compRes != null) {
				this.compRes = compRes;
				init();
			}else {
				toast("请求失败");
				setListviewVisibility();
			}
		});
	}

	private void setListviewVisibility(){
		if(getActivity() == null) {
			return ;
		}
		getActivity().runOnUiThread(() -> {
			if(compRes == null || adapterList == null || adapterList.size() == 0){
				getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
				indexableLayout.setVisibility(View.GONE);
			}else {
				indexableLayout.setVisibility(View.VISIBLE);
				getView().findViewById(R.id.noData).setVisibility(View.GONE);
			}
			mAdapter.notifyDataSetChanged();
		});
	}

	private void initSelectView(){
		// True only when every item is already selected; an empty list sets hasUnSelect, so the
		// first select-all press then selects.
		state_select_all = hasUnSelect ? false : true;
	}

	private void setSelectState(String type,String state){
		BBSelectService.setSelectAdapterState(type, state, adapterList);
		count();
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Sends mTotalCount and the selected count from BBSelectService.count to the host only if it
	 * is a BBSelectMainActivity; errors are printed and swallowed so callers carry on.
	 */
	private void count() {
		try {
			if(getActivity() instanceof BBSelectMainActivity) {
				((BBSelectMainActivity)getActivity()).setSelectStyle(mTotalCount, BBSelectService.count(adapterList));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	private void initAdapter() {
		mAdapter = new BBContactAdapter2(context);
		indexableLayout.setAdapter(mAdapter);
		indexableLayout.setOverlayStyle_Center();
		mAdapter.setDatas(adapterList);
		indexableLayout.setCompareMode(0);
	}

	private void initManager() {
		GridLayoutManager manager = new GridLayoutManager(context, 3);
		manager.setOrientation(GridLayoutManager.VERTICAL);
		indexableLayout.setLayoutManager(manager);
	}

	public void onlisten() {
		mAdapter.setOnItemContentClickListener((v, currentPosition, subPosition, select) -> {
			if (currentPosition >= 0) {// Contact
				// A tap toggles one item, with any state other than SELECT_TRUE turning into
				// SELECT_TRUE, and clears both bulk flags so the next bulk press takes its first
				// branch.
				state_select_all = false;
				state_select_reverse = false;
				if(select.getState().equals(Const.SELECT_TRUE)) {
					select.setState(Const.SELECT_FALSE);
				}else {
					select.setState(Const.SELECT_TRUE);
				}
				count();
				mAdapter.notifyDataSetChanged();
			} else {// Header/Footer
				ViseLog.d("选中Header/Footer:" + select.getCompName() + "  当前位置:" + subPosition);
			}
		});

	}
	
	/**
	 * Rebuilds adapterList for category 0 from compRes; e.g. items with counts 4, 2 and 5 give
	 * mTotalCount 11, and if the second is SELECT_FALSE the scan sets hasUnSelect and stops there.
	 */
	private void initDatas() {
		mTotalCount = 0;
		hasUnSelect = false;
		try {
			adapterList.clear();
			adapterList.addAll(BBSelectService.change2AdapterList(compRes, 0));
			
			if(adapterList == null || adapterList.size() == 0) {
				hasUnSelect = true;
			}
			
			for (BBCompSelect bean : adapterList) {
				mTotalCount += bean.getCount();
			}
			
			for (BBCompSelect bean : adapterList) {
				if(bean.getState().equals(Const.SELECT_FALSE)) {
					hasUnSelect = true;
					break;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setAllSelectState() {
		// While the flag is false every item is set to SELECT_TRUE and the reverse flag is
		// cleared; the next press sets all to SELECT_FALSE.
		if (state_select_all == false) {
			setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
			state_select_all = true;
			state_select_reverse = false;
		}else {
			setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
			state_select_all = false;
		}
	}

	@Override
	public void setAllReverseState() {
		// Alternates SELECT_REVERSE calls with SELECT_FALSE and SELECT_TRUE; the first branch also
		// clears the select-all flag.
		if (state_select_reverse == false) {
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
		// Saves the category 0 options and passes adapterList to saveHideCompList before the
		// host's onBack, so what is saved matches the screen.
		BBSelectService.updateCurrentOptions(0);
		BBSelectService.saveHideCompList(adapterList);
		if (getActivity() instanceof BBSelectMainActivity) {
			((BBSelectMainActivity)getActivity()).onBack();
		}	
	}
}
