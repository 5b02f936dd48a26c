/*
 * Shows a basketball match's statistics in three parts: best players, a per-player table for one
 * side, and six paired team-total bars comparing the two sides. The data comes from
 * Api.requestBBStatisticsPlayer. The response is stored in bbLiveImdlRes and then passed out by
 * initBest, initPlayerList and initTecStatistics; a failed request switches the parts to their
 * no-data state. While the fragment is visible it holds a registered broadcast receiver, and
 * socket messages for this match id with type 7 patch the player rows and team totals in place.
 * The home/away radio buttons set isHome and rebuild only the player table from the stored
 * response. The receiver is registered on lazy load and on later resumes and dropped in onPause,
 * so each visible period gets a fresh receiver.
 */
package com.selnolor.android.live.liveroom.fragment.data;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.detail.adapter.BestPlayerViewBinder;
import com.selnolor.android.score.basketball.detail.adapter.PlayerNameViewBinder;
import com.selnolor.android.score.basketball.detail.adapter.PlayerStatisticsHeaderViewBinder;
import com.selnolor.android.score.basketball.detail.adapter.PlayerStatisticsViewBinder;
import com.selnolor.android.score.basketball.detail.entity.BBLiveImdlRes;
import com.selnolor.android.score.basketball.imdl.entity.BBEvent;
import com.selnolor.android.score.basketball.imdl.entity.BBPlayerBean;
import com.selnolor.android.score.basketball.imdl.entity.BBSocketEvent;
import com.selnolor.android.score.football.detail.data.adapter.CompetitionNoDataViewBinder;
import com.selnolor.android.socket.util.BBSocketReceiver;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BBSocketReceiver.Message so that the receiver created in initBroadcast_BB can pass
 * raw socket text to onReceive.
 */
public class BBDataLineupFragment extends BaseFragment implements BBSocketReceiver.Message {
    /*
    设置bbBroadCast
     */
    private BBSocketReceiver BBbroadcastReceiver;

    /**
     * Shown in place of the six team-total rows when no totals are available; the callers of
     * setProgressVisibility always give it the opposite visibility to those rows.
     */
    @BindView(R.id.noData_progress)
    TextView noDataProgress;
    /**
     * One of six parent rows that setProgressVisibility shows or hides together.
     */
    @BindView(R.id.layout_parent_lanBan)
    RelativeLayout layoutParentLanBan;
    @BindView(R.id.layout_parent_zhuGong)
    RelativeLayout layoutParentZhuGong;
    @BindView(R.id.layout_parent_qiangDuan)
    RelativeLayout layoutParentQiangDuan;
    @BindView(R.id.layout_parent_gaiMao)
    RelativeLayout layoutParentGaiMao;
    @BindView(R.id.layout_parent_fanGui)
    RelativeLayout layoutParentFanGui;
    @BindView(R.id.layout_parent_zongShiWu)
    RelativeLayout layoutParentZongShiWu;

