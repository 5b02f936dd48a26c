package com.selnolor.android.score.football.detail.indexnumber.fragment;

import android.os.Bundle;

/**
 * 欧赔: the European odds (win / draw / away win, type 1) by company, in the same table and company
 * history as the handicap and total-goals pages.
 */
public class FbZhiTab02Fragment extends FbZhiTab01Fragment {

    public static FbZhiTab02Fragment getInstance(String compId) {
        FbZhiTab02Fragment fragment = new FbZhiTab02Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putInt("EXTRA_TYPE", 1);
        fragment.setArguments(bundle);
        return fragment;
    }
}
