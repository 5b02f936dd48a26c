/*
 * Shows the best-statistics ranking for one league season and switches between a team ranking and
 * a player ranking. initTeamData fills the left list (rvDataName) with statistic titles for the
 * current flag. Tapping a title sets the request codes and the header labels, then calls
 * requestBestTeamData or requestBestPlayerData. Each successful response replaces dataItems in the
 * right list (rvDataInfo). The two buttons switch flag, return the selection to the first title
 * and fetch again, and every request sends the leagueId and seasonId that initViews reads from the
 * arguments.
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

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.entity.FBBestDataModel;
import com.selnolor.android.data.entity.FBBestPlayerDataResponse;
import com.selnolor.android.data.entity.FBBestTeamDataResponse;
import com.selnolor.android.data.player.activity.PlayerDetailActivity;
import com.selnolor.android.data.select.adapter.FBBestDataViewBinder;
import com.selnolor.android.data.select.adapter.FBBestRightViewBinder;
import com.selnolor.android.data.team.activity.TeamDetailActivity;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FBLeagueBestFragment extends BaseFragment {

    /**
     * Argument keys written by getInstance and read back in initViews.
     */
    private static final String EXTRA_LEAGUE_ID = "extra_league_id";
    private static final String EXTRA_CUR_SEASON_ID = "extra_cur_season_id";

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
     * Code sent to requestBestTeam for the selected title; it starts at 1 to match the first
     * title, 进球, which is what onLazyLoad fetches.
     */
    private int teamStateType = 1;
    /**
     * Code sent to requestBestPlayer; it is kept apart from teamStateType because the same title
     * maps to different codes, for example 射门 gives 4 for teams and 5 for players.
     */
    private int stateType = 1;
    private MultiTypeAdapter rightDataAdapter = new MultiTypeAdapter();
    /**
     * Item list held by rightDataAdapter. It is untyped because MultiTypeAdapter accepts items of
     * any registered class; here it only ever holds the String titles copied from teamData.
     */
    private List rightDataItems = new ArrayList<>();
    /**
     * Titles for the current mode, rebuilt from scratch by initTeamData.
     */
    private List<String> teamData = new ArrayList<>();
    /**
     * Item list held by dataAdapter; a successful response clears it and refills it in place.
     */
    private List dataItems = new ArrayList<>();
    private MultiTypeAdapter dataAdapter = new MultiTypeAdapter();
    private List<FBBestDataModel> dataList = new ArrayList<>();
    private FBBestRightViewBinder rightViewBinder;
    private FBBestDataViewBinder dataViewBinder;

    private int leagueId;
    private int seasonId;
    /**
     * Decides which title list is built, which request runs and which detail screen a row opens.
     */
    private int flag = 1;//足球赛事：1球队 2球员

    /**
     * Puts both ids into the arguments Bundle so Android restores them when it recreates the
     * fragment; initViews depends on them being there.
     */
    public static FBLeagueBestFragment getInstance(int leagueId, int curSeasonId) {
        FBLeagueBestFragment fragment = new FBLeagueBestFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_LEAGUE_ID, leagueId);
        args.putInt(EXTRA_CUR_SEASON_ID, curSeasonId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * First load always shows the team ranking, because flag starts at 1. The loading indicator
     * shown here is dismissed by the request callbacks.
     */
    @Override
    protected void onLazyLoad() {
        showLoading(getContext());

        initTeamData();
        requestBestTeamData();
    }

    /**
     * Left empty, so later resumes keep the rows from the last fetch without refetching.
     */
    @Override
    protected void onSecondResume() {

    }

    /**
     * Rebuilds the title list for the current flag. Both lists are cleared first so that switching
     * modes repeatedly does not stack titles. The team list has 11 titles and the player list has
     * 10. Each title must match a case label in the click handler exactly, because clicks dispatch
     * on the text.
     */
    private void initTeamData() {
        if (!teamData.isEmpty()) {
            teamData.clear();
        }
        if (!rightDataItems.isEmpty()) {
            rightDataItems.clear();
        }
        if (flag == 1) {
            teamData.add("进球");
            teamData.add("红黄牌");
            teamData.add("点球");
            teamData.add("射门");
            teamData.add("传中");
            teamData.add("失球");
            teamData.add("助攻");
            teamData.add("成功传球");
            teamData.add("拦截");
            teamData.add("抢断");
            teamData.add("犯规");
        } else {
            teamData.add("进球");
            teamData.add("助攻");
            teamData.add("红黄牌");
            teamData.add("点球");
            teamData.add("射门");
            teamData.add("传球");
            teamData.add("解围");
            teamData.add("拦截");
            teamData.add("过人");
            teamData.add("犯规");
        }
        // Copies into the list the adapter actually holds; notifyDataSetChanged then redraws the
        // titles.
        rightDataItems.addAll(teamData);
        rightDataAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_league_best;
    }

    @Override
    protected void initViews() {
        // Requires creation through getInstance; otherwise getArguments() returns null and this
        // line throws.
        leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
        seasonId = getArguments().getInt(EXTRA_CUR_SEASON_ID);

        rightViewBinder = new FBBestRightViewBinder();
        rvDataName.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter keeps these same list objects, so later in-place clear/add calls show up
        // after a notify.
        rightDataAdapter.setItems(rightDataItems);
        rvDataName.setAdapter(rightDataAdapter);
        // Registers String items so that every title is drawn by rightViewBinder.
        rightDataAdapter.register(String.class, rightViewBinder);

        dataViewBinder = new FBBestDataViewBinder();
        rvDataInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataAdapter.setItems(dataItems);
        rvDataInfo.setAdapter(dataAdapter);
        dataAdapter.register(FBBestDataModel.class, dataViewBinder);

        // Dispatches on the tapped title's text. It sets the request code(s) and the header column
        // labels, then fetches for the current mode. Example: tapping 射门 sets stateType 5 and
        // teamStateType 4, shows all three columns (射门, 射正, 成功率) and, with flag 1, calls
        // requestBestTeamData with 4. A title that matches no case leaves the codes unchanged but
        // still triggers a request.
        rightViewBinder.setOnItemClickListener(new FBBestRightViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                switch (title) {
                    case "进球":
                        teamStateType = 1;
                        stateType = 1;
                        if (flag == 1) {
                            tvOneBar.setText("进球");
                            tvTwoBar.setText("点球");
                            tvOneBar.setVisibility(View.VISIBLE);
                            tvTwoBar.setVisibility(View.VISIBLE);
                            tvThreeBar.setVisibility(View.GONE);
                        } else {
                            tvOneBar.setText("进球");
                            tvTwoBar.setText("点球");
                            tvOneBar.setVisibility(View.VISIBLE);
                            tvTwoBar.setVisibility(View.VISIBLE);
                            tvThreeBar.setVisibility(View.GONE);
                        }
                        break;
                    // The player ranking has a second column for this title, so it is shown again
                    // only when flag is 2.
                    case "助攻":
                        teamStateType = 6;
                        stateType = 2;
                        tvOneBar.setText("助攻");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        if (flag == 2) {
                            tvTwoBar.setText("关键传球");
                            tvTwoBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "红黄牌":
                        teamStateType = 13;
                        stateType = 3;
                        tvOneBar.setText("黄牌");
                        tvTwoBar.setText("红牌");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "点球":
                        stateType = 7;
                        teamStateType = 2;
                        tvOneBar.setText("点球");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "射门":
                        stateType = 5;
                        teamStateType = 4;
                        tvOneBar.setText("射门");
                        tvTwoBar.setText("射正");
                        tvThreeBar.setText("成功率");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    // Team-only titles change teamStateType alone; stateType keeps whatever value
                    // it held before.
                    case "传中":
                        teamStateType = 14;
                        tvOneBar.setText("传中");
                        tvTwoBar.setText("成功");
                        tvThreeBar.setText("成功率");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "失球":
                        teamStateType = 3;
                        tvOneBar.setText("失球");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "成功传球":
                        teamStateType = 7;
                        tvOneBar.setText("成功传球");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    // This title appears in both lists, so both codes are set.
                    case "拦截":
                        teamStateType = 8;
                        stateType = 14;
                        tvOneBar.setText("拦截");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "抢断":
                        teamStateType = 9;
                        tvOneBar.setText("抢断");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    case "犯规":
                        teamStateType = 10;
                        stateType = 15;
                        tvOneBar.setText("犯规");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                    // Player-only titles change stateType alone.
                    case "传球":
                        stateType = 10;
                        tvOneBar.setText("传球");
                        tvTwoBar.setText("成功");
                        tvThreeBar.setText("成功率");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "过人":
                        stateType = 8;
                        tvOneBar.setText("过人");
                        tvTwoBar.setText("成功");
                        tvThreeBar.setText("成功率");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.VISIBLE);
                        tvThreeBar.setVisibility(View.VISIBLE);
                        break;
                    case "解围":
                        stateType = 13;
                        tvOneBar.setText("解围");
                        tvOneBar.setVisibility(View.VISIBLE);
                        tvTwoBar.setVisibility(View.GONE);
                        tvThreeBar.setVisibility(View.GONE);
                        break;
                }
                // Fetches with the code that was just set, choosing the endpoint by mode.
                if (flag == 1) {
                    requestBestTeamData();
                } else {
                    requestBestPlayerData();
                }
            }
        });

        // A row opens the team or player detail screen, chosen by the same flag that chose the
        // request that produced the row.
        dataViewBinder.setOnItemClickListener(new FBBestDataViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(FBBestDataModel model) {
                if (flag == 1) {
                    TeamDetailActivity.startActivity(getContext(), leagueId, 1, seasonId, model.getTeamId());
                } else {
                    PlayerDetailActivity.startActivity(getContext(), model.getPlayerId(), 1, leagueId, model.getTeamId());
                }
            }
        });
    }

    /**
     * Switches to team mode. It highlights this button and greys the other, resets teamStateType
     * to 1, and sets the headers to match the first title, 进球. It then rebuilds the titles and
     * refetches. stateType is left untouched here because btnPlayer resets it before any player
     * request.
     */
    @OnClick(R.id.btn_team)
    public void btnTeam() {
        btnTeam.setTextColor(ResourceUtils.getColorById(R.color.white));
        btnTeam.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
        btnPlayer.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        btnPlayer.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
        flag = 1;
        teamStateType = 1;
        // Passes the mode to the row binder, which must agree with the data about to load.
        dataViewBinder.setFlag(1);
        // Points the title binder back to position 0, the first title, matching the code and
        // headers reset in this method.
        rightViewBinder.setPosition(0);
        tvOneBar.setText("进球");
        tvTwoBar.setText("点球");
        tvOneBar.setVisibility(View.VISIBLE);
        tvTwoBar.setVisibility(View.VISIBLE);
        tvThreeBar.setVisibility(View.GONE);

        // initTeamData's notifyDataSetChanged also redraws the titles with the new position.
        initTeamData();
        requestBestTeamData();
    }

    /**
     * Player-mode counterpart of btnTeam. It resets stateType to 1 and fetches the player ranking.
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
        tvOneBar.setText("进球");
        tvTwoBar.setText("点球");
        tvOneBar.setVisibility(View.VISIBLE);
        tvTwoBar.setVisibility(View.VISIBLE);
        tvThreeBar.setVisibility(View.GONE);

        initTeamData();
        requestBestPlayerData();
    }

    /**
     * Loads the player ranking for stateType. A success replaces all rows and notifies in both the
     * empty and non-empty branches, so stale rows never stay under an empty-state view.
     */
    private void requestBestPlayerData() {
        Api.requestBestPlayer(leagueId, seasonId, stateType, new RequestCallback<FBBestPlayerDataResponse>() {
            @Override
            public void onSucceed(FBBestPlayerDataResponse response) {
                dismissLoading();
                // After the view is destroyed the bound fields are null (see unbind), so nothing
                // is touched.
                if (isViewDestroyed) {
                    return;
                }
                if (!dataItems.isEmpty()) {
                    dataItems.clear();
                }
                // The null check short-circuits, so getStats() is only called on a non-null
                // response.
                if (response == null || response.getStats().isEmpty()) {
                    mStateLinearLayout.showEmpty();
                } else {
                    mStateLinearLayout.showContent();
                    dataItems.addAll(response.getStats());
                }
                dataAdapter.notifyDataSetChanged();
            }

            // A failure only shows a toast; the rows from the previous fetch stay on screen.
            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(message);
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
     * Team counterpart of requestBestPlayerData. It sends teamStateType and reads rows from
     * getData() instead of getStats().
     */
    private void requestBestTeamData() {
        Api.requestBestTeam(leagueId, seasonId, teamStateType, new RequestCallback<FBBestTeamDataResponse>() {
            @Override
            public void onSucceed(FBBestTeamDataResponse response) {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                if (!dataItems.isEmpty()) {
                    dataItems.clear();
                }
                if (response == null || response.getData().isEmpty()) {
                    mStateLinearLayout.showEmpty();
                } else {
                    mStateLinearLayout.showContent();
                    dataItems.addAll(response.getData());
                }
                dataAdapter.notifyDataSetChanged();
            }

            // As with players, a failure keeps the previous rows and shows only the server
            // message.
            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                ToastUtils.showCenter(message);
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
}
