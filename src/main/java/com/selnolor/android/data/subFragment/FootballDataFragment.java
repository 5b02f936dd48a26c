/*
 * Football data page whose tabs are typed by FootBallDataTab; tapping the channel view opens
 * DataSelectActivity from the hosting activity.
 */
package com.selnolor.android.data.subFragment;

import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.data.entity.FootBallDataTab;
import com.selnolor.android.data.select.main.DataSelectActivity;

public class FootballDataFragment extends DataFragment<FootBallDataTab> {

    @OnClick(R.id.channel)
    void onViewClicked() {
        DataSelectActivity.startActivity(getActivity());
    }
}
