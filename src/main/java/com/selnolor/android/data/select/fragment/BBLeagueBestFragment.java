/*
 * Shows a basketball league's ranking table in two modes, team (flag 1) and player (flag 2),
 * chosen by two buttons. The left list holds category labels that initTeamData rebuilds for the
 * current mode. Tapping a label sets a category code, adjusts the column headers and requests that
 * ranking for the current mode. Responses from Api.requestBBBestTeam or Api.requestBBBestPlayer
 * replace dataItems, which backs the right list, and switch the state layout between empty and
 * content. leagueId and seasonId are read from the arguments bundle in initViews, so getInstance
 * must create the fragment; updateSeasonId or updateNewSeasonId can change seasonId later.
 */
package com.selnolor.android.data.select.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.entity.BBBestDataModel;
import com.selnolor.android.data.entity.BBBestDataResponse;
import com.selnolor.android.data.player.activity.PlayerDetailActivity;
import com.selnolor.android.data.select.adapter.BBBestDataViewBinder;
import com.selnolor.android.data.select.adapter.FBBestRightViewBinder;
import com.selnolor.android.data.team.activity.TeamDetailActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 篮球联赛数据榜界面
 */
public class BBLeagueBestFragment extends BaseFragment {

    @BindView(R.id.rv_data_name)
    RecyclerView rvDataName;
    @BindView(R.id.rv_data_info)
    RecyclerView rvDataInfo;
    @BindView(R.id.btn_team)
    Button btnTeam;
    @BindView(R.id.btn_player)
    Button btnPlayer;
    @BindView(R.id.tv_one_col_bar)
    TextView tvOneBar;
    @BindView(R.id.tv_two_col_bar)
    TextView tvTwoBar;
    @BindView(R.id.tv_three_col_bar)
    TextView tvThreeBar;
    @BindView(R.id.state_layout_recycler_view)
    StateLinearLayout mStateLinearLayout;

    /**
     * Binder for the label list; its click listener and its selected position decide which
     * category is loaded.
     */
    private FBBestRightViewBinder rightViewBinder;
    /**
     * Binder for ranking rows; setFlag tells it whether the rows are teams or players.
     */
    private BBBestDataViewBinder dataViewBinder;

    private int leagueId; //联赛Id
    private int seasonId; //赛季id
    /**
     * Category code sent with the team ranking request; it starts at 1 and is reset to 1 when team
     * mode is chosen.
     */
    private int teamStateType = 1; //球队数据榜-类型
    /**
     * Category code sent with the player ranking request; it starts at 1 and is reset to 1 when
     * player mode is chosen.
     */
    private int stateType = 1; //球员数据榜-类型
    /**
     * Only 1 and 2 are ever assigned, and every check treats any value other than 1 as player
     * mode.
     */
    private int flag = 1; //状态标识  1:球队 2：球员
    /**
     * Label set for the current mode; it is cleared and refilled in place, then copied into
     * rightDataItems.
     */
    private List<String> teamData = new ArrayList<>();
    private MultiTypeAdapter rightDataAdapter = new MultiTypeAdapter();
    /**
     * The same list object is handed to the label adapter in initViews, so clearing and refilling
     * it in place changes what the list shows.
     */
    private List rightDataItems = new ArrayList();
    private MultiTypeAdapter dataAdapter = new MultiTypeAdapter();
    /**
     * The same list object is handed to the ranking adapter; both request callbacks clear and
     * refill it in place.
     */
    private List dataItems = new ArrayList();


