/*
 * Renders a basketball match's team statistics side by side: home and away names and logos on top,
 * then paired counts, each backed by two disabled SeekBars that show the split. getInstance turns
 * the BBDTMain into a fastjson string in the arguments; onCreate parses it back. onViewCreated
 * then runs initView, which binds every view, gives rootView to the pager, fills the team header
 * and draws the rows from two freshly constructed TotalBean objects. setStatisticsData is public
 * so callers can push new totals later, but it only has an effect after initView has bound the
 * views. Called earlier, the first setText throws on a null field, and the exception is caught and
 * printed with nothing updated.
 */
package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.fragmentation.base.BaseMainFragment;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;
import com.selnolor.android.utils.ImageUtils;

/**
 * Fragment for one pager page. Its match data comes only from the arguments Bundle, while its
 * pager link comes only from the two-argument constructor.
 */
public class BBTechnicalStatisticsFragment extends BaseMainFragment {
	private String compId;
	/**
	 * Parsed in onCreate from the EXTRA_DTMain string. It stays null when there are no arguments,
	 * and initView's try then stops at the first header line.
	 */
	private BBDTMain dtMain;

	private View rootView;
	private ImageView ivHomeLogo, ivAwayLogo;
	private TextView tvHomeName, tvAwayName;

	/**
	 * Each statistic has a home and away TextView paired with the SeekBars below, in the same
	 * order.
	 */
	private TextView tv_home_shoot_value, tv_away_shoot_value, tv_home_goal_value, tv_away_goal_value,
			tv_home_three_value, tv_away_three_value, tv_home_three_goal, tv_away_three_goal,
			tv_home_free_value, tv_away_free_value, tv_home_free_goal, tv_away_free_goal,
			tv_home_back_board, tv_away_back_board,tv_home_offensive_board,tv_away_offensive_board, tv_home_defense_board, tv_away_defense_board,
			tv_home_assist, tv_away_assist, tv_home_steals, tv_away_steals, tv_home_block, tv_away_block,
			tv_home_fault, tv_away_fault, tv_home_control_time, tv_away_control_time;

	private SeekBar home_shoot_value_seekbar, away_shoot_value_seekbar, home_goal_value_seekbar, away_goal_value_seekbar,
			home_three_value_seekbar, away_three_value_seekbar, home_three_goal_seekbar, away_three_goal_seekbar,
			home_free_value_seekbar, away_free_value_seekbar, home_free_goal_seekbar, away_free_goal_seekbar,
			home_back_board_seekbar, away_back_board_seekbar, home_offensive_seekbar, away_offensive_seekbar,home_defense_board_seekbar, away_defense_board_seekbar,
			home_assist_seekbar, away_assist_seekbar, home_steals_seekbar, away_steals_seekbar, home_block_seekbar, away_block_seekbar,
			home_fault_seekbar, away_fault_seekbar, home_control_time_seekbar, away_control_time_seekbar;

	/**
	 * The pager and its position are kept in fields, not in the Bundle. An instance built through
	 * the no-arg constructor, as the framework does when it re-creates fragments, has a null pager
	 * and fragmentID 0, so initView guards the call.
	 */
	private ViewPagerForScrollView mViewPager;
	private int fragmentID;

	public static BBTechnicalStatisticsFragment getInstance(BBDTMain dtmain, String compId, ViewPagerForScrollView mViewPager,
															int fragmentID) {
		// The pager and position go through the constructor because they are live objects. Only
		// the id and the serialized match go into the arguments.
		BBTechnicalStatisticsFragment fragment = new BBTechnicalStatisticsFragment(mViewPager, fragmentID);
		Bundle args = new Bundle();
		args.putString("EXTRA_ID", compId);
		// The key names here must match the ones read in onCreate, or the fields stay null.
		args.putString("EXTRA_DTMain", JSON.toJSONString(dtmain));
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Public no-arg constructor required by the framework to re-instantiate the fragment. It
	 * leaves mViewPager null and fragmentID 0.
	 */
	public BBTechnicalStatisticsFragment() {
	}

	public BBTechnicalStatisticsFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
		this.mViewPager = mViewPager;
		this.fragmentID = fragmentID;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			compId = getArguments().getString("EXTRA_ID");
			// Restores the match from the JSON written by getInstance. A missing or malformed
			// string leaves dtMain null or throws here, outside any try.
			dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root element's layout params are not resolved
		// against container. The view is kept in rootView because initView looks up every child
		// from it.
		rootView = inflater.inflate(R.layout.fragment_bb_technical_statistic_layout, null);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The views exist only from this point on, so all binding and the first fill happen here
		// rather than in onCreate.
		initView();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
	}

