/*
 * Polls odds detail rows for one competition and company every five seconds while visible, and
 * lists them with LiveDetailOuPViewBinder whatever the type. Showing the fragment or pulling down
 * restarts the timer. Each tick sends a GET to the detail address with compId in the path and
 * companyId and type in the parameter map. The body is parsed with fastjson on the main thread and
 * copied into the list the adapter holds, or the no-data layout is shown. Hiding the fragment
 * cancels the timer, and each stage stops early when no activity is attached.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.score.football.detail.data.adapter.LiveDetailOuPViewBinder;
import com.selnolor.android.score.football.detail.data.entity.LiveDetail;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LiveDetailOuPFragment extends BaseMainFragment {

	private View v;

	private RecyclerView recycler_view;

	private Timer timer;
	private RefreshLayout mRefreshLayout;

	private int type;

	public static final int OUPEI = 1;// euro
	public static final int YAPAN = 2;// handicap
	public static final int TOTAL = 3;// over/under

	private MultiTypeAdapter multiTypeAdapter;
	private List<LiveDetail.DataBean> list = new ArrayList<LiveDetail.DataBean>();

	private String compId;
	private int companyId;

	public static LiveDetailOuPFragment getInstance(String compId, int companyId, int type) {
		LiveDetailOuPFragment fragment = new LiveDetailOuPFragment();
		fragment.compId = compId;
		fragment.companyId = companyId;
		fragment.type = type;
		Bundle args = new Bundle();
		args.putString("compId", compId);
		args.putInt("companyId", companyId);
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Values from the arguments replace the fields, which stay at defaults when the system
		// recreates the fragment.
		Bundle args = getArguments();
		if (args != null) {
			compId = args.getString("compId");
			companyId = args.getInt("companyId");
			type = args.getInt("type");
		}
		v = inflater.inflate(R.layout.fr_live_detail_rangqiu, null);
		initView();
		initRefreshLayout();
		initListener();
		return v;
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		init();
	}

	@Override
	public void onSupportInvisible() {
		super.onSupportInvisible();
		stopTimer();
	}

	private void initRefreshLayout() {
		mRefreshLayout = v.findViewById(R.id.refreshLayout);
		mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
		mRefreshLayout.setEnableLoadMore(false);
	}

	private void headerRefresh() {
		init();
	}

	private void init() {
		initData();
	}

	private void initView() {
		recycler_view = v.findViewById(R.id.recycler_view);
		LayoutUtil.setLinearLayoutVertical(recycler_view);
		multiTypeAdapter = new MultiTypeAdapter();
		multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailOuPViewBinder());
		recycler_view.setAdapter(multiTypeAdapter);
		multiTypeAdapter.setItems(list);
	}

	private void initData() {
		startTimer();
	}

	private void startTimer() {
		stopTimer();
		// stopTimer runs first so at most one timer polls; a fresh Timer is needed because a
		// cancelled one rejects new tasks.
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Catching here stops one failed tick from ending the Timer thread and all later
				// ticks.
				try {
					ViseLog.i("定时器——即时指数——详情——正在执行");
					initPoints();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// Runs immediately, then waits 5000 ms after each run before the next.
		timer.schedule(task, 0, 5000);
	}

	private void stopTimer() {
		if (timer != null) {
			ViseLog.i("定时器——即时指数——详情——取消执行");
			timer.cancel();
		}
	}

	private void initPoints() {
		// Ticks can still come while the fragment is detached; in that case no request is made.
		if (getActivity() == null) return;

		Map<String, Object> params = new HashMap<>();
		params.put("companyId",companyId);
		params.put("type",type);
		HttpUtils.get(HttpConst.ADDRESS_LIVE_DETAIL + "/" + compId, params, response -> {
			initResult(response);
		});
	}

	private void initResult(String str) {
		if (getActivity() == null) return;
		// View work has to happen on the main thread. The refresh indicator is closed before
		// parsing, so a parse failure still ends it and falls through to the no-data layout.
		this.getActivity().runOnUiThread(() -> {
			try {
				mRefreshLayout.finishRefresh();
				LiveDetail music = JSON.parseObject(str, LiveDetail.class);
				setRangqiuAdapter(music);
			} catch (Exception e) {
				e.printStackTrace();
				setNoData_Rangqiu(true);
			}
		});
	}

	private void setRangqiuAdapter(LiveDetail music) {
		if (getActivity() == null) return;
		// Reached from initResult on the main thread, where runOnUiThread executes the block
		// immediately.
		this.getActivity().runOnUiThread(() -> {
			try {
				list.clear();
				// A null getData makes addAll throw, and the catch then shows the no-data layout.
				list.addAll(music.getData());
				multiTypeAdapter.notifyDataSetChanged();
				if (list.size()!=0) {
					setNoData_Rangqiu(false);
				} else {
					setNoData_Rangqiu(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
				setNoData_Rangqiu(true);
			}
		});
	}

	private void setNoData_Rangqiu(boolean flag) {
		if (flag) {
			// There is no bound field for the no-data layout, so it is found in the root view on
			// every call.
			v.findViewById(R.id.layout_noData).setVisibility(View.VISIBLE);
			recycler_view.setVisibility(View.GONE);
		} else {
			v.findViewById(R.id.layout_noData).setVisibility(View.GONE);
			recycler_view.setVisibility(View.VISIBLE);
		}
	}

	private void initListener() {
	}
}
