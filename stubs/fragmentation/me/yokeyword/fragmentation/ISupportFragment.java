/*
 * Stand-in for Fragmentation's ISupportFragment, written for this app: a fragment that is told when it
 * becomes visible or invisible to the user and may take the back key.
 */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();

    /** @return true when the fragment took the back key. */
    boolean onBackPressedSupport();
}
