/*
 * Player statistics screen for one league tab. The factory picks the football or basketball
 * subclass from the entity's class and passes the entity in the arguments. onCreate reads it back
 * into data, and initViews registers a binder for player detail rows on top of the category strip
 * set up by the parent.
 */
package com.selnolor.android.data.subFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.data.adapter.DataPlayerDetailViewBinder;
import com.selnolor.android.data.entity.DataPlayerDetail;
import com.selnolor.android.data.entity.DataTab;
import com.selnolor.android.data.entity.FootBallDataTab;

public abstract class DataPlayerFragment extends DataPlayerTeamFragment {

    public static <T extends DataTab> Fragment getInstance(T bean) {
        Fragment fragment;
        // Any entity that is not a football tab, null included, gets the basketball subclass.
        if (bean instanceof FootBallDataTab) {
            fragment = new FootBallDataPlayerFragment();
        } else {
            fragment = new BasketDataPlayerFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable("extra_bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = (DataTab) getArguments().getParcelable("extra_bean");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter.register(DataPlayerDetail.class, new DataPlayerDetailViewBinder());

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_player;
    }
}
