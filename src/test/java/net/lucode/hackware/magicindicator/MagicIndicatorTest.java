package net.lucode.hackware.magicindicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagicIndicatorTest {

    private static final String[] TABS = {"赛程", "赛果", "关注"};

    @Test
    public void tappingATabSwitchesThePagerAndMarksTheTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(TABS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Wired as the app's tab screens (BaseTabActivity) wire it.
        MagicIndicator indicator = new MagicIndicator(activity);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(TABS[index]);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(Color.RED);
                title.setOnClickListener(v -> pager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                return line;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        SimplePagerTitleView first = findTitle(navigator, "赛程");
        SimplePagerTitleView second = findTitle(navigator, "赛果");
        assertEquals(Color.RED, first.getCurrentTextColor());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.RED, second.getCurrentTextColor());
        assertEquals(Color.GRAY, first.getCurrentTextColor());
    }

    private static SimplePagerTitleView findTitle(View view, String text) {
        if (view instanceof SimplePagerTitleView && text.contentEquals(((TextView) view).getText())) {
            return (SimplePagerTitleView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SimplePagerTitleView found = findTitle(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
