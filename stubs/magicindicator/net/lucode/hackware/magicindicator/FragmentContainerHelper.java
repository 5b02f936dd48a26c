/*
 * Stand-in for MagicIndicator's FragmentContainerHelper, written for this app: for tabs that switch
 * content without a ViewPager, it moves the attached indicators to the page the app selects.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
