package com.selnolor.android.live.viewbinder;

import com.selnolor.android.live.entity.Anchor;

/**
 * Taps on the hot-anchor strip: an anchor, its follow button, and "see more".
 */
public interface HotAnchorClickListener {

    void onItemClick(int position, Anchor anchor);

    void addAttention(int position, Anchor anchor);

    void onSeeMore();
}