    /**
     * The bundle keys must match the ones read in initViews; a fragment built with the plain
     * constructor has no arguments, and getArguments() returns null there.
     */
    public static BBLeagueBestFragment getInstance(int leagueId, int seasonId) {
        BBLeagueBestFragment fragment = new BBLeagueBestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("seasonId", seasonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_league_best;
    }

    @Override
    protected void onLazyLoad() {
        // The loading indicator is dismissed in the request callbacks.
        showLoading(getContext());
        // Labels are built before the first request, so the left list fills while the ranking is
        // still loading.
        initTeamData();
        requestBestTeamData();
    }

    /**
     * 初始化字段
     */
    private void initTeamData() {
        // Both lists are cleared first, so a mode switch replaces the labels instead of appending
        // a second set.
        if (!teamData.isEmpty()) {
            teamData.clear();
        }
        if (!rightDataItems.isEmpty()) {
            rightDataItems.clear();
        }

        // Each mode has 11 labels. The team set includes 失分, and the player set drops 失分 and adds
        // 出场时间, matching the cases that set only the team code or only the player code.
        if (flag == 1) {
            teamData.add("得分");
            teamData.add("失分");
            teamData.add("投篮");
            teamData.add("三分");
            teamData.add("罚球");
            teamData.add("篮板");
            teamData.add("助攻");
            teamData.add("盖帽");
            teamData.add("抢断");
            teamData.add("失误");
            teamData.add("犯规");
        } else {
            teamData.add("得分");
            teamData.add("投篮");
            teamData.add("三分");
            teamData.add("罚球");
            teamData.add("篮板");
            teamData.add("助攻");
            teamData.add("盖帽");
            teamData.add("抢断");
            teamData.add("失误");
            teamData.add("犯规");
            teamData.add("出场时间");
        }
        // notifyDataSetChanged redraws the whole label list, because the list was replaced rather
        // than edited item by item.
        rightDataItems.addAll(teamData);
        rightDataAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        BusUtils.register(this);
        // This must run before any request, since both requests send leagueId and seasonId.
        leagueId = getArguments().getInt("leagueId");
        seasonId = getArguments().getInt("seasonId");
        rightViewBinder = new FBBestRightViewBinder();
        rvDataName.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // setItems is called only here; later updates change these field lists in place.
        rightDataAdapter.setItems(rightDataItems);
        rvDataName.setAdapter(rightDataAdapter);
        // Every String in rightDataItems is drawn by rightViewBinder.
        rightDataAdapter.register(String.class, rightViewBinder);

        dataViewBinder = new BBBestDataViewBinder();
        rvDataInfo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataAdapter.setItems(dataItems);
        rvDataInfo.setAdapter(dataAdapter);
        // Only BBBestDataModel items have a registered binder in the ranking list.
        dataAdapter.register(BBBestDataModel.class, dataViewBinder);

        dataViewBinder.setOnItemClickListener(new BBBestDataViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(BBBestDataModel dataModel) {
                if (flag == 1) {
                    TeamDetailActivity.startActivity(getContext(), leagueId, 2, seasonId, dataModel.getTeamId());
                }
            }
        });

        rightViewBinder.setOnItemClickListener(new FBBestRightViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, String content) {
                // Each label sets the team code and the player code for its category and picks the
                // header layout. Shooting categories show three columns (出手, 命中, 命中%), and the
                // rest show one 场均 column. For example, tapping 投篮 in player mode sets stateType
                // to 7 and requests the player ranking with 7.
                switch (content) {
                    case "得分":
                        teamStateType = 1;
                        stateType = 1;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "投篮":
                        teamStateType = 10;
                        stateType = 7;
                        tvOneBar.setText("出手");
                        tvTwoBar.setText("命中");
                        tvThreeBar.setText("命中%");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "三分":
                        teamStateType = 13;
                        stateType = 8;
                        tvOneBar.setText("出手");
                        tvTwoBar.setText("命中");
                        tvThreeBar.setText("命中%");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "罚球":
                        teamStateType = 16;
                        stateType = 9;
                        tvOneBar.setText("出手");
                        tvTwoBar.setText("命中");
                        tvThreeBar.setText("命中%");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "篮板":
                        teamStateType = 3;
                        stateType = 2;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "助攻":
                        teamStateType = 6;
                        stateType = 3;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "盖帽":
                        teamStateType = 8;
                        stateType = 5;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "抢断":
                        teamStateType = 7;
                        stateType = 4;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "犯规":
                        teamStateType = 9;
                        stateType = 6;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "失误":
                        teamStateType = 19;
                        stateType = 11;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    // Only the team code changes here, because 失分 appears only in the team label
                    // set.
                    case "失分":
                        teamStateType = 2;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    // Only the player code changes here, because 出场时间 appears only in the player
                    // label set.
                    case "出场时间":
                        stateType = 13;
                        tvOneBar.setText("场均");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    // An unmatched label keeps the previous codes and headers, so the request
                    // below reloads the current category.
                    default:
                        break;
                }
                // The request follows the current mode, so the same label loads either teams or
                // players.
                if (flag == 1) {
                    requestBestTeamData();
                } else {
                    requestBestPlayerData();
                }
            }
        });

        // Team rows open team detail with the row's own season id instead of the field; player
        // rows open player detail with the row's player id and team id.
        dataViewBinder.setOnItemClickListener(new BBBestDataViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(BBBestDataModel dataModel) {
                if (flag == 1) {
                    TeamDetailActivity.startActivity(getContext(), leagueId, 2, dataModel.getSeasonId(), dataModel.getTeamId());
                } else {
                    PlayerDetailActivity.startActivity(getContext(), dataModel.getPlayerId(), 2, leagueId, dataModel.getTeamId());
                }
            }
        });
    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * Switches to team mode. It restyles the buttons, resets the team code and the label selection
     * to the first entry, and shows a single 场均 column, then rebuilds the labels and reloads.
     * stateType is left as it was here.
     */
    @OnClick(R.id.btn_team)
    public void btnTeam() {
        btnTeam.setTextColor(ResourceUtils.getColorById(R.color.white));
        btnTeam.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
        btnPlayer.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnPlayer.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
        // flag must be set before initTeamData, which chooses the label set from it.
        flag = 1;
        teamStateType = 1;
        dataViewBinder.setFlag(1);
        rightViewBinder.setPosition(0);
        tvOneBar.setText("场均");
        tvOneBar.setVisibility(View.VISIBLE);
        tvTwoBar.setVisibility(View.GONE);
        tvThreeBar.setVisibility(View.GONE);
        initTeamData();
        requestBestTeamData();
    }

    /**
     * Mirror of btnTeam for player mode: it resets stateType to 1 and loads the player ranking.
     */
    @OnClick(R.id.btn_player)
    public void btnPlayer() {
        btnTeam.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnTeam.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
        btnPlayer.setTextColor(ResourceUtils.getColorById(R.color.white));
        btnPlayer.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
        flag = 2;
        stateType = 1;
        dataViewBinder.setFlag(2);
        rightViewBinder.setPosition(0);
        tvOneBar.setText("场均");
        tvOneBar.setVisibility(View.VISIBLE);
        tvTwoBar.setVisibility(View.GONE);
        tvThreeBar.setVisibility(View.GONE);
        initTeamData();
        requestBestPlayerData();
    }

    /**
     * 篮球赛事-球员数据榜
     */
    private void requestBestPlayerData() {
        Api.requestBBBestPlayer(leagueId, seasonId, stateType, new RequestCallback<BBBestDataResponse>() {
            @Override
            public void onSucceed(BBBestDataResponse bbBestDataResponse) {
                dismissLoading();
                // Returns before touching views once they are destroyed; the loading indicator was
                // already dismissed on the line above.
                if (isViewDestroyed) {
                    return;
                }

                if (!dataItems.isEmpty()) {
                    dataItems.clear();
                }
                // A null response or an empty data list shows the empty state. dataItems was
                // already cleared, so the table has no rows in that case.
                if (bbBestDataResponse == null || bbBestDataResponse.getData().isEmpty()) {
                    mStateLinearLayout.showEmpty();
                } else {
                    mStateLinearLayout.showContent();
                    dataItems.addAll(bbBestDataResponse.getData());
                }
                // Called in both branches, so old rows disappear even when the result is empty.
                dataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the previous rows stay in dataItems, and only a toast with the server
                // message is shown.
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * 篮球赛事-球队数据榜
     */
    private void requestBestTeamData() {
        // Same flow as requestBestPlayerData, but it sends teamStateType to the team endpoint.
        Api.requestBBBestTeam(leagueId, seasonId, teamStateType, new RequestCallback<BBBestDataResponse>() {
            @Override
            public void onSucceed(BBBestDataResponse bbBestDataResponse) {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                if (!dataItems.isEmpty()) {
                    dataItems.clear();
                }
                if (bbBestDataResponse == null || bbBestDataResponse.getData().isEmpty()) {
                    mStateLinearLayout.showEmpty();
                } else {
                    mStateLinearLayout.showContent();
                    dataItems.addAll(bbBestDataResponse.getData());
                }
                dataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Changes only the season used by later requests; unlike updateNewSeasonId, it triggers no
     * reload.
     */
    public void updateSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * 切换赛季,刷新数据
     *
     * @param newSeasonId 新赛季id
     */
    public void updateNewSeasonId(int newSeasonId) {
        // Both requests fill the same table, so only the selected side is requested.
        seasonId = newSeasonId;
        if (flag == 1) {
            requestBestTeamData();
        } else {
            requestBestPlayerData();
        }
    }

    /**
     * Pairs with the BusUtils.register call in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

}