    /**
     * Lists the best players, or a single placeholder row when there are none or the request
     * failed.
     */
    @BindView(R.id.recycler_view_mvp)
    RecyclerView recyclerViewMvp;
    /**
     * Shown when the selected side has no player rows, when no response has arrived yet, or after
     * a failed request.
     */
    @BindView(R.id.noData_player)
    TextView noDataPlayer;
    @BindView(R.id.name_away_tec)
    TextView nameAwayTec;
    @BindView(R.id.name_home_tec)
    TextView nameHomeTec;
    @BindView(R.id.layout_tec_detail)
    LinearLayout layoutTecDetail;
    /**
     * Left values and bars take the away totals and right ones the home totals, as
     * initTecStatistics fills them.
     */
    @BindView(R.id.val_left_lanBan)
    TextView valLeftLanBan;
    @BindView(R.id.val_right_lanBan)
    TextView valRightLanBan;
    @BindView(R.id.val_left_zhuGong)
    TextView valLeftZhuGong;
    @BindView(R.id.val_right_zhuGong)
    TextView valRightZhuGong;
    @BindView(R.id.val_left_qiangDuan)
    TextView valLeftQiangDuan;
    @BindView(R.id.val_right_qiangDuan)
    TextView valRightQiangDuan;
    @BindView(R.id.val_left_gaiMao)
    TextView valLeftGaiMao;
    @BindView(R.id.val_right_gaiMao)
    TextView valRightGaiMao;
    @BindView(R.id.val_left_fanGui)
    TextView valLeftFanGui;
    @BindView(R.id.val_right_fanGui)
    TextView valRightFanGui;
    @BindView(R.id.val_left_totalLoss)
    TextView valLeftTotalLoss;
    @BindView(R.id.val_right_totalLoss)
    TextView valRightTotalLoss;
    /**
     * Each stat has a left and a right bar; both are scaled against the sum of the two sides'
     * values in the four-argument setHorizontalProgressBar.
     */
    @BindView(R.id.horizontalProgressBar_left_lanBan)
    ProgressBar horizontalProgressBarLeftLanBan;
    @BindView(R.id.horizontalProgressBar_right_lanBan)
    ProgressBar horizontalProgressBarRightLanBan;
    @BindView(R.id.horizontalProgressBar_left_zhuGong)
    ProgressBar horizontalProgressBarLeftZhuGong;
    @BindView(R.id.horizontalProgressBar_right_zhuGong)
    ProgressBar horizontalProgressBarRightZhuGong;
    @BindView(R.id.horizontalProgressBar_left_qiangDuan)
    ProgressBar horizontalProgressBarLeftQiangDuan;
    @BindView(R.id.horizontalProgressBar_right_qiangDuan)
    ProgressBar horizontalProgressBarRightQiangDuan;
    @BindView(R.id.horizontalProgressBar_left_gaiMao)
    ProgressBar horizontalProgressBarLeftGaiMao;
    @BindView(R.id.horizontalProgressBar_right_gaiMao)
    ProgressBar horizontalProgressBarRightGaiMao;
    @BindView(R.id.horizontalProgressBar_left_fanGui)
    ProgressBar horizontalProgressBarLeftFanGui;
    @BindView(R.id.horizontalProgressBar_right_fanGui)
    ProgressBar horizontalProgressBarRightFanGui;
    @BindView(R.id.horizontalProgressBar_left_totalLoss)
    ProgressBar horizontalProgressBarLeftTotalLoss;
    @BindView(R.id.horizontalProgressBar_right_totalLoss)
    ProgressBar horizontalProgressBarRightTotalLoss;
    /**
     * The checked state mirrors isHome; setHomeBtn keeps the two buttons exclusive.
     */
    @BindView(R.id.home_btn)
    RadioButton homeBtn;
    @BindView(R.id.away_btn)
    RadioButton awayBtn;
    /**
     * The name column and the stats table are separate lists. The stats list starts with a
     * "header" string, so each row sits one position later there than in the name list.
     */
    @BindView(R.id.recycler_view_player_name)
    RecyclerView recyclerViewPlayerName;
    @BindView(R.id.recycler_view_player)
    RecyclerView recyclerViewPlayer;
    @BindView(R.id.layout_lanBan)
    LinearLayout layoutLanBan;
    @BindView(R.id.layout_totalLoss)
    LinearLayout layoutTotalLoss;
    @BindView(R.id.layout_fanGui)
    LinearLayout layoutFanGui;
    @BindView(R.id.layout_gaiMao)
    LinearLayout layoutGaiMao;
    @BindView(R.id.layout_qiangDuan)
    LinearLayout layoutQiangDuan;
    @BindView(R.id.layout_zhuGong)
    LinearLayout layoutZhuGong;
    /**
     * The adapters are given their item lists once in initViews; later code clears and refills
     * these same lists and then notifies, so the list fields must not be reassigned.
     */
    private MultiTypeAdapter adapter_mvp = new MultiTypeAdapter();

    private List<Object> mItems_mvp = new ArrayList<>();
    /**
     * Name-column adapter; its list holds only PlayerStatistics rows, ending with the total row.
     */
    private MultiTypeAdapter adapter_player_name = new MultiTypeAdapter();
    private MultiTypeAdapter adapter_player = new MultiTypeAdapter();
    private List<Object> mItems_player_name = new ArrayList<>();
    private List<Object> mItems_player = new ArrayList<>();
    /**
     * Match id read from the arguments. socketRefresh parses it as an int to compare with event
     * ids, so live updates apply only when it is numeric.
     */
    private String compId;
    /**
     * Read from the arguments and passed only to PlayerNameViewBinder.
     */
    private int status;
    /**
     * Chooses which side the player table and the live team-stat updates apply to; starts on home
     * to match the checked home button.
     */
    private boolean isHome = true;
    /**
     * Last successful response, null until the first success; refreshTecStatistics writes live
     * team totals into it.
     */
    private BBLiveImdlRes bbLiveImdlRes;
    /**
     * The selected side's player rows copied from the response, refilled on each initPlayerList
     * call.
     */
    List<BBLiveImdlRes.DataBean.PlayerStatistics> playerStatisticsList = new ArrayList<>();
    /**
     * Highest value per stat among the selected side's players, recomputed by initPlayerList and
     * used to flag the leading rows.
     */
    private int max_score;
    private int max_qianLanBan;
    private int max_houLanBan;
    private int max_zongLanBan;
    private int max_zhuGong;
    private int max_qiangDuan;
    private int max_gaiMao;
    private int max_shiWu;
    private int max_fanGui;

