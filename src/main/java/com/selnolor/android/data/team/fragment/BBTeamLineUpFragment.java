/*
 * Shows a basketball team's player line-up in a vertical list and opens a player's detail screen
 * when a row is tapped. A host calls setTeamSeasonId or updateLineUp with team and season ids.
 * Both go through getBBTeamLineUpInfo, which fetches the players and refills the shared mItems
 * list that the adapter displays. A sequence counter lets only the most recent request's callback
 * touch the list, the state layout and the loading indicator. initViews must run before any
 * response arrives, because it wires mItems into the adapter and registers the row binder.
 */
package com.selnolor.android.data.team.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.entity.BBTeamLineUpModel;
import com.selnolor.android.data.entity.BBTeamLineUpResponse;
import com.selnolor.android.data.entity.CustomParams;
import com.selnolor.android.data.player.activity.PlayerDetailActivity;
import com.selnolor.android.data.team.adapter.BBTeamPlayerLineUpViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ToastUtils;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BBTeamLineUpFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout_recycler_view)
    StateLinearLayout mStateLayout;

    /**
     * Backing list handed to the adapter in initViews; it is cleared and refilled in place, so the
     * adapter keeps holding the same list.
     */
    private List mItems = new ArrayList();
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    /**
     * Saved by setTeamSeasonId and passed to the player detail screen on a row click; it stays
     * null until that method has been called.
     */
    private Integer leagueId;
    /**
     * Incremented once per request; a callback whose captured value no longer matches this field
     * belongs to a superseded request.
     */
    private int mRequestSeq;

    public static BBTeamLineUpFragment getInstance(int teamId, String liveDate) {
        BBTeamLineUpFragment fragment = new BBTeamLineUpFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("year", liveDate);

        fragment.setArguments(bundle);

        return fragment;
    }

    public void setTeamSeasonId(Integer teamId, Integer seasonId, Integer leagueId) {
        this.leagueId = leagueId;
        getBBTeamLineUpInfo(teamId, seasonId);
    }

    private void getBBTeamLineUpInfo(Integer teamId, Integer seasonId) {
        // Example: one request gets seq 1 and another then starts with seq 2; if the first answer
        // arrives late, 1 != 2 and it is dropped, so an older season cannot overwrite a newer one.
        final int seq = ++mRequestSeq;
        Api.requestBBTeamPlayer(teamId, seasonId, new RequestCallback<BBTeamLineUpResponse>() {
            @Override
            public void onSucceed(BBTeamLineUpResponse object) {
                if (seq != mRequestSeq) return;
                dismissLoading();
                // Old rows are cleared even when the response is null, so a null response ends in
                // the empty state.
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                if (null != object) {
                    if (!object.getData().isEmpty()) {
                        mItems.addAll(object.getData());
                    }
                }
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int i, String message) {
                if (seq != mRequestSeq) return;
                dismissLoading();
                // On failure, rows from an earlier success stay visible; the empty state appears
                // only if nothing has been loaded.
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                }
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                if (seq != mRequestSeq) return;
                dismissLoading();
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                }
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_team_line_up;
    }

    @Override
    protected void initViews() {
        BusUtils.register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter holds mItems itself, so later notifyDataSetChanged calls pick up in-place
        // changes to that list.
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        BBTeamPlayerLineUpViewBinder binder = new BBTeamPlayerLineUpViewBinder();
        mAdapter.register(BBTeamLineUpModel.class, binder);
        binder.setOnItemClickListener(new BBTeamPlayerLineUpViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(BBTeamLineUpModel item) {
                PlayerDetailActivity.startActivity(getContext(), item.getPlayerId(), 2, leagueId, item.getTeamId());
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    public void updateLineUp(CustomParams params) {
        // Unlike setTeamSeasonId, this path shows the loading indicator, which the latest
        // request's callback dismisses. The season id arrives as a string, and parseInt throws
        // NumberFormatException if it is not a plain integer.
        showLoading(getContext());
        getBBTeamLineUpInfo(params.getTeamId(), Integer.parseInt(params.getSeasonId()));
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews, so the bus no longer holds this fragment after it
        // is destroyed.
        BusUtils.unregister(this);
    }
}
