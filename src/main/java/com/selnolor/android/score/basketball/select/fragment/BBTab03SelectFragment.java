/*
 * Competition filter tab for category 3, using the select_tab02 layout and a vertical grid of
 * BBSelectOtherAdapter items. A lazy load or pull-to-refresh fetches the list. A non-null result
 * flows through initImformationView, which runs initDatas, count, the tap listener setup and
 * initSelectView on the UI thread before setListviewVisibility. Bulk flags decide whether the next
 * select-all or reverse press goes one way or the other, and an item tap resets them. onConfirmBtn
 * persists the choice and closes the host.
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

public class BBTab03SelectFragment extends BaseSelectMainFragment {

	private RecyclerView recycler_imformation;
	private BBSelectOtherAdapter adapter_information;
	private boolean state_select_all,hasUnSelect = false;
	private boolean state_select_reverse = false;
	private SmartRefreshLayout mRefreshLayout;
	private int mTotalCount = 0;
	private View noDataLayout;
	private CompRes compRes;
	/**
	 * Refilled in place by initDatas and never reassigned; the adapter, counts, taps and confirm
	 * all act on this one list.
	 */
	private List<BBCompSelect> adapterList = new ArrayList<BBCompSelect>();

	public static BBTab03SelectFragment getInstance() {
		return new BBTab03SelectFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.select_tab02;
	}

	@Override
	protected void onLazyLoad() {
		showLoading(getActivity());
		getCompList();
	}

	@Override
	protected void initViews() {
		recycler_imformation = getView().findViewById(R.id.recycler);
		noDataLayout = getView().findViewById(R.id.noData);
		
		LayoutUtil.setGridLayoutVertical(recycler_imformation);
		initImformationAdapter();
		mRefreshLayout = getView().findViewById(R.id.refresh_layout);
		mRefreshLayout.setEnableLoadMore(false);
		mRefreshLayout.setOnRefreshListener(refreshLayout -> {
			showLoading(getActivity());
			getCompList();
			// The indicator is finished straight away; the loading dialog stays until the response
			// callback dismisses it.
			mRefreshLayout.finishRefresh();
		});
		
		TextView text = (TextView) getView().findViewById(R.id.text);
		text.setText("暂无数据");
	}
	@Override
	protected void onSecondResume() {
		count();
	}
	private void setListviewVisibility(){
		if(getActivity() != null) {
			getActivity().runOnUiThread(() -> {
				adapter_information.notifyDataSetChanged();
				
				// The empty view is shown when no response has arrived yet or the converted list
				// has no items.
				if(compRes == null || adapterList == null || adapterList.size() == 0){
					noDataLayout.setVisibility(View.VISIBLE);
					recycler_imformation.setVisibility(View.GONE);
				}else {
					recycler_imformation.setVisibility(View.VISIBLE);
					noDataLayout.setVisibility(View.GONE);
				}
			});
		} 
	}
	
	private void getCompList(){
		try {
			new BBSelectService().getAllCometition(3, compRes -> {
				dismissLoading();
				// On a null result compRes is left as it was, so earlier data stays visible after
				// a failed refresh.
				if(compRes != null){
					this.compRes = compRes;
					initImformationView();
				}else {
					toast("请求失败");
					setListviewVisibility();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	private void initImformationView() {
		// Nothing is done once the fragment is detached, because getActivity would give no thread
		// to post to.
		if(getActivity() == null) {
			return ;
		}
		getActivity().runOnUiThread(() -> {
			initDatas();
			count();
			initImformationItemClickListener();
			initSelectView();

			setListviewVisibility();
		});	
	}
	
	private void initSelectView(){
		// Starts as true only for a non-empty list with no SELECT_FALSE item.
		state_select_all = hasUnSelect ? false : true;
	}
	
	private void setSelectState(String type,String state){
		BBSelectService.setSelectAdapterState(type, state, adapterList);
		count();
		adapter_information.notifyDataSetChanged();
	}
	/**
	 * Rebuilds adapterList for category 3 from compRes; e.g. counts 1, 1 and 6 give mTotalCount 8,
	 * and the first SELECT_FALSE item found sets hasUnSelect and stops the loop.
	 */
	private void initDatas() {
		hasUnSelect = false;
		mTotalCount = 0;
		try {
			adapterList.clear();
			adapterList.addAll(BBSelectService.change2AdapterList(compRes, 3));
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
	

	private void initImformationAdapter() {
		adapter_information = new BBSelectOtherAdapter(getActivity(), adapterList);
		recycler_imformation.setAdapter(adapter_information);
	}
	
	private void initImformationItemClickListener() {
		OnRecyclerViewItemClickListener listener = new OnRecyclerViewItemClickListener() {
			
			@Override
			public void onItemLongClick(int position) {
				
			}
			
			@Override
			public void onItemClick(int position) {
				// Any tap clears both bulk flags, so the next select-all press selects and the
				// next reverse press takes its SELECT_FALSE branch.
				state_select_all = false;
				state_select_reverse = false;
				if(adapterList.get(position).getState().equals(Const.SELECT_TRUE)) {
					adapterList.get(position).setState(Const.SELECT_FALSE);
				}else {
					adapterList.get(position).setState(Const.SELECT_TRUE);
				}
				count();
				adapter_information.notifyDataSetChanged();
			}
		};
		adapter_information.setOnRecyclerViewItemClickListener(listener);
	}
	
	/**
	 * Passes total and selected counts to the host only when it is a BBSelectMainActivity;
	 * exceptions are printed and ignored.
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
	
	@Override
	public void setAllSelectState() {
		// Each press flips between all SELECT_TRUE, which also clears the reverse flag, and all
		// SELECT_FALSE.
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
		// Alternates SELECT_REVERSE with SELECT_FALSE and with SELECT_TRUE; the first branch also
		// clears select-all.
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
		// Saves the category 3 options and the item states from adapterList before the host's
		// onBack runs.
		BBSelectService.updateCurrentOptions(3);
		BBSelectService.saveHideCompList(adapterList);
		if (getActivity() instanceof BBSelectMainActivity) {
			((BBSelectMainActivity)getActivity()).onBack();
		}	
	}
	
}
