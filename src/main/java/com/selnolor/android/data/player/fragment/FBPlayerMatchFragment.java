/*
 * Shows a player's per-league match statistics: a horizontal row of league entries above a
 * vertical list of stat rows, each backed by a MultiTypeAdapter over a raw list held in this
 * fragment. Loading starts when setMatchYearValue stores a year and fetches the leagues; a
 * successful league response then triggers the stats request, and tapping a league entry stores
 * its id and fetches stats again. The stats request always reads the playerId, leagueId and year
 * fields, so setMatchPlayerId has to be called before setMatchYearValue. The views must be bound
 * before a league response arrives, since its success path uses mStateLayout.
 */
package com.selnolor.android.data.player.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.entity.FBPlayerLeagueModel;
import com.selnolor.android.data.entity.FBPlayerLeagueResponse;
import com.selnolor.android.data.entity.FBPlayerMatchStatsModel;
import com.selnolor.android.data.entity.FBPlayerMatchStatsResponse;
import com.selnolor.android.data.player.adapter.FBPlayerMatchViewBinder;
import com.selnolor.android.data.player.adapter.PlayerMatchHeaderViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ToastUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FBPlayerMatchFragment extends BaseFragment {

    @BindView(R.id.state_layout)
    StateLinearLayout mStateLayout;
    @BindView(R.id.rv_player_match_header)
    RecyclerView rvMatchHeader;
    @BindView(R.id.rv_match_data)
    RecyclerView rvMatchData;

    /**
     * Defaults used by the requests until the setters or a header click replace them; leagueId 0
     * matches the id of the synthetic first header entry.
     */
    private Integer playerId = 0;
    private Integer leagueId = 0;
    private String year = "";
    /**
     * Shared with mHeaderAdapter through setItems in initViews, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List mHeaderItems = new ArrayList();

    private MultiTypeAdapter mHeaderAdapter = new MultiTypeAdapter();

    /**
     * Same arrangement as the header list: mMatchAdapter reads this list directly.
     */
    private List mMatchItems = new ArrayList();
    private MultiTypeAdapter mMatchAdapter = new MultiTypeAdapter();

    /**
     * The year argument and the year field hold the same value when called from setMatchYearValue,
     * which assigns the field first. On success the header is rebuilt and getMatchInfo runs with
     * whatever leagueId is current; on failure or error only a toast appears and no stats request
     * is made.
     */
    private void getLeagueData(String year) {
        Api.requestFBPlayerLeague(playerId,
                year,
                new RequestCallback<FBPlayerLeagueResponse>() {
                    @Override
                    public void onSucceed(FBPlayerLeagueResponse response) {
                        if (!mHeaderItems.isEmpty()) {
                            mHeaderItems.clear();
                        }

                        // A non-empty response puts a synthetic entry with id 0 first, followed by
                        // the returned leagues, e.g. two leagues give three header items; a null
                        // or empty response switches the state layout to its empty view instead.
                        if (response != null && !response.getData().isEmpty()) {
                            FBPlayerLeagueModel model = new FBPlayerLeagueModel();
                            model.setLeagueName("全部");
                            model.setId(0);
                            mHeaderItems.add(model);
                            mHeaderItems.addAll(response.getData());
                            mStateLayout.showContent();
                        } else {
                            mStateLayout.showEmpty();
                        }

                        mHeaderAdapter.notifyDataSetChanged();

                        getMatchInfo();

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ToastUtils.showCenter(message);
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter(R.string.net_request_error);
                    }
                });
    }


    /**
     * No request happens here; in this class data loading starts only from setMatchYearValue and
     * from header clicks.
     */
    @Override
    protected void onLazyLoad() {

    }


    /**
     * Requests stats using the current playerId, leagueId and year fields. On failure or error the
     * list is cleared and a message is shown.
     */
    private void getMatchInfo() {
        Api.requestFBPlayerMatchStats(playerId,
                leagueId,
                year,
                new RequestCallback<FBPlayerMatchStatsResponse>() {
                    @Override
                    public void onSucceed(FBPlayerMatchStatsResponse response) {
                        if (!mMatchItems.isEmpty()) {
                            mMatchItems.clear();
                        }
                        // The list was already cleared above, so a null or empty response leaves
                        // the stats list empty.
                        if (response != null && !response.getData().isEmpty()) {
                            mMatchItems.addAll(response.getData());
                        }
                        mMatchAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        mMatchItems.clear();
                        mMatchAdapter.notifyDataSetChanged();
                        ToastUtils.showCenter(message);
                    }

                    @Override
                    public void onError() {
                        mMatchItems.clear();
                        mMatchAdapter.notifyDataSetChanged();
                        ToastUtils.showCenter(R.string.net_request_error);
                    }
                });
    }

    @Override
    protected void onSecondResume() {

    }

    public void setMatchPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    /**
     * Stores the year before fetching so the later getMatchInfo call sees the same year; leagueId
     * is left as it was.
     */
    public void setMatchYearValue(String year) {
        this.year = year;
        getLeagueData(year);
    }

    @Override
    protected void initViews() {

        rvMatchHeader.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false));
        mHeaderAdapter.setItems(mHeaderItems);
        rvMatchHeader.setAdapter(mHeaderAdapter);
        PlayerMatchHeaderViewBinder headerViewBinder = new PlayerMatchHeaderViewBinder();
        // Each header item is a FBPlayerLeagueModel, including the synthetic id-0 entry, so one
        // binder covers the whole row.
        mHeaderAdapter.register(FBPlayerLeagueModel.class, headerViewBinder);

        rvMatchData.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        mMatchAdapter.setItems(mMatchItems);
        rvMatchData.setAdapter(mMatchAdapter);
        FBPlayerMatchViewBinder dataViewBinder = new FBPlayerMatchViewBinder();
        mMatchAdapter.register(FBPlayerMatchStatsModel.class, dataViewBinder);

        // A tap changes only leagueId; the header list and year stay, and only the stats list is
        // requested again.
        headerViewBinder.setOnItemClickListener(new PlayerMatchHeaderViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(FBPlayerLeagueModel item) {
                leagueId = item.getId();
                getMatchInfo();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fb_player_match;
    }
}
