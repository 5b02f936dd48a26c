/*
 * Polls odds detail rows for one competition and company every five seconds while visible, and
 * lists them with LiveDetailTotalViewBinder(type) or shows the no-data layout. Becoming visible or
 * a pull-down restarts the timer. Each tick sends a GET to the detail address with compId in the
 * path and companyId and type as parameters. The response string is parsed with fastjson on the
 * main thread, then the shared list is refilled in place. Becoming invisible cancels the timer,
 * and each stage returns early when the fragment has no activity.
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
import com.selnolor.android.score.football.detail.data.adapter.LiveDetailTotalViewBinder;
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

public class LiveDetailFragment extends BaseMainFragment {

	private View v;

	private RecyclerView recycler_view;

	private Timer timer;
	private RefreshLayout mRefreshLayout;

	private int type;// 1-欧赔2-亚盘3-大小
	private int ballType;

	public static final int OUPEI = 1;// euro
	public static final int YAPAN = 2;// handicap
	public static final int TOTAL = 3;// over/under

	private MultiTypeAdapter multiTypeAdapter;
	private List<LiveDetail.DataBean> list = new ArrayList<>();

	private String compId;
	private int companyId;

	public static LiveDetailFragment getInstance(String compId, int companyId, int type, int ballType) {
		LiveDetailFragment fragment = new LiveDetailFragment();
		fragment.ballType = ballType;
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
		// Arguments override the fields, so a recreated instance gets compId, companyId and type
		// back.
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
		multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailTotalViewBinder(type));
		recycler_view.setAdapter(multiTypeAdapter);
		multiTypeAdapter.setItems(list);
	}

	private void initData() {
		startTimer();
	}

	private void startTimer() {
		stopTimer();
		// A cancelled Timer cannot be reused, so each start builds a new one after stopTimer has
		// ended the old one.
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// A throwing task would end the Timer thread, so the catch keeps later ticks
				// coming.
				try {
					ViseLog.i("定时器——即时指数——详情——正在执行");
					initPoints();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// The first run is immediate, then each run follows 5000 ms after the previous one.
		timer.schedule(task, 0, 5000);
	}

	private void stopTimer() {
		if (timer != null) {
			ViseLog.i("定时器——即时指数——详情——取消执行");
			timer.cancel();
		}
	}

	private void initPoints() {
		// A tick can fire while the fragment is detached; with no activity the result has nowhere
		// to go, so no request is sent.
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
		// Moves to the main thread before touching views. finishRefresh runs before parsing, so
		// the indicator stops even when the JSON fails to parse, which shows the no-data layout
		// instead.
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
		// When called from initResult this is already on the main thread, so runOnUiThread runs
		// the block at once rather than posting it.
		this.getActivity().runOnUiThread(() -> {
			try {
				list.clear();
				// If getData returns null, addAll throws and the catch shows the no-data layout.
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
			// This class binds no views with ButterKnife, so the no-data layout is looked up in
			// the root view on each call.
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
