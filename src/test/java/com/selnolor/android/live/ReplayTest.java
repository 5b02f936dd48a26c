/*
 * Checks the replay channel and the replay page against the server's seeded replays. The first
 * test reaches the live tab through newIntent, waits for all five channel tabs and moves the pager
 * to the fifth. It then lays out the replay list at a fixed size so its first rows have view
 * holders to read and tap. The second test builds ReplayDetailActivity directly with
 * extra_replay_id 8001 and checks the title, the order of the list's sections, and that tapping a
 * highlight marks it checked.
 */
package com.selnolor.android.live;

import static com.selnolor.android.live.LiveTestSupport.fragment;
import static com.selnolor.android.live.LiveTestSupport.items;
import static com.selnolor.android.live.LiveTestSupport.launchMain;
import static com.selnolor.android.live.LiveTestSupport.row;
import static com.selnolor.android.live.LiveTestSupport.settle;
import static com.selnolor.android.live.LiveTestSupport.started;
import static com.selnolor.android.live.LiveTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.live.entity.ReplayDetailRes;
import com.selnolor.android.live.subactivity.ReplayDetailActivity;
import com.selnolor.android.live.subfragment.ReplayChildFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** 精彩回播: the replay channel lists replays by day, newest first; a replay's page plays it and its highlights. */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        com.selnolor.android.live.LiveTestSupport.closeDialogs();
        server.stop();
    }

    /** The replay channel groups the replays under their day; a tap on one opens its page. */
    @Test
    public void replayChannelOpensAReplay() {
        ActivityController<MainActivity> main = launchMain();
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra(MainActivity.EXTRA_PAGE_NAME, MainActivity.PAGE_LIVE));
        LiveFragment live = fragment(main.get(), LiveFragment.class);
        // Exactly five tabs, because index 4, the replay channel, is selected next.
        until("the channel tabs", () -> live.getTabs() != null && live.getTabs().length == 5);
        ((ViewPager) live.getView().findViewById(R.id.viewPager)).setCurrentItem(4);
        settle();
        ReplayChildFragment all = fragment(main.get(), ReplayChildFragment.class);
        RecyclerView list = all.getView().findViewById(R.id.recycler_view);
        // At least five rows: two day headers and three replays, as the comment below lays out.
        until("the replays", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);

        // The list is measured and laid out at 1080x1920 so that findViewHolderForAdapterPosition
        // returns holders for the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // day 2026-12-14 (header, 8002 at 22:00, 8001 at 20:00), then 2026-12-13 (header, 8003)
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) header.findViewById(R.id.title_date)).getText().toString().startsWith("2026-12-14"));
        // Position 1 is the first replay under the newest day. That is the later one of that day,
        // 8002, not 8001.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = started(main.get());
        assertEquals(ReplayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8002, detail.getIntExtra("extra_replay_id", 0));
    }

    /** A replay's page: its highlights (tapping one checks it) and the other replays of its kind. */
    @Test
    public void replayPageShowsHighlights() {
        launchMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayDetailActivity.class).putExtra("extra_replay_id", 8001);
        ReplayDetailActivity page = Robolectric.buildActivity(ReplayDetailActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view_replay_detail);
        until("the replay", () -> !items(list).isEmpty());
        assertEquals("英超 曼城2-1热刺 全场回放", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        List<?> items = items(list);
        // The list mixes plain String headers with beans. Item 0 is the highlights header and item
        // 3 the related header, so items 1 and 2 are the two highlights and item 4 starts the
        // related replays.
        assertEquals("精彩集锦", items.get(0));
        assertEquals("相关推荐", items.get(3));
        assertEquals("西甲 马竞0-0塞维利亚 全场回放", ((ReplayDetailRes.DataBean.NewHighlightsBean) items.get(4)).getBackTitle());

        // The highlight at minute 80 is item 2, the one asserted as checked below.
        row(list, o -> o instanceof ReplayDetailRes.DataBean.HighlightsBean
                && "第80分钟 热刺扳回一球".equals(((ReplayDetailRes.DataBean.HighlightsBean) o).getTitle())).performClick();
        // items was read before the tap; the assertion reads the flag on the bean still held at
        // index 2.
        assertTrue(((ReplayDetailRes.DataBean.HighlightsBean) items.get(2)).isChecked());
    }
}
