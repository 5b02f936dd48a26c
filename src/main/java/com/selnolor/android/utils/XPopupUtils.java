package com.selnolor.android.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.selnolor.android.data.entity.FBTeamOverviewModel;
import com.selnolor.android.widget.popup.CustomHonorPopup;

import java.util.List;

/**
 * The app's XPopup popups.
 */
public class XPopupUtils {

    /**
     * The honours of a team, under its logo, in a centred popup.
     */
    public static void showHonorList(Context context, String teamLogo, List<FBTeamOverviewModel.HonorsDTO> honorList) {
        new XPopup.Builder(context)
                .asCustom(new CustomHonorPopup(context, teamLogo, honorList))
                .show();
    }
}
