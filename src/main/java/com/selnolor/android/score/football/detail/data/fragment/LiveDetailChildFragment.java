/*
 * Polls odds detail rows for one competition and company every five seconds while the fragment is
 * visible, and shows them in a list or a no-data label. onCreateView restores the arguments, binds
 * the title labels and builds an adapter over the shared list. Becoming visible or a pull-down
 * restarts the timer, and each tick calls Api.requestFbOuP. The callbacks end the refresh
 * animation, then refill the list in place or show the label; becoming invisible cancels the
 * timer.
 */
package com.selnolor.android.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.score.football.detail.data.adapter.LiveDetailOuPViewBinder;
import com.selnolor.android.score.football.detail.data.adapter.LiveDetailTotalViewBinder;
import com.selnolor.android.score.football.detail.data.entity.LiveDetail;
import com.selnolor.android.score.select.utils.LayoutUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveDetailChildFragment extends BaseMainFragment {

	private View v;

	private RecyclerView recycler_view;

	/**
	 * A new Timer is made on each start because a cancelled one accepts no tasks; stopTimer leaves
	 * this reference set.
	 */
	private Timer timer;
	private RefreshLayout mRefreshLayout;

	/**
	 * 1 selects LiveDetailOuPViewBinder and any other value LiveDetailTotalViewBinder(type); 2 and
	 * 3 have their own titles, and every other value, 1 included, gets the last set.
	 */
	private int type;

	@BindView(R.id.title_left)
	TextView titleLeft;
	@BindView(R.id.title_middle)
	TextView titleMiddle;
	@BindView(R.id.title_right)
	TextView titleRight;
	@BindView(R.id.noData)
	TextView noData;

	private MultiTypeAdapter multiTypeAdapter;
	/**
	 * The adapter holds this very list from setItems, so it is only cleared and refilled, never
	 * reassigned.
	 */
	private List<LiveDetail.DataBean> list = new ArrayList<LiveDetail.DataBean>();

	private String compId;
	private int companyId;

	/**
	 * These values go into fields and also into an arguments Bundle, so a recreated instance
	 * can restore them.
	 */
	public static LiveDetailChildFragment getInstance(String compId, int companyId, int type) {
		LiveDetailChildFragment fragment = new LiveDetailChildFragment();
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
		// Arguments override the fields, so an instance the system recreates with default fields
		// gets its values back.
		Bundle args = getArguments();
		if (args != null) {
			compId = args.getString("compId");
			companyId = args.getInt("companyId");
			type = args.getInt("type");
		}
		v = inflater.inflate(R.layout.fr_live_detail_rangqiu, null);
		// Must come before initView, which writes into the bound title views.
		ButterKnife.bind(this, v);
		initView();
		initRefreshLayout();
		return v;
	}

	/**
	 * startTimer cancels any earlier timer, so showing the fragment again restarts polling without
	 * stacking timers.
	 */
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
		// The restarted timer ticks at once, and the request callbacks call finishRefresh to close
		// the indicator.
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
		if (type == 2) {
			titleLeft.setText("主队");
			titleMiddle.setText("让球");
			titleRight.setText("客队");
		} else if (type == 3) {
			titleLeft.setText("大球");
			titleMiddle.setText("盘口");
			titleRight.setText("小球");
		} else {
			titleLeft.setText("胜");
			titleMiddle.setText("平");
			titleRight.setText("负");
		}
		recycler_view = v.findViewById(R.id.recycler_view);
		LayoutUtil.setLinearLayoutVertical(recycler_view);
		multiTypeAdapter = new MultiTypeAdapter();
		if (type == 1) {
			multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailOuPViewBinder());
		} else {
			multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailTotalViewBinder(type));
		}
		recycler_view.setAdapter(multiTypeAdapter);
		multiTypeAdapter.setItems(list);
	}

	private void initData() {
		startTimer();
	}

	private void startTimer() {
		stopTimer();
		timer = new Timer();
		// A task that throws ends a Timer's thread for good, so the catch keeps later ticks
		// running.
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				try {
					ViseLog.i("定时器——即时指数——详情——正在执行");
					initPoints();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// The first tick has no delay, and each later one comes 5000 ms after the previous run.
		timer.schedule(task, 0, 5000);
	}

	private void stopTimer() {
		if (timer != null) {
			ViseLog.i("定时器——即时指数——详情——取消执行");
			timer.cancel();
		}
	}

	private void initPoints() {
		Api.requestFbOuP(type, companyId, compId, new RequestCallback<LiveDetail>() {
			@Override
			public void onSucceed(LiveDetail music) {
				mRefreshLayout.finishRefresh();
				setRangqiuAdapter(music);
			}

			@Override
			public void onFailed(int code,String error) {
				// Failure shows the label but leaves the list's last contents in place.
				mRefreshLayout.finishRefresh();
				setNoData_Rangqiu(true);
			}

			@Override
			public void onError() {
				mRefreshLayout.finishRefresh();
				setNoData_Rangqiu(true);
			}
		});
	}

	private void setRangqiuAdapter(LiveDetail music) {
		// Example: 3 rows leave list at size 3 and show the recycler; 0 rows show noData instead.
		list.clear();
		list.addAll(music.getData());
		multiTypeAdapter.notifyDataSetChanged();
		if (list.size() != 0) {
			setNoData_Rangqiu(false);
		} else {
			setNoData_Rangqiu(true);
		}
	}

	private void setNoData_Rangqiu(boolean flag) {
		if (flag) {
			noData.setVisibility(View.VISIBLE);
			recycler_view.setVisibility(View.GONE);
		} else {
			noData.setVisibility(View.GONE);
			recycler_view.setVisibility(View.VISIBLE);
		}
	}

}
