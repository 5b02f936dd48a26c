package com.selnolor.android.score.select.fragment;

import com.selnolor.android.base.BaseFragment;

/**
 * A page of a league filter (SelectMainActivity, FbFilterRaceActivity): its host's select all,
 * invert and confirm buttons act on the page in view.
 */
public abstract class BaseSelectMainFragment extends BaseFragment {

    /** Select all, or, pressed again, none. */
    public abstract void setAllSelectState();

    /** Invert the ticks. */
    public abstract void setAllReverseState();

    /** Save the ticks as the filter and go back. */
    public abstract void onConfirmBtn();
}
