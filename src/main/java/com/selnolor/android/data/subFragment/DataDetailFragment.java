/*
 * Base for the list pages inside a data tab. getInstance maps a page type and the tab's sport to a
 * concrete fragment and stores the tab in its arguments. onCreate reads the tab back and starts
 * seasonId at the tab's current season. The parent page later calls setSeasonId, and subclasses
 * reload in onSeasonIdChanged.
 */
package com.selnolor.android.data.subFragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.base.BaseRecyclerViewFragment;
import com.selnolor.android.data.entity.DataTab;
import com.selnolor.android.data.entity.FootBallDataTab;
import com.selnolor.android.data.main.BBTabDataChildDetailIntegralFragment;
import com.selnolor.android.data.main.BBTabDataChildDetailProcessFragment;
import com.selnolor.android.data.main.FBTabDataChildDetailProcessFragment;
import com.selnolor.android.data.main.TabDataChildDetailIntegralFragment;

public abstract class DataDetailFragment<T extends DataTab> extends BaseRecyclerViewFragment {
    protected static final String EXTRA_BEAN = "extra_bean";

    /**
     * Page type codes for getInstance; the basketball child page adds its pages in this same
     * order.
     */
    public static final int TYPE_LEADER_BOARD = 0;
    public static final int TYPE_PLAYER = 1;
    public static final int TYPE_TEAM = 2;
    public static final int TYPE_SCHEDULE = 3;


    public static <T extends DataTab> Fragment getInstance(T data, int type) {
        boolean isFootBall = data instanceof FootBallDataTab;
        Fragment fragment;
        switch (type) {
            case TYPE_LEADER_BOARD:
                if (isFootBall) {
                    fragment = new TabDataChildDetailIntegralFragment();
                } else {
                    fragment = new BBTabDataChildDetailIntegralFragment();
                }
                break;
            // Player and team pages come from their own factories. Any arguments those factories
            // set are then replaced by the bundle below, which holds only the tab.
            case TYPE_PLAYER:
                fragment = DataPlayerFragment.getInstance(data);
                break;
            case TYPE_TEAM:
                fragment = DataTeamFragment.getInstance(data);
                break;
            case TYPE_SCHEDULE:
            // Any unknown type falls through to the schedule page.
            default:
                if (isFootBall) {
                    fragment = new FBTabDataChildDetailProcessFragment();
                } else {
                    fragment = new BBTabDataChildDetailProcessFragment();
                }
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_BEAN, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected T data;
    protected int seasonId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable(EXTRA_BEAN);
            // Arguments must carry the tab. The season starts at the tab's current one until the
            // parent pushes another.
            seasonId = data.getCurSeasonId();
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * parent 切换年份的时候 会下发
     */
    public void setSeasonId(int seasonId) {
        Log.w(TAG, "setSeasonId,seasonId " + this.seasonId+"::"+seasonId+" 年份切换:");
        // A repeated id is ignored, so the parent can push to every child without reloading pages
        // already showing that season.
        if (this.seasonId != seasonId) {
            this.seasonId = seasonId;
            Log.w(TAG, "onSeasonIdChanged 年份切换:");
            onSeasonIdChanged();
        }
    }

    protected abstract void onSeasonIdChanged();
}