    /**
     * Stores the match id and status in the arguments bundle under the keys initViews reads back,
     * so both values survive the fragment being recreated.
     */
    public static BBDataLineupFragment getInstance(int status, String compId) {

        BBDataLineupFragment fragment = new BBDataLineupFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", compId);
        args.putInt("EXTRA_TYPE", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * First lazy load: start listening for socket broadcasts, then request the data.
     */
    @Override
    protected void onLazyLoad() {
        /*
        BB球 中获取数据
         */
        initBroadcast_BB(this);
        initData();
    }

    @Override
    protected void initViews() {
        // Without arguments compId stays null and status stays 0.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            status = getArguments().getInt("EXTRA_TYPE");
        }
        // Matches the default isHome of true.
        homeBtn.setChecked(true);
        awayBtn.setChecked(false);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewMvp);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewPlayerName);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewPlayer);
        //mvp
        recyclerViewMvp.setAdapter(adapter_mvp);
        adapter_mvp.setItems(mItems_mvp);
        // The String binder renders the "noData" placeholder that initBest and setAllNoData add.
        adapter_mvp.register(String.class, new CompetitionNoDataViewBinder());
        adapter_mvp.register(BBLiveImdlRes.DataBean.BestPlayersBean.class, new BestPlayerViewBinder());
        //PlayerStatistics
        adapter_player_name.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, new PlayerNameViewBinder(status));
        recyclerViewPlayerName.setAdapter(adapter_player_name);
        adapter_player_name.setItems(mItems_player_name);
        adapter_player_name.notifyDataSetChanged();
        adapter_player.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, new PlayerStatisticsViewBinder());
        adapter_player.register(String.class, new PlayerStatisticsHeaderViewBinder());
        recyclerViewPlayer.setAdapter(adapter_player);
        adapter_player.setItems(mItems_player);
        adapter_player.notifyDataSetChanged();
    }

    /**
     * Later resumes repeat the lazy-load steps: onPause unregistered the receiver, so it is
     * registered again and the data is fetched again.
     */
    @Override
    protected void onSecondResume() {
        initBroadcast_BB(this);
        initData();
    }

    @Override
    public void onPause() {
        // Unregisters here so socket broadcasts stop reaching the fragment while it is paused.
        super.onPause();
        deleteBroadcast_BB();
    }

    /*
        BB
        广播相关
        */
    private void initBroadcast_BB(BBSocketReceiver.Message message) {
        // Creates a fresh receiver for the SOCKET_MSG_BB action, registers it on the host activity
        // and attaches the given listener. With no activity attached nothing is registered and the
        // field keeps its old value. Exceptions from registration are printed and swallowed.
        try {
            if (getActivity() != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.receiver.action.SOCKET_MSG_BB");
                BBbroadcastReceiver = new BBSocketReceiver();
                getActivity().registerReceiver(BBbroadcastReceiver, filter);
                BBbroadcastReceiver.setMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters when both the activity and a receiver exist, then clears the field so the next
     * initBroadcast_BB starts from null; if unregistering throws, the field is left as it was.
     */
    private void deleteBroadcast_BB() {
        try {
            if (getActivity() != null && BBbroadcastReceiver != null) {
                getActivity().unregisterReceiver(BBbroadcastReceiver);
            }
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A refresh is just the player request, whose success fills all three parts.
     */
    private void initData() {
        getPlayerList();
    }

    private void getPlayerList() {
        // On success the response is stored first, because each init method reads bbLiveImdlRes
        // rather than taking a parameter. A failure and an error both fall back to setAllNoData.
        Api.requestBBStatisticsPlayer(compId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes data) {
                bbLiveImdlRes = data;
                // Order: best players, then the selected side's table, then the team totals.
                initBest();
                initPlayerList();
                initTecStatistics();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                setAllNoData();
            }

            @Override
            public void onError() {
                setAllNoData();
            }
        });
    }

    /**
     * Switches the parts to no-data: the no-data text replaces the six total rows, the best-player
     * list shows one placeholder, and the player no-data text appears. The player lists keep any
     * rows they already hold.
     */
    private void setAllNoData() {
        setProgressVisibility(View.VISIBLE, View.GONE);
        mItems_mvp.clear();
        mItems_mvp.add("noData");
        adapter_mvp.notifyDataSetChanged();
        noDataPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * visibility1 goes to the no-data text and visibility2 to all six total rows; both callers
     * pass VISIBLE/GONE or GONE/VISIBLE.
     */
    private void setProgressVisibility(int visibility1, int visibility2) {
        noDataProgress.setVisibility(visibility1);
        layoutParentLanBan.setVisibility(visibility2);
        layoutParentZhuGong.setVisibility(visibility2);
        layoutParentQiangDuan.setVisibility(visibility2);
        layoutParentGaiMao.setVisibility(visibility2);
        layoutParentFanGui.setVisibility(visibility2);
        layoutParentZongShiWu.setVisibility(visibility2);
    }

    /**
     * The max is set before the progress, so the new value is not clamped to the bar's previous
     * max.
     */
    private void setHorizontalProgressBar(ProgressBar horizontalProgressBar, int currentNum, int maxNum) {
        horizontalProgressBar.setMax(maxNum);
        horizontalProgressBar.setProgress(currentNum);
    }

    /**
     * num1 is the away value and num2 the home value, as initTecStatistics passes them; the bar
     * shows one side's share of their sum. A home bar shows num2 and is red only when home leads.
     * An away bar shows num1 and is yellow when away leads or ties. Otherwise the bar is gray.
     * Example: away 20 and home 30 rebounds give an away bar at 20 of 50 in gray and a home bar at
     * 30 of 50 in red; 25 and 25 give a yellow away bar and a gray home bar. Both zero gives max 0
     * and progress 0.
     */
    private void setHorizontalProgressBar(ProgressBar horizontalProgressBar, int num1, int num2, boolean isHome) {
        if (isHome) {
            if (num2 > num1) {
                horizontalProgressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_red_left));
            } else {
                horizontalProgressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_left));
            }
            setHorizontalProgressBar(horizontalProgressBar, num2, num1 + num2);
        } else {
            if (num1 >= num2) {
                horizontalProgressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_yellow_right));
            } else {
                horizontalProgressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_right));
            }
            setHorizontalProgressBar(horizontalProgressBar, num1, num1 + num2);
        }
    }

    /**
     * Refills the best-player list from the response, or with a single "noData" row when that list
     * is empty, then redraws.
     */
    private void initBest() {
        //设置Mvp
        mItems_mvp.clear();
        if (Utils.isEmpty(bbLiveImdlRes.getData().getBestPlayers())) {
            mItems_mvp.add("noData");
        } else {
            mItems_mvp.addAll(bbLiveImdlRes.getData().getBestPlayers());
        }
        adapter_mvp.notifyDataSetChanged();
    }

    /**
     * Builds the selected side's table. The first player seeds nine maxima and the remaining
     * players raise them. Each row is then flagged 1 for every stat where it equals the maximum.
     * Finally a total row built from the side's TotalBean is appended.
     */
    private void initPlayerList() {
        //初始化数据
        List<BBLiveImdlRes.DataBean.PlayerStatistics> list = new ArrayList<>();
        playerStatisticsList.clear();
        BBLiveImdlRes.DataBean.PlayerStatistics playerStatistics_init;
        BBLiveImdlRes.DataBean.TotalBean totalBean;
        // bbLiveImdlRes is still null if a side is selected before the first response arrives. A
        // missing response leaves the previous rows in place; an empty side clears them.
        if (isHome) {
            if (bbLiveImdlRes == null) {
                noDataPlayer.setVisibility(View.VISIBLE);
                return;
            }
            if (Utils.isEmpty(bbLiveImdlRes.getData().getHomeList())) {
                noDataPlayer.setVisibility(View.VISIBLE);
                mItems_player_name.clear();
                mItems_player.clear();
                adapter_player_name.notifyDataSetChanged();
                adapter_player.notifyDataSetChanged();
                return;
            } else {
                // A side with players: row 0 seeds the maxima, and the side's TotalBean later
                // becomes the last row.
                playerStatistics_init = bbLiveImdlRes.getData().getHomeList().get(0);
                totalBean = bbLiveImdlRes.getData().getHomeTotal();
                playerStatisticsList.addAll(bbLiveImdlRes.getData().getHomeList());
            }
        } else {
            // Unlike the home branch, a null response on the away side also clears the rows on
            // screen.
            if (bbLiveImdlRes == null || Utils.isEmpty(bbLiveImdlRes.getData().getAwayList())) {
                noDataPlayer.setVisibility(View.VISIBLE);
                mItems_player_name.clear();
                mItems_player.clear();
                adapter_player_name.notifyDataSetChanged();
                adapter_player.notifyDataSetChanged();
                return;
            } else {
                playerStatistics_init = bbLiveImdlRes.getData().getAwayList().get(0);
                totalBean = bbLiveImdlRes.getData().getAwayTotal();
                playerStatisticsList.addAll(bbLiveImdlRes.getData().getAwayList());
            }
        }
        // Reached only with a response and at least one player on the selected side.
        noDataPlayer.setVisibility(View.GONE);
        list.add(playerStatistics_init);


        // The maxima start from the first player's values, so a side with one player gets every
        // flag set on that player.
        max_score = playerStatistics_init.getPoints();
        max_qianLanBan = playerStatistics_init.getOffensiveRebounds();
        max_houLanBan = playerStatistics_init.getDefensiveRebounds();
        max_zongLanBan = playerStatistics_init.getRebounds();
        max_zhuGong = playerStatistics_init.getAssists();
        max_qiangDuan = playerStatistics_init.getSteals();
        max_gaiMao = playerStatistics_init.getBlocks();
        max_shiWu = playerStatistics_init.getTurnovers();
        max_fanGui = playerStatistics_init.getPersonFoul();

        // Starts at 1 because row 0 is already in the list and served as the seed; each later row
        // is marked as a player row rather than a total.
        for (int i = 1; i < playerStatisticsList.size(); i++) {
            BBLiveImdlRes.DataBean.PlayerStatistics playerStatistics = playerStatisticsList.get(i);
            playerStatistics.setIsTotal(0);
            if (playerStatistics.getPoints() > max_score) {
                max_score = playerStatistics.getPoints();
            }
            if (playerStatistics.getOffensiveRebounds() > max_qianLanBan) {
                max_qianLanBan = playerStatistics.getOffensiveRebounds();
            }
            if (playerStatistics.getDefensiveRebounds() > max_houLanBan) {
                max_houLanBan = playerStatistics.getDefensiveRebounds();
            }
            if (playerStatistics.getRebounds() > max_zongLanBan) {
                max_zongLanBan = playerStatistics.getRebounds();
            }
            if (playerStatistics.getAssists() > max_zhuGong) {
                max_zhuGong = playerStatistics.getAssists();
            }
            if (playerStatistics.getSteals() > max_qiangDuan) {
                max_qiangDuan = playerStatistics.getSteals();
            }
            if (playerStatistics.getBlocks() > max_gaiMao) {
                max_gaiMao = playerStatistics.getBlocks();
            }
            if (playerStatistics.getTurnovers() > max_shiWu) {
                max_shiWu = playerStatistics.getTurnovers();
            }
            if (playerStatistics.getPersonFoul() > max_fanGui) {
                max_fanGui = playerStatistics.getPersonFoul();
            }
            list.add(playerStatistics);
        }
        // Comparing for equality with the maximum flags every tied player: points 12, 18 and 18
        // give max 18 and flag the second and third rows. The total row is appended after this
        // pass, so these flags are not set on it here.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPoints() == max_score) {
                list.get(i).setIsMax_score(1);
            } else {
                list.get(i).setIsMax_score(0);
            }
            if (list.get(i).getOffensiveRebounds() == max_qianLanBan) {
                list.get(i).setIsMax_qianLanBan(1);
            } else {
                list.get(i).setIsMax_qianLanBan(0);
            }
            if (list.get(i).getDefensiveRebounds() == max_houLanBan) {
                list.get(i).setIsMax_houLanBan(1);
            } else {
                list.get(i).setIsMax_houLanBan(0);
            }
            if (list.get(i).getRebounds() == max_zongLanBan) {
                list.get(i).setIsMax_zongLanBan(1);
            } else {
                list.get(i).setIsMax_zongLanBan(0);
            }
            if (list.get(i).getAssists() == max_zhuGong) {
                list.get(i).setIsMax_zhuGong(1);
            } else {
                list.get(i).setIsMax_zhuGong(0);
            }
            if (list.get(i).getSteals() == max_qiangDuan) {
                list.get(i).setIsMax_qiangDuan(1);
            } else {
                list.get(i).setIsMax_qiangDuan(0);
            }
            if (list.get(i).getBlocks() == max_gaiMao) {
                list.get(i).setIsMax_gaiMao(1);
            } else {
                list.get(i).setIsMax_gaiMao(0);
            }
            if (list.get(i).getTurnovers() == max_shiWu) {
                list.get(i).setIsMax_shiWu(1);
            } else {
                list.get(i).setIsMax_shiWu(0);
            }
            if (list.get(i).getPersonFoul() == max_fanGui) {
                list.get(i).setIsMax_fanGui(1);
            } else {
                list.get(i).setIsMax_fanGui(0);
            }
        }


        // The side totals are copied into a new PlayerStatistics so the total can use the same row
        // binders; isTotal 1 marks it as the total. Duration is not copied.
        int fieldGoalsScored = totalBean.getFieldGoalsScored();
        int fieldGoalsTotal = totalBean.getFieldGoalsTotal();
        int threePersenrtScored = totalBean.getThreePointsScored();
        int threePersenrtTotal = totalBean.getThreePointsTotal();
        int freeThrowsPersenrtScored = totalBean.getFreeThrowsScored();
        int freeThrowsPersentTotal = totalBean.getFreeThrowsTotal();
        int totalPoints = totalBean.getPoints();
        int totalOffensiveRebounds = totalBean.getOffensiveRebounds();
        int totalDefensiveRebounds = totalBean.getDefensiveRebounds();
        int totalRebounds = totalBean.getRebounds();
        int totalAssists = totalBean.getAssists();
        int totalSteals = totalBean.getSteals();
        int totalBlocks = totalBean.getBlocks();
        int totalTurnover = totalBean.getTurnovers();
        int totalPersonFoul = totalBean.getPersonFoul();

        BBLiveImdlRes.DataBean.PlayerStatistics playerStatistics_total = new BBLiveImdlRes.DataBean.PlayerStatistics();
        playerStatistics_total.setIsTotal(1);
        playerStatistics_total.setFieldGoalsScored(fieldGoalsScored);
        playerStatistics_total.setFieldGoalsTotal(fieldGoalsTotal);
        playerStatistics_total.setThreePointsScored(threePersenrtScored);
        playerStatistics_total.setThreePointsTotal(threePersenrtTotal);
        playerStatistics_total.setFreeThrowsScored(freeThrowsPersenrtScored);
        playerStatistics_total.setFreeThrowsTotal(freeThrowsPersentTotal);
        playerStatistics_total.setPoints(totalPoints);
        playerStatistics_total.setOffensiveRebounds(totalOffensiveRebounds);
        playerStatistics_total.setDefensiveRebounds(totalDefensiveRebounds);
        playerStatistics_total.setRebounds(totalRebounds);
        playerStatistics_total.setAssists(totalAssists);
        playerStatistics_total.setSteals(totalSteals);
        playerStatistics_total.setBlocks(totalBlocks);
        playerStatistics_total.setTurnovers(totalTurnover);
        playerStatistics_total.setPersonFoul(totalPersonFoul);
        // The total row is appended last in both lists, and setPlayer finds it at the final index
        // of the stats list.
        list.add(playerStatistics_total);

        //设置球员详细列表
        mItems_player_name.clear();
        mItems_player.clear();
        mItems_player_name.addAll(list);
        mItems_player.add("header");
        mItems_player.addAll(list);
        adapter_player_name.notifyDataSetChanged();
        adapter_player.notifyDataSetChanged();
    }

    /**
     * Records the side, keeps the radio buttons exclusive, and rebuilds only the player table; the
     * best players and team totals do not depend on the side.
     */
    private void setHomeBtn(boolean isHome) {
        this.isHome = isHome;
        homeBtn.setChecked(isHome);
        awayBtn.setChecked(!isHome);
        initPlayerList();
    }

    /**
     * Both radio buttons route here; any other id is ignored.
     */
    @OnClick({R.id.home_btn, R.id.away_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_btn:
                setHomeBtn(true);
                break;
            case R.id.away_btn:
                setHomeBtn(false);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the payload as BBEvent only to read its id and type, and drops events for other
     * matches. Only type 7 is handled, by setPlayer, which parses the same payload again as
     * BBPlayerBean.
     */
    private void socketRefresh(BBSocketEvent bbBaseEvent) {
        BBEvent bbEvent = JSON.parseObject(bbBaseEvent.getData(), BBEvent.class);
        // A non-numeric compId throws here, and onReceive catches it.
        int matchId = Integer.parseInt(compId);
        if (bbEvent.getId() != matchId) {
            return;
        }
        //更新数据
        switch (bbEvent.getType()) {
            case 7:
                setPlayer(bbBaseEvent);
                break;
            default:
                break;
        }
    }

    /**
     * Applies a live player update to the table now shown. Each player entry is an id plus a
     * '^'-separated stat string; the matching row is overwritten and redrawn. The selected side's
     * team string then overwrites the total row and the stored totals.
     */
    private void setPlayer(BBSocketEvent bbBaseEvent) {
        BBPlayerBean bbPlayerEvent = JSON.parseObject(bbBaseEvent.getData(), BBPlayerBean.class);
        String[][] player = bbPlayerEvent.getPlayer();
        String teamStat;
        // The team line follows isHome, so the total row it overwrites belongs to the side on
        // screen.
        if (isHome) {
            teamStat = bbPlayerEvent.getTeamStat().getHomeStats();
        } else {
            teamStat = bbPlayerEvent.getTeamStat().getAwayStats();
        }
        // Entries for players not in the current rows, such as the other side's players, match
        // nothing and change nothing.
        for (int i = 0; i < player.length; i++) {
            String playerId = player[i][0];
            String statString = player[i][1];
            // The caret is escaped because String.split takes a regular expression, in which ^ is
            // an anchor.
            String[] split = statString.split("\\^");
            // j starts at 1 to skip the "header" string at index 0, so every item cast here is a
            // PlayerStatistics row.
            for (int j = 1; j < mItems_player.size(); j++) {
                BBLiveImdlRes.DataBean.PlayerStatistics playerStatistics = (BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j);
                if (playerStatistics.getPlayerId() == Integer.parseInt(playerId)) {
                    // Field positions: 0 is duration, 1 to 3 are made-attempted pairs, 4 to 11 are
                    // single counts and 13 is points; 12 is not read. Index 14 (on court) and 16
                    // (substituted) are read only when the string is long enough.
                    String duration = split[0];
                    String scoringGoal = split[1];
                    String threePointsScoringGoal = split[2];
                    String freeThrowScoringGoal = split[3];
                    String offensiveRebound = split[4];
                    String defensiveRebound = split[5];
                    String aggregateRebound = split[6];
                    String assists = split[7];
                    String stealTheBall = split[8];
                    String blockTheShot = split[9];
                    String fumble = split[10];
                    String foul = split[11];
                    String points = split[13];
                    if (split.length >= 15) {
                        String isPlay = split[14];
                        //设置是否在场
                        ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setIsPlay(Integer.parseInt(isPlay));
                    }
                    if(split.length>=17) {
                        String isSubTitution = split[16];
                        //设置是否更换过
                        ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setIsSubstitute(Integer.parseInt(isSubTitution));
                    }
                    //设置球员统计
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setDuration(Integer.parseInt(duration));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setPoints(Integer.parseInt(points));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFieldGoalsScored(Integer.parseInt(scoringGoal.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFieldGoalsTotal(Integer.parseInt(scoringGoal.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setThreePointsScored(Integer.parseInt(threePointsScoringGoal.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setThreePointsTotal(Integer.parseInt(threePointsScoringGoal.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFreeThrowsScored(Integer.parseInt(freeThrowScoringGoal.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFreeThrowsTotal(Integer.parseInt(freeThrowScoringGoal.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setOffensiveRebounds(Integer.parseInt(offensiveRebound));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setDefensiveRebounds(Integer.parseInt(defensiveRebound));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setRebounds(Integer.parseInt(aggregateRebound));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setAssists(Integer.parseInt(assists));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setSteals(Integer.parseInt(stealTheBall));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setBlocks(Integer.parseInt(blockTheShot));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setTurnovers(Integer.parseInt(fumble));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setPersonFoul(Integer.parseInt(foul));
                    // Redraws only the changed row; the break stops at the first row with this id.
                    adapter_player.notifyItemChanged(j);
                    break;
                }
            }
        }
        // The team line uses the same field layout as a player line and is written into the total
        // row.
        if (StringUtils.isNotNull(teamStat)) {
            // A pair field such as "5-9" is later split on '-' into 5 made and 9 attempted.
            String[] split = teamStat.split("\\^");
            String duration = split[0];
            String scoringGoal = split[1];
            String threePointsScoringGoal = split[2];
            String freeThrowScoringGoal = split[3];
            String offensiveRebound = split[4];
            String defensiveRebound = split[5];
            String aggregateRebound = split[6];
            String assists = split[7];
            String stealTheBall = split[8];
            String blockTheShot = split[9];
            String fumble = split[10];
            String foul = split[11];
            String points = split[13];
            // Index of the total row, which initPlayerList appended last.
            int j = mItems_player.size() - 1;
            if (split.length >= 15) {
                String isPlay = split[14];
                //设置是否在场
                ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setIsPlay(Integer.parseInt(isPlay));
            }
            if(split.length>=17) {
                String isSubTitution = split[16];
                //设置是否更换过
                ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setIsSubstitute(Integer.parseInt(isSubTitution));
            }
            //设置球员统计
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setDuration(Integer.parseInt(duration));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setPoints(Integer.parseInt(points));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFieldGoalsScored(Integer.parseInt(scoringGoal.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFieldGoalsTotal(Integer.parseInt(scoringGoal.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setThreePointsScored(Integer.parseInt(threePointsScoringGoal.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setThreePointsTotal(Integer.parseInt(threePointsScoringGoal.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFreeThrowsScored(Integer.parseInt(freeThrowScoringGoal.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFreeThrowsTotal(Integer.parseInt(freeThrowScoringGoal.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setOffensiveRebounds(Integer.parseInt(offensiveRebound));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setDefensiveRebounds(Integer.parseInt(defensiveRebound));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setRebounds(Integer.parseInt(aggregateRebound));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setAssists(Integer.parseInt(assists));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setSteals(Integer.parseInt(stealTheBall));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setBlocks(Integer.parseInt(blockTheShot));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setTurnovers(Integer.parseInt(fumble));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setPersonFoul(Integer.parseInt(foul));
            adapter_player.notifyItemChanged(j);
            // Also writes these team values into bbLiveImdlRes, so a later initPlayerList, for
            // example after switching sides and back, builds its total row from the updated
            // numbers.
            refreshTecStatistics(scoringGoal, threePointsScoringGoal, aggregateRebound, assists, stealTheBall, blockTheShot, foul, fumble);
        }
    }

    /**
     * Updates the stored total of the side chosen by isHome: field goals and three-pointers from
     * made-attempted pairs, plus rebounds, assists, steals, blocks, fouls and turnovers. Free
     * throws, points and the split rebound counts in the stored total keep their fetched values.
     */
    private void refreshTecStatistics(String scoringGoal, String threePointsScoringGoal, String aggregateRebound, String assists, String stealTheBall,
                                      String blockTheShot, String foul, String fumble) {
        if (isHome) {
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsScored(Integer.parseInt(scoringGoal.split("-")[0]));
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsTotal(Integer.parseInt(scoringGoal.split("-")[1]));
            bbLiveImdlRes.getData().getHomeTotal().setThreePointsScored(Integer.parseInt(threePointsScoringGoal.split("-")[0]));
            bbLiveImdlRes.getData().getHomeTotal().setThreePointsTotal(Integer.parseInt(threePointsScoringGoal.split("-")[1]));
            bbLiveImdlRes.getData().getHomeTotal().setRebounds(Integer.parseInt(aggregateRebound));
            bbLiveImdlRes.getData().getHomeTotal().setAssists(Integer.parseInt(assists));
            bbLiveImdlRes.getData().getHomeTotal().setSteals(Integer.parseInt(stealTheBall));
            bbLiveImdlRes.getData().getHomeTotal().setBlocks(Integer.parseInt(blockTheShot));
            bbLiveImdlRes.getData().getHomeTotal().setPersonFoul(Integer.parseInt(foul));
            bbLiveImdlRes.getData().getHomeTotal().setTurnovers(Integer.parseInt(fumble));
        } else {
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsScored(Integer.parseInt(scoringGoal.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsTotal(Integer.parseInt(scoringGoal.split("-")[1]));
            bbLiveImdlRes.getData().getAwayTotal().setThreePointsScored(Integer.parseInt(threePointsScoringGoal.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setThreePointsTotal(Integer.parseInt(threePointsScoringGoal.split("-")[1]));
            bbLiveImdlRes.getData().getAwayTotal().setRebounds(Integer.parseInt(aggregateRebound));
            bbLiveImdlRes.getData().getAwayTotal().setAssists(Integer.parseInt(assists));
            bbLiveImdlRes.getData().getAwayTotal().setSteals(Integer.parseInt(stealTheBall));
            bbLiveImdlRes.getData().getAwayTotal().setBlocks(Integer.parseInt(blockTheShot));
            bbLiveImdlRes.getData().getAwayTotal().setPersonFoul(Integer.parseInt(foul));
            bbLiveImdlRes.getData().getAwayTotal().setTurnovers(Integer.parseInt(fumble));
        }
    }

    /**
     * Fills the team comparison. It first sets the team short names and logos. When an away total
     * exists it then sets six value pairs, away on the left and home on the right, and a pair of
     * bars for each stat.
     */
    private void initTecStatistics() {
        BBLiveImdlRes.DataBean.AwayBean awayBean = bbLiveImdlRes.getData().getAway();
        BBLiveImdlRes.DataBean.HomeBean homeBean = bbLiveImdlRes.getData().getHome();
        nameAwayTec.setText(homeBean.getShortNameZh());
        nameHomeTec.setText(awayBean.getShortNameZh());
        // Draws each logo on its name text view at 28dp, falling back to icon_team_default.
        ImageUtils.loadDrawableForTextView(homeBean.getLogo(), nameAwayTec, R.drawable.icon_team_default,
                ResourceUtils.dp2px(28.0F), 2);
        ImageUtils.loadDrawableForTextView(awayBean.getLogo(), nameHomeTec, R.drawable.icon_team_default,
                ResourceUtils.dp2px(28.0F), 0);
        BBLiveImdlRes.DataBean.TotalBean totalAwayBean = bbLiveImdlRes.getData().getAwayTotal();
        BBLiveImdlRes.DataBean.TotalBean totalHomeBean = bbLiveImdlRes.getData().getHomeTotal();
        // A missing away total shows the no-data text instead of the six rows.
        if (totalAwayBean == null) {
            setProgressVisibility(View.VISIBLE, View.GONE);
        } else {
            setProgressVisibility(View.GONE, View.VISIBLE);
            valLeftLanBan.setText(totalAwayBean.getRebounds() + "");
            valLeftZhuGong.setText(totalAwayBean.getAssists() + "");
            valLeftQiangDuan.setText(totalAwayBean.getSteals() + "");
            valLeftGaiMao.setText(totalAwayBean.getBlocks() + "");
            valLeftFanGui.setText(totalAwayBean.getPersonFoul() + "");
            valLeftTotalLoss.setText(totalAwayBean.getTurnovers() + "");
            valRightLanBan.setText(totalHomeBean.getRebounds() + "");
            valRightZhuGong.setText(totalHomeBean.getAssists() + "");
            valRightQiangDuan.setText(totalHomeBean.getSteals() + "");
            valRightGaiMao.setText(totalHomeBean.getBlocks() + "");
            valRightFanGui.setText(totalHomeBean.getPersonFoul() + "");
            valRightTotalLoss.setText(totalHomeBean.getTurnovers() + "");
            // For each stat the left bar is drawn as the away side (false) and the right bar as
            // the home side (true), both from the same two values.
            setHorizontalProgressBar(horizontalProgressBarLeftLanBan, totalAwayBean.getRebounds(), totalHomeBean.getRebounds(), false);
            setHorizontalProgressBar(horizontalProgressBarRightLanBan, totalAwayBean.getRebounds(), totalHomeBean.getRebounds(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftZhuGong, totalAwayBean.getAssists(), totalHomeBean.getAssists(), false);
            setHorizontalProgressBar(horizontalProgressBarRightZhuGong, totalAwayBean.getAssists(), totalHomeBean.getAssists(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftQiangDuan, totalAwayBean.getSteals(), totalHomeBean.getSteals(), false);
            setHorizontalProgressBar(horizontalProgressBarRightQiangDuan, totalAwayBean.getSteals(), totalHomeBean.getSteals(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftGaiMao, totalAwayBean.getBlocks(), totalHomeBean.getBlocks(), false);
            setHorizontalProgressBar(horizontalProgressBarRightGaiMao, totalAwayBean.getBlocks(), totalHomeBean.getBlocks(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftFanGui, totalAwayBean.getPersonFoul(), totalHomeBean.getPersonFoul(), false);
            setHorizontalProgressBar(horizontalProgressBarRightFanGui, totalAwayBean.getPersonFoul(), totalHomeBean.getPersonFoul(), true);
            setHorizontalProgressBar(horizontalProgressBarLeftTotalLoss, totalAwayBean.getTurnovers(), totalHomeBean.getTurnovers(), false);
            setHorizontalProgressBar(horizontalProgressBarRightTotalLoss, totalAwayBean.getTurnovers(), totalHomeBean.getTurnovers(), true);
        }
    }

    /*
     *    广播相关
     * */
    @Override
    public void onReceive(String msg) {
        // Any exception from parsing or applying a message, such as a malformed number or a short
        // stat string, is printed and swallowed, so one bad message does not stop later ones.
        try {
            /*
             * 屏蔽心跳包
             * */
            if ("1".equals(msg) || "0".equals(msg) || "BB WebSocket \u6536\u5230\u5fc3\u8df3\u5305\u54cd\u5e94\uff1a1".equals(msg) ||
                    "WebSocket \u5411\u540e\u7aef\u53d1\u9001\u5fc3\u8df3\u5305 0".equals(msg)) {
                return;
            }
            // Messages other than the four filtered literals are parsed as a BBSocketEvent and
            // passed to socketRefresh.
            BBSocketEvent bbBaseEvent = JSON.parseObject(msg, BBSocketEvent.class);
            socketRefresh(bbBaseEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_score_statistics_bb;
    }


}
