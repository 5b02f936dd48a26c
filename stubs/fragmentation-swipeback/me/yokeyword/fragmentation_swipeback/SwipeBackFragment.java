/*
 * Stand-in for Fragmentation's SwipeBackFragment, written for this app: a SupportFragment with the
 * swipe-back setting the app's BaseBackFragment makes (no view of the app's attaches to swipe-back).
 */
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    private float mParallaxOffset;

    /** How far the page underneath follows the swipe, as a share of the finger's distance. */
    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
    }
}
