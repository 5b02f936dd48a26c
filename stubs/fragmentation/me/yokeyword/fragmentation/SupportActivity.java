/*
 * Stand-in for Fragmentation's SupportActivity, written for this app: an AppCompatActivity that loads
 * several root fragments into a container and switches between them, finds them by class, and passes
 * the back key to the shown fragment before handling it itself.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        if (!SupportTransactions.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /** The back key that no fragment took: closes the activity. */
    public void onBackPressedSupport() {
        ActivityCompat.finishAfterTransition(this);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportTransactions.loadMultipleRootFragment(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        SupportTransactions.showHideFragment(getSupportFragmentManager(), showFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportTransactions.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
