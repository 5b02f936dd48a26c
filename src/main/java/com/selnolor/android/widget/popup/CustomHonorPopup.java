/*
 * Shows a centered popup with a team logo above a vertical list of honour entries. The data comes
 * in through the three-argument constructor and is only read in onCreate, once the popup's layout
 * exists. onCreate loads the logo, then gives the list to a MultiTypeAdapter that draws each
 * HonorsDTO with TeamHistoryViewBinder.
 */
package com.selnolor.android.widget.popup;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.data.entity.FBTeamOverviewModel;
import com.selnolor.android.data.team.adapter.TeamHistoryViewBinder;
import com.selnolor.android.utils.ImageUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class CustomHonorPopup extends CenterPopupView {

    private ImageView ivTeamLogo;
    private RecyclerView rvHonor;
    private Context context;
    private String logo;
    private List<FBTeamOverviewModel.HonorsDTO> list;
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    /**
     * Leaves context, logo and list unset, so only the three-argument constructor supplies what
     * onCreate shows.
     */
    public CustomHonorPopup(@NonNull Context context) {
        super(context);
    }

    public CustomHonorPopup(@NonNull Context context, String logo, List<FBTeamOverviewModel.HonorsDTO> list) {
        super(context);
        this.context = context;
        this.logo = logo;
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_history_honor;
    }

    @Override
    protected void onCreate() {
        // Must run before the lookups below, because the views come from the layout named in
        // getImplLayoutId.
        super.onCreate();
        ivTeamLogo = findViewById(R.id.iv_team_logo);
        rvHonor = findViewById(R.id.rv_honor);

        // The default team icon is passed along with the logo value for the image helper to use.
        ImageUtils.loadImage(ivTeamLogo, logo, R.drawable.icon_team_default);

        rvHonor.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        TeamHistoryViewBinder teamHistoryViewBinder = new TeamHistoryViewBinder();
        mAdapter.setItems(list);
        rvHonor.setAdapter(mAdapter);
        // MultiTypeAdapter picks a binder by item class, so only HonorsDTO items have a binder
        // here.
        mAdapter.register(FBTeamOverviewModel.HonorsDTO.class, teamHistoryViewBinder);

    }
}