	private void initView() {
		if(mViewPager!=null){
			// Gives the pager this page's root view under fragmentID. This is skipped when the
			// fragment came from the no-arg constructor.
			mViewPager.setObjectForPosition(rootView, fragmentID);
		}
		ivHomeLogo = rootView.findViewById(R.id.iv_home_logo);
		tvHomeName = rootView.findViewById(R.id.tv_home_name);
		ivAwayLogo = rootView.findViewById(R.id.iv_away_logo);
		tvAwayName = rootView.findViewById(R.id.tv_away_name);

		tv_home_shoot_value = rootView.findViewById(R.id.tv_home_shoot_value);
		tv_away_shoot_value = rootView.findViewById(R.id.tv_away_shoot_value);
		home_shoot_value_seekbar = rootView.findViewById(R.id.home_shoot_value_seekbar);
		away_shoot_value_seekbar = rootView.findViewById(R.id.away_shoot_value_seekbar);

		tv_home_goal_value = rootView.findViewById(R.id.tv_home_goal_value);
		tv_away_goal_value = rootView.findViewById(R.id.tv_away_goal_value);
		home_goal_value_seekbar = rootView.findViewById(R.id.home_goal_value_seekbar);
		away_goal_value_seekbar = rootView.findViewById(R.id.away_goal_value_seekbar);

		tv_home_three_value = rootView.findViewById(R.id.tv_home_three_value);
		tv_away_three_value = rootView.findViewById(R.id.tv_away_three_value);
		home_three_value_seekbar = rootView.findViewById(R.id.home_three_value_seekbar);
		away_three_value_seekbar = rootView.findViewById(R.id.away_three_value_seekbar);

		tv_home_three_goal = rootView.findViewById(R.id.tv_home_three_goal);
		tv_away_three_goal = rootView.findViewById(R.id.tv_away_three_goal);
		home_three_goal_seekbar = rootView.findViewById(R.id.home_three_goal_seekbar);
		away_three_goal_seekbar = rootView.findViewById(R.id.away_three_goal_seekbar);

		tv_home_free_value = rootView.findViewById(R.id.tv_home_free_value);
		tv_away_free_value = rootView.findViewById(R.id.tv_away_free_value);
		home_free_value_seekbar = rootView.findViewById(R.id.home_free_value_seekbar);
		away_free_value_seekbar = rootView.findViewById(R.id.away_free_value_seekbar);

		tv_home_free_goal = rootView.findViewById(R.id.tv_home_free_goal);
		tv_away_free_goal = rootView.findViewById(R.id.tv_away_free_goal);
		home_free_goal_seekbar = rootView.findViewById(R.id.home_free_goal_seekbar);
		away_free_goal_seekbar = rootView.findViewById(R.id.away_free_goal_seekbar);
		
		tv_home_back_board = rootView.findViewById(R.id.tv_home_back_board);
		tv_away_back_board = rootView.findViewById(R.id.tv_away_back_board);
		home_back_board_seekbar = rootView.findViewById(R.id.home_back_board_seekbar);
		away_back_board_seekbar = rootView.findViewById(R.id.away_back_board_seekbar);
		
		tv_home_offensive_board = rootView.findViewById(R.id.tv_home_offensive_board);
		tv_away_offensive_board = rootView.findViewById(R.id.tv_away_offensive_board);
		// These field names drop "board", but the layout ids keep it. Keep both sides in mind when
		// renaming.
		home_offensive_seekbar = rootView.findViewById(R.id.home_offensive_board_seekbar);
		away_offensive_seekbar = rootView.findViewById(R.id.away_offensive_board_seekbar);

		tv_home_defense_board = rootView.findViewById(R.id.tv_home_defense_board);
		tv_away_defense_board = rootView.findViewById(R.id.tv_away_defense_board);
		home_defense_board_seekbar = rootView.findViewById(R.id.home_defense_board_seekbar);
		away_defense_board_seekbar = rootView.findViewById(R.id.away_defense_board_seekbar);
		
		tv_home_assist = rootView.findViewById(R.id.tv_home_assist);
		tv_away_assist = rootView.findViewById(R.id.tv_away_assist);
		home_assist_seekbar = rootView.findViewById(R.id.home_assist_seekbar);
		away_assist_seekbar = rootView.findViewById(R.id.away_assist_seekbar);
		
		tv_home_steals = rootView.findViewById(R.id.tv_home_steals);
		tv_away_steals = rootView.findViewById(R.id.tv_away_steals);
		home_steals_seekbar = rootView.findViewById(R.id.home_steals_seekbar);
		away_steals_seekbar = rootView.findViewById(R.id.away_steals_seekbar);
		
		tv_home_block = rootView.findViewById(R.id.tv_home_block);
		tv_away_block = rootView.findViewById(R.id.tv_away_block);
		home_block_seekbar = rootView.findViewById(R.id.home_block_seekbar);
		away_block_seekbar = rootView.findViewById(R.id.away_block_seekbar);
		
		tv_home_fault = rootView.findViewById(R.id.tv_home_fault);
		tv_away_fault = rootView.findViewById(R.id.tv_away_fault);
		home_fault_seekbar = rootView.findViewById(R.id.home_fault_seekbar);
		away_fault_seekbar = rootView.findViewById(R.id.away_fault_seekbar);

		tv_home_control_time = rootView.findViewById(R.id.tv_home_control_time);
		tv_away_control_time = rootView.findViewById(R.id.tv_away_control_time);
		home_control_time_seekbar = rootView.findViewById(R.id.home_control_time_seekbar);
		away_control_time_seekbar = rootView.findViewById(R.id.away_control_time_seekbar);

		// Header and first fill share one try. If dtMain or its data, home or away is null, names,
		// logos and the initial statistics are all skipped, and the exception is only printed.
		try {
			tvHomeName.setText(dtMain.getData().getHome().getShortNameZh());
			tvAwayName.setText(dtMain.getData().getAway().getShortNameZh());
			ImageUtils.load(dtMain.getData().getHome().getLogo(), ivHomeLogo);
			ImageUtils.load(dtMain.getData().getAway().getLogo(), ivAwayLogo);
			// Draws every row from two default TotalBean objects, so the panel shows whatever an
			// empty bean holds until real totals arrive through setStatisticsData.
			setStatisticsData(new BBLiveImdlRes.DataBean.TotalBean(), new BBLiveImdlRes.DataBean.TotalBean());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each row prints the raw count for both teams and then splits the pair across the two
	 * SeekBars. The getters feed an int parameter, so a boxed null from either bean throws.
	 */
	public void setStatisticsData(BBLiveImdlRes.DataBean.TotalBean homeDataBean, BBLiveImdlRes.DataBean.TotalBean awayDataBean) {
		// One try covers all rows in order. If one row throws, for example on rebounds, every
		// later row (offensive and defensive rebounds through turnovers) keeps its previous
		// values.
		try {
			tv_home_shoot_value.setText(homeDataBean.getFieldGoalsTotal() + "");
			tv_away_shoot_value.setText(awayDataBean.getFieldGoalsTotal() + "");
			this.setProgressBarValue(home_shoot_value_seekbar, away_shoot_value_seekbar, homeDataBean.getFieldGoalsTotal(), awayDataBean.getFieldGoalsTotal());

			tv_home_goal_value.setText(homeDataBean.getFieldGoalsScored() + "");
			tv_away_goal_value.setText(awayDataBean.getFieldGoalsScored() + "");
			this.setProgressBarValue(home_goal_value_seekbar, away_goal_value_seekbar, homeDataBean.getFieldGoalsScored(), awayDataBean.getFieldGoalsScored());
			
			tv_home_three_value.setText(homeDataBean.getThreePointsTotal() + "");
			tv_away_three_value.setText(awayDataBean.getThreePointsTotal() + "");
			this.setProgressBarValue(home_three_value_seekbar, away_three_value_seekbar, homeDataBean.getThreePointsTotal(), awayDataBean.getThreePointsTotal());
			
			tv_home_three_goal.setText(homeDataBean.getThreePointsScored() + "");
			tv_away_three_goal.setText(awayDataBean.getThreePointsScored() + "");
			this.setProgressBarValue(home_three_goal_seekbar, away_three_goal_seekbar, homeDataBean.getThreePointsScored(), awayDataBean.getThreePointsScored());
			
			tv_home_free_value.setText(homeDataBean.getFreeThrowsTotal() + "");
			tv_away_free_value.setText(awayDataBean.getFreeThrowsTotal() + "");
			this.setProgressBarValue(home_free_value_seekbar, away_free_value_seekbar, homeDataBean.getFreeThrowsTotal(), awayDataBean.getFreeThrowsTotal());
			
			tv_home_free_goal.setText(homeDataBean.getFreeThrowsScored() + "");
			tv_away_free_goal.setText(awayDataBean.getFreeThrowsScored() + "");
			this.setProgressBarValue(home_free_goal_seekbar, away_free_goal_seekbar, homeDataBean.getFreeThrowsScored(), awayDataBean.getFreeThrowsScored());
			
			tv_home_back_board.setText(homeDataBean.getRebounds() + "");
			tv_away_back_board.setText(awayDataBean.getRebounds() + "");
			this.setProgressBarValue(home_back_board_seekbar, away_back_board_seekbar, homeDataBean.getRebounds(), awayDataBean.getRebounds());

			tv_home_offensive_board.setText(homeDataBean.getOffensiveRebounds() + "");
			tv_away_offensive_board.setText(awayDataBean.getOffensiveRebounds() + "");
			this.setProgressBarValue(home_offensive_seekbar, away_offensive_seekbar, homeDataBean.getOffensiveRebounds(), awayDataBean.getOffensiveRebounds());

			tv_home_defense_board.setText(homeDataBean.getDefensiveRebounds() + "");
			tv_away_defense_board.setText(awayDataBean.getDefensiveRebounds() + "");
			this.setProgressBarValue(home_defense_board_seekbar, away_defense_board_seekbar, homeDataBean.getDefensiveRebounds(), awayDataBean.getDefensiveRebounds());
			
			tv_home_assist.setText(homeDataBean.getAssists() + "");
			tv_away_assist.setText(awayDataBean.getAssists() + "");
			this.setProgressBarValue(home_assist_seekbar, away_assist_seekbar, homeDataBean.getAssists(), awayDataBean.getAssists());
			
			tv_home_steals.setText(homeDataBean.getSteals() + "");
			tv_away_steals.setText(awayDataBean.getSteals() + "");
			this.setProgressBarValue(home_steals_seekbar, away_steals_seekbar, homeDataBean.getSteals(), awayDataBean.getSteals());
			
			tv_home_block.setText(homeDataBean.getBlocks() + "");
			tv_away_block.setText(awayDataBean.getBlocks() + "");
			this.setProgressBarValue(home_block_seekbar, away_block_seekbar, homeDataBean.getBlocks(), awayDataBean.getBlocks());
			
			tv_home_fault.setText(homeDataBean.getTurnovers() + "");
			tv_away_fault.setText(awayDataBean.getTurnovers() + "");
			this.setProgressBarValue(home_fault_seekbar, away_fault_seekbar, homeDataBean.getTurnovers(), awayDataBean.getTurnovers());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Both bars share the sum as max; only the larger side gets a primary progress.
	private void setProgressBarValue(SeekBar home, SeekBar away, int homeValue, int awayValue) {
		// With both values zero the sum would be 0. A max of 10 is used instead, so both bars
		// render empty: secondary 0, progress 0.
		if (homeValue==0&&awayValue==0){
			home.setMax(10);
			away.setMax(10);
		}else {
			// Both bars share the same max, the sum, so each fill is that side's share. For
			// example, home 30 and away 20 give max 50, which is 60% and 40%.
			home.setMax(homeValue + awayValue);
			away.setMax(homeValue + awayValue);
		}
		// Secondary progress always shows each side's own share, whoever leads.
		home.setSecondaryProgress(homeValue);
		away.setSecondaryProgress(awayValue);
		// Away leads. Only the away bar gets primary progress drawn over its secondary. For
		// example, home 8 and away 12 give max 20: away progress 12, home shows only its secondary
		// 8.
		if (homeValue < awayValue) {
			home.setProgress(0);
			away.setProgress(awayValue);
		} else if (homeValue > awayValue) {
			away.setProgress(0);
			home.setProgress(homeValue);
		} else {
			away.setProgress(0);
			home.setProgress(0);
		}
		// Disabled so the SeekBars act as display only and cannot be dragged by touch.
		home.setEnabled(false);
		away.setEnabled(false);
	}

}
