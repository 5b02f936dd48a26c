/*
 * Shows a player's match list as a vertical list, fetched by player id and season scope. A caller
 * passes both to setParamsData, which starts the request. The callback replaces the contents of
 * mItems, the same list that initViews hands to the multi-type adapter, and then refreshes the
 * adapter. The adapter and the list are created with the fragment rather than in initViews, so a
 * response that arrives before the views exist still fills mItems, which initViews then attaches.
 * A failure or network error empties the list and shows a centered toast.
 */
package com.selnolor.android.data.player.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.data.entity.BBPlayerMatchModel;
import com.selnolor.android.data.entity.BBPlayerMatchResponse;
import com.selnolor.android.data.player.adapter.BBPlayerMatchViewBinder;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BBPlayerMatchFragment extends BaseFragment {
    @BindView(R.id.rv_match_data)
    RecyclerView rvMatchData;

    /**
     * Raw list shared with mAdapter by reference; every update changes it in place rather than
     * replacing it, so the adapter always sees the current rows.
     */
    private List mItems = new ArrayList<>();
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    public BBPlayerMatchFragment() {
        // Required empty public constructor
    }

    public void setParamsData(Integer playerId, Integer seasonScope) {
        getBBPlayerMatchData(playerId, seasonScope);
    }

    private void getBBPlayerMatchData(Integer playerId, Integer seasonScope) {
        Api.requestBBPlayerMatch(playerId, seasonScope, new RequestCallback<BBPlayerMatchResponse>() {
            @Override
            public void onSucceed(BBPlayerMatchResponse data) {
                if (!mItems.isEmpty()) {
                    mItems.clear();
                }
                // A null response or an empty data list leaves the list cleared, so the view shows
                // no rows rather than the previous player's or scope's rows.
                if (data != null && !data.getData().isEmpty()) {
                    mItems.addAll(data.getData());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                mItems.clear();
                mAdapter.notifyDataSetChanged();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                mItems.clear();
                mAdapter.notifyDataSetChanged();
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    @Override
    protected void initViews() {
        rvMatchData.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter keeps this same list object, which is why the callbacks only clear and
        // refill mItems and never assign a new list.
        mAdapter.setItems(mItems);
        rvMatchData.setAdapter(mAdapter);
        BBPlayerMatchViewBinder bbPlayerMatchViewBinder = new BBPlayerMatchViewBinder();
        // Each BBPlayerMatchModel from the response is drawn by this binder.
        mAdapter.register(BBPlayerMatchModel.class, bbPlayerMatchViewBinder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bb_player_match;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }
}
