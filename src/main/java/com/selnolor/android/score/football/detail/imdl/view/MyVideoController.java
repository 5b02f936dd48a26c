package com.selnolor.android.score.football.detail.imdl.view;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * The match video's controller: the standard controls, plus the address being played and whether
 * it is being cast to a TV (MatchDetailActivity.tvScreenSuccess), which a cast needs.
 */
public class MyVideoController extends StandardVideoController {

    private String mUrl;
    private boolean mTvScreenState;

    public MyVideoController(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTvScreenState(boolean tvScreenState) {
        mTvScreenState = tvScreenState;
    }

    public boolean isTvScreenState() {
        return mTvScreenState;
    }
}
