/*
 * Shows a basketball match's team statistics, home against away, as numbers and paired bars.
 * getInstance stores the competition id and the match object in the fragment's arguments, with the
 * match serialized to JSON by fastjson. initViews parses them back, then initView binds the views,
 * shows team names and logos, and fills the statistic rows from freshly built TotalBean objects.
 * The public setStatisticsData writes each home and away value as text and passes the pair to
 * setProgressBarValue, which scales both bars to the pair's combined total. setStatisticsData
 * depends on initView having run, because the view fields stay null until then.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.layout.ViewPagerForScrollView;
import com.selnolor.android.score.basketball.detail.entity.BBDTMain;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;
import com.selnolor.android.utils.ImageUtils;

/**
 * 篮球技术统计
 */
public class BBDataTechnicalStatisticsFragment extends BaseFragment {
    /**
     * Competition id, copied from the EXTRA_ID argument in initViews.
     */
    private String compId;
    private ImageView ivHomeLogo;
    private TextView tvHomeName;
    private ImageView ivAwayLogo;
    private TextView tvAwayName;

    //投篮出手数据
    private TextView tv_home_shoot_value;
    private TextView tv_away_shoot_value;
    private SeekBar home_shoot_value_seekbar;
    private SeekBar away_shoot_value_seekbar;

    //投篮命中数据
    private TextView tv_home_goal_value;
    private TextView tv_away_goal_value;
    private SeekBar home_goal_value_seekbar;
    private SeekBar away_goal_value_seekbar;


    //3分球出手数据
    private TextView tv_home_three_value;
    private TextView tv_away_three_value;
    private SeekBar home_three_value_seekbar;
    private SeekBar away_three_value_seekbar;

    //3分球命中数据
    private TextView tv_home_three_goal;
    private TextView tv_away_three_goal;
    private SeekBar home_three_goal_seekbar;
    private SeekBar away_three_goal_seekbar;

    //罚球出手
    private TextView tv_home_free_value;
    private TextView tv_away_free_value;
    private SeekBar home_free_value_seekbar;
    private SeekBar away_free_value_seekbar;

    //罚球命中
    private TextView tv_home_free_goal;
    private TextView tv_away_free_goal;
    private SeekBar home_free_goal_seekbar;
    private SeekBar away_free_goal_seekbar;

    //篮板
    private TextView tv_home_back_board;
    private TextView tv_away_back_board;
    private SeekBar home_back_board_seekbar;
    private SeekBar away_back_board_seekbar;

    //前场篮板
    private TextView tv_home_offensive_board;
    private TextView tv_away_offensive_board;
    private SeekBar home_offensive_seekbar;
    private SeekBar away_offensive_seekbar;

    //后场篮板
    private TextView tv_home_defense_board;
    private TextView tv_away_defense_board;
    private SeekBar home_defense_board_seekbar;
    private SeekBar away_defense_board_seekbar;

    //助攻
    private TextView tv_home_assist;
    private TextView tv_away_assist;
    private SeekBar home_assist_seekbar;
    private SeekBar away_assist_seekbar;

    //抢断
    private TextView tv_home_steals;
    private TextView tv_away_steals;
    private SeekBar home_steals_seekbar;
    private SeekBar away_steals_seekbar;

    //盖帽
    private TextView tv_home_block;
    private TextView tv_away_block;
    private SeekBar home_block_seekbar;
    private SeekBar away_block_seekbar;

    //失误
    private TextView tv_home_fault;
    private TextView tv_away_fault;
    private SeekBar home_fault_seekbar;
    private SeekBar away_fault_seekbar;

    //控球时间
    private TextView tv_home_control_time;
    private TextView tv_away_control_time;
    private SeekBar home_control_time_seekbar;
    private SeekBar away_control_time_seekbar;

