/*
 * Stand-in for Fragmentation's SupportFragment, written for this app: an androidx Fragment that calls
 * onSupportVisible()/onSupportInvisible() as it becomes visible to the user or stops being so (resume
 * and pause, show and hide, the pager's user-visible hint, its parent's visibility), and loads and
 * switches child root fragments.
 */
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;
    private boolean mSupportVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any FragmentActivity is accepted here, while the library's fragment throws when its
        // activity does not implement its ISupportActivity interface.
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).isSupportVisible() : parent.isVisible());
        dispatchSupportVisible(isResumed() && !isHidden() && getUserVisibleHint() && parentVisible);
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportTransactions.loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        SupportTransactions.showHideFragment(getChildFragmentManager(), showFragment);
    }
}
