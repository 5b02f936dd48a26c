/*
 * Part of the stand-in for Fragmentation, written for this app: the fragment transactions that
 * SupportActivity and SupportFragment share. Fragments are added with their class name as tag.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

final class SupportTransactions {

    private SupportTransactions() {
    }

    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows the fragment and hides the other ISupportFragments of its manager. */
    static void showHideFragment(FragmentManager fm, ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        if (!fm.getFragments().contains(show)) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show(show);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != show && fragment instanceof ISupportFragment && !fragment.isHidden()) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    /** Offers the back key to the shown fragments, the last added first. */
    static boolean dispatchBackPressed(FragmentManager fm) {
        for (int i = fm.getFragments().size() - 1; i >= 0; i--) {
            Fragment fragment = fm.getFragments().get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && ((ISupportFragment) fragment).onBackPressedSupport()) {
                return true;
            }
        }
        return false;
    }
}