    /**
     * Builds the fragment through the pager constructor and puts compId and dtMain in the argument
     * Bundle. dtMain goes in as a JSON string and is rebuilt by JSON.parseObject in initViews
     * under the same EXTRA_DTMain key. The pager and fragmentID are held only in fields, not in
     * the Bundle.
     */
    public static BBDataTechnicalStatisticsFragment getInstance(BBDTMain dtMain, String compId, ViewPagerForScrollView mViewPager, int fragmentID){
        BBDataTechnicalStatisticsFragment mDataTechnicalStatisticsFragment = new BBDataTechnicalStatisticsFragment(mViewPager, fragmentID);
        Bundle b = new Bundle();
        b.putString( "EXTRA_ID", compId );
        b.putString( "EXTRA_DTMain", JSON.toJSONString(dtMain) );
        mDataTechnicalStatisticsFragment.setArguments( b );
        return mDataTechnicalStatisticsFragment;
    }

    /**
     * Match object rebuilt from the EXTRA_DTMain JSON; its home and away teams supply the names
     * and logos in initView. It stays null when the fragment has no arguments.
     */
    private BBDTMain dtMain;

    /**
     * With this constructor mViewPager is null and fragmentID is 0, so initView skips the pager
     * call.
     */
    public BBDataTechnicalStatisticsFragment(){

    }


    /**
     * Pager that receives this fragment's root view under fragmentID in initView; null when the
     * empty constructor was used.
     */
    private ViewPagerForScrollView mViewPager;
    private int fragmentID;

    /**
     * Keeps the pager and position that initView hands to setObjectForPosition; getInstance
     * creates instances through this constructor.
     */
    public BBDataTechnicalStatisticsFragment(ViewPagerForScrollView mViewPager, int fragmentID){
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }


    /**
     * Empty; this class does its setup in initViews instead.
     */
    @Override
    protected void onLazyLoad() {

    }



    @Override
    protected int getLayoutId() {
        // Every ID looked up in initView must exist in this layout, otherwise findViewById returns
        // null and the later setText or SeekBar calls throw inside the try blocks.
        return R.layout.fragment_bb_technical_statistic_layout;
    }

    /**
     * Empty; this class does nothing on this hook.
     */
    @Override
    protected void onSecondResume() {

    }


