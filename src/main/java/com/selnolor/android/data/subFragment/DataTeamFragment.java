/*
 * Team statistics screen. The factory picks the football or basketball team subclass by the
 * entity's class and stores the entity in the arguments, and onCreate reads it into data. Apart
 * from the team layout, all behaviour comes from the shared player and team base.
 */
package com.selnolor.android.data.subFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.DataTab;
import com.selnolor.android.data.entity.FootBallDataTab;

public abstract class DataTeamFragment extends DataPlayerTeamFragment {

    public static <T extends DataTab> Fragment getInstance(T bean) {
        Fragment fragment;
        // Non-football entities, null included, get the basketball subclass.
        if (bean instanceof FootBallDataTab) {
            fragment = new FootballDataTeamFragment();
        } else {
            fragment = new BasketDataTeamFragment();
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
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_team;
    }


}