    @Override
    protected void initViews() {
        // Arguments are absent if the fragment was built without setArguments; compId and dtMain
        // then stay null.
        if( getArguments() != null ){
            compId = getArguments().getString("EXTRA_ID");
            // Reverses the JSON.toJSONString done in getInstance, turning the string back into a
            // BBDTMain.
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
        // Runs after the arguments are read, because initView dereferences dtMain.
        initView();
    }


    private void initView(){
        if (mViewPager != null) {
            // Gives the pager this fragment's root view for position fragmentID.
            mViewPager.setObjectForPosition(mRootView, fragmentID);
        }

        ivHomeLogo = mRootView.findViewById(R.id.iv_home_logo);
        tvHomeName = mRootView.findViewById(R.id.tv_home_name);
        ivAwayLogo = mRootView.findViewById(R.id.iv_away_logo);
        tvAwayName = mRootView.findViewById(R.id.tv_away_name);

        //投篮出手数据
        tv_home_shoot_value = mRootView.findViewById(R.id.tv_home_shoot_value);
        tv_away_shoot_value = mRootView.findViewById(R.id.tv_away_shoot_value);
        home_shoot_value_seekbar = mRootView.findViewById(R.id.home_shoot_value_seekbar);
        away_shoot_value_seekbar = mRootView.findViewById(R.id.away_shoot_value_seekbar);

        //投篮命中数据
        tv_home_goal_value = mRootView.findViewById(R.id.tv_home_goal_value);
        tv_away_goal_value = mRootView.findViewById(R.id.tv_away_goal_value);
        home_goal_value_seekbar = mRootView.findViewById(R.id.home_goal_value_seekbar);
        away_goal_value_seekbar = mRootView.findViewById(R.id.away_goal_value_seekbar);

        //3分球出手数据
        tv_home_three_value = mRootView.findViewById(R.id.tv_home_three_value);
        tv_away_three_value = mRootView.findViewById(R.id.tv_away_three_value);
        home_three_value_seekbar = mRootView.findViewById(R.id.home_three_value_seekbar);
        away_three_value_seekbar = mRootView.findViewById(R.id.away_three_value_seekbar);

        //3分球命中数据
        tv_home_three_goal = mRootView.findViewById(R.id.tv_home_three_goal);
        tv_away_three_goal = mRootView.findViewById(R.id.tv_away_three_goal);
        home_three_goal_seekbar = mRootView.findViewById(R.id.home_three_goal_seekbar);
        away_three_goal_seekbar = mRootView.findViewById(R.id.away_three_goal_seekbar);

        //罚球出手
        tv_home_free_value = mRootView.findViewById(R.id.tv_home_free_value);
        tv_away_free_value = mRootView.findViewById(R.id.tv_away_free_value);
        home_free_value_seekbar = mRootView.findViewById(R.id.home_free_value_seekbar);
        away_free_value_seekbar = mRootView.findViewById(R.id.away_free_value_seekbar);

        //罚球命中
        tv_home_free_goal = mRootView.findViewById(R.id.tv_home_free_goal);
        tv_away_free_goal = mRootView.findViewById(R.id.tv_away_free_goal);
        home_free_goal_seekbar = mRootView.findViewById(R.id.home_free_goal_seekbar);
        away_free_goal_seekbar = mRootView.findViewById(R.id.away_free_goal_seekbar);

        //篮板
        tv_home_back_board = mRootView.findViewById(R.id.tv_home_back_board);
        tv_away_back_board = mRootView.findViewById(R.id.tv_away_back_board);
        home_back_board_seekbar = mRootView.findViewById(R.id.home_back_board_seekbar);
        away_back_board_seekbar = mRootView.findViewById(R.id.away_back_board_seekbar);

        //前场篮板
        tv_home_offensive_board = mRootView.findViewById(R.id.tv_home_offensive_board);
        tv_away_offensive_board = mRootView.findViewById(R.id.tv_away_offensive_board);
        // These two field names are shorter than their layout IDs, which end in _board_seekbar.
        home_offensive_seekbar = mRootView.findViewById(R.id.home_offensive_board_seekbar);
        away_offensive_seekbar = mRootView.findViewById(R.id.away_offensive_board_seekbar);

        //后场篮板
        tv_home_defense_board = mRootView.findViewById(R.id.tv_home_defense_board);
        tv_away_defense_board = mRootView.findViewById(R.id.tv_away_defense_board);
        home_defense_board_seekbar = mRootView.findViewById(R.id.home_defense_board_seekbar);
        away_defense_board_seekbar = mRootView.findViewById(R.id.away_defense_board_seekbar);

        //助攻
        tv_home_assist = mRootView.findViewById(R.id.tv_home_assist);
        tv_away_assist = mRootView.findViewById(R.id.tv_away_assist);
        home_assist_seekbar = mRootView.findViewById(R.id.home_assist_seekbar);
        away_assist_seekbar = mRootView.findViewById(R.id.away_assist_seekbar);


        //抢断
        tv_home_steals = mRootView.findViewById(R.id.tv_home_steals);
        tv_away_steals = mRootView.findViewById(R.id.tv_away_steals);
        home_steals_seekbar = mRootView.findViewById(R.id.home_steals_seekbar);
        away_steals_seekbar = mRootView.findViewById(R.id.away_steals_seekbar);


        //盖帽
        tv_home_block = mRootView.findViewById(R.id.tv_home_block);
        tv_away_block = mRootView.findViewById(R.id.tv_away_block);
        home_block_seekbar = mRootView.findViewById(R.id.home_block_seekbar);
        away_block_seekbar = mRootView.findViewById(R.id.away_block_seekbar);

        //失误
        tv_home_fault = mRootView.findViewById(R.id.tv_home_fault);
        tv_away_fault = mRootView.findViewById(R.id.tv_away_fault);
        home_fault_seekbar = mRootView.findViewById(R.id.home_fault_seekbar);
        away_fault_seekbar = mRootView.findViewById(R.id.away_fault_seekbar);

        //控球时间
        tv_home_control_time = mRootView.findViewById(R.id.tv_home_control_time);
        tv_away_control_time = mRootView.findViewById(R.id.tv_away_control_time);
        home_control_time_seekbar = mRootView.findViewById(R.id.home_control_time_seekbar);
        away_control_time_seekbar = mRootView.findViewById(R.id.away_control_time_seekbar);

        // One try covers names, logos and the first statistics, so a null dtMain or a missing team
        // throws at the first getter. The exception is printed, and the names, logos and all
        // statistic rows are left unset.
        try {
            tvHomeName.setText(dtMain.getData().getHome().getShortNameZh());
            tvAwayName.setText(dtMain.getData().getAway().getShortNameZh());
            ImageUtils.load(dtMain.getData().getHome().getLogo(), ivHomeLogo);
            ImageUtils.load(dtMain.getData().getAway().getLogo(), ivAwayLogo);

            // Fills the rows from two new TotalBean objects, so they show whatever defaults that
            // class gives. A later call to setStatisticsData with other beans overwrites them.
            setStatisticsData(new BBLiveImdlRes.DataBean.TotalBean(), new BBLiveImdlRes.DataBean.TotalBean());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 赋值统计
     */
    public void setStatisticsData(BBLiveImdlRes.DataBean.TotalBean homeData, BBLiveImdlRes.DataBean.TotalBean awayData) {
        // Both beans must be non-null. An exception in any row skips the rows after it, while rows
        // already written keep their new values.
        try {
            // Appending "" turns the getter's value into its decimal text. Passing the number
            // alone would select the setText overload that reads an int as a string resource id.
            tv_home_shoot_value.setText( homeData.getFieldGoalsTotal() + "");
            tv_away_shoot_value.setText( awayData.getFieldGoalsTotal() + "" );
            // The bars get the raw counts; setProgressBarValue derives the scale from their sum.
            setProgressBarValue(home_shoot_value_seekbar, away_shoot_value_seekbar, homeData.getFieldGoalsTotal(), awayData.getFieldGoalsTotal() );

            tv_home_goal_value.setText( homeData.getFieldGoalsScored() + "" );
            tv_away_goal_value.setText( awayData.getFieldGoalsScored() + "" );
            setProgressBarValue(home_goal_value_seekbar, away_goal_value_seekbar, homeData.getFieldGoalsScored(), awayData.getFieldGoalsScored() );

            tv_home_three_value.setText( homeData.getThreePointsTotal() + "" );
            tv_away_three_value.setText( awayData.getThreePointsTotal() + "" );
            setProgressBarValue(home_three_value_seekbar, away_three_value_seekbar, homeData.getThreePointsTotal(), awayData.getThreePointsTotal() );

            tv_home_three_goal.setText( homeData.getThreePointsScored() + "" );
            tv_away_three_goal.setText( awayData.getThreePointsScored() + "" );
            setProgressBarValue(home_three_goal_seekbar, away_three_goal_seekbar, homeData.getThreePointsScored(), awayData.getThreePointsScored() );

            tv_home_free_value.setText( homeData.getFreeThrowsTotal() + "" );
            tv_away_free_value.setText( awayData.getFreeThrowsTotal() + "" );
            setProgressBarValue(home_free_value_seekbar, away_free_value_seekbar, homeData.getFreeThrowsTotal(), awayData.getFreeThrowsTotal() );

            tv_home_free_goal.setText( homeData.getFreeThrowsScored() + "" );
            tv_away_free_goal.setText( awayData.getFreeThrowsScored() + "" );
            setProgressBarValue(home_free_goal_seekbar, away_free_goal_seekbar, homeData.getFreeThrowsScored(), awayData.getFreeThrowsScored() );

            // Total rebounds, followed by offensive and defensive rebounds from their own getters;
            // the three rows are scaled independently.
            tv_home_back_board.setText( homeData.getRebounds() + "" );
            tv_away_back_board.setText( awayData.getRebounds() + "" );
            setProgressBarValue(home_back_board_seekbar, away_back_board_seekbar, homeData.getRebounds(), awayData.getRebounds() );

            tv_home_offensive_board.setText( homeData.getOffensiveRebounds() + "" );
            tv_away_offensive_board.setText( awayData.getOffensiveRebounds() + "" );
            setProgressBarValue(home_offensive_seekbar, away_offensive_seekbar, homeData.getOffensiveRebounds(), awayData.getOffensiveRebounds() );

            tv_home_defense_board.setText( homeData.getDefensiveRebounds() + "" );
            tv_away_defense_board.setText( awayData.getDefensiveRebounds() + "" );
            setProgressBarValue(home_defense_board_seekbar, away_defense_board_seekbar, homeData.getDefensiveRebounds(), awayData.getDefensiveRebounds() );

            tv_home_assist.setText( homeData.getAssists() + "" );
            tv_away_assist.setText( awayData.getAssists() + "" );
            setProgressBarValue(home_assist_seekbar, away_assist_seekbar, homeData.getAssists(), awayData.getAssists() );

            tv_home_steals.setText( homeData.getSteals() + "" );
            tv_away_steals.setText( awayData.getSteals() + "" );
            setProgressBarValue(home_steals_seekbar, away_steals_seekbar, homeData.getSteals(), awayData.getSteals() );

            tv_home_block.setText( homeData.getBlocks() + "" );
            tv_away_block.setText( awayData.getBlocks() + "" );
            setProgressBarValue(home_block_seekbar, away_block_seekbar, homeData.getBlocks(), awayData.getBlocks() );

            // Turnovers are the last row written here.
            tv_home_fault.setText( homeData.getTurnovers() + "" );
            tv_away_fault.setText( awayData.getTurnovers() + "" );
            setProgressBarValue(home_fault_seekbar, away_fault_seekbar, homeData.getTurnovers(), awayData.getTurnovers() );

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Gives the home and away bars of one row the same max, equal to the two values added
     * together, so each bar's secondary progress shows that side's share. Example: home 30, away
     * 20 sets both maxes to 50; home gets secondary 30 and progress 30, away gets secondary 20 and
     * progress 0.
     */
    private void setProgressBarValue(SeekBar home_score_seekbar, SeekBar away_score_seekbar, int home_score, int away_score) {
        // With both values 0 the sum would set a max of 0, so 10 is used instead. Both progress
        // values are then 0 and both bars show empty.
        if (home_score == 0 && away_score == 0) {
            home_score_seekbar.setMax(10);
            away_score_seekbar.setMax(10);
        } else {
            home_score_seekbar.setMax(home_score + away_score);
            away_score_seekbar.setMax(home_score + away_score);
        }

        // Secondary progress always holds the side's own value. This keeps the trailing side's
        // share visible even though its primary progress is set to 0 below.
        home_score_seekbar.setSecondaryProgress(home_score);
        away_score_seekbar.setSecondaryProgress(away_score);
        // Primary progress is drawn only for the leading side. On a tie, for example 12 to 12 with
        // max 24, both primaries are 0 and only the equal secondary tracks show.
        if (away_score > home_score) {
            home_score_seekbar.setProgress(0);
            away_score_seekbar.setProgress(away_score);
        } else if(away_score < home_score){
            home_score_seekbar.setProgress(home_score);
            away_score_seekbar.setProgress(0);
        }else{
            home_score_seekbar.setProgress(0);
            away_score_seekbar.setProgress(0);
        }
        // Disabled so the bars only display values and the user cannot drag them.
        home_score_seekbar.setEnabled(false);
        away_score_seekbar.setEnabled(false);

    }


}
