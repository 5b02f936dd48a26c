/*
 * Tests the 社区 feeds on the news home against the server that CommunityTestSupport starts. Covered
 * are 所有 with its hot-circle and chosen rows ahead of the posts, 精选, paging at 20 posts, recovery
 * from a failed page, and the login-gated 关注 feed. feed opens a tab and waits for posts. titles
 * reads post titles from a list, skipping rows that are not posts, and CircleTest reuses it. The
 * last test builds the standalone CommunityActivity instead of going through MainActivity.
 */
package com.selnolor.android.community;

import static com.selnolor.android.community.CommunityTestSupport.USER_1;
import static com.selnolor.android.community.CommunityTestSupport.fragment;
import static com.selnolor.android.community.CommunityTestSupport.items;
import static com.selnolor.android.community.CommunityTestSupport.itemsOf;
import static com.selnolor.android.community.CommunityTestSupport.launchMain;
import static com.selnolor.android.community.CommunityTestSupport.list;
import static com.selnolor.android.community.CommunityTestSupport.login;
import static com.selnolor.android.community.CommunityTestSupport.newsHome;
import static com.selnolor.android.community.CommunityTestSupport.scrollToEnd;
import static com.selnolor.android.community.CommunityTestSupport.row;
import static com.selnolor.android.community.CommunityTestSupport.settle;
import static com.selnolor.android.community.CommunityTestSupport.started;
import static com.selnolor.android.community.CommunityTestSupport.showTab;
import static com.selnolor.android.community.CommunityTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.FinePostBean;
import com.selnolor.android.community.entity.HotCircleRes;
import com.selnolor.android.community.entity.PostListRes;
import com.selnolor.android.community.subActivity.CircleMainActivity;
import com.selnolor.android.community.subActivity.CommentDetailActivity;
import com.selnolor.android.community.subFragment.CommunityAttentionFragment;
import com.selnolor.android.community.subFragment.CommunityInformationFragment;
import com.youqiu.statelayout.StateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The community feeds (news home → 社区): 所有, 精选 and 关注, from the server, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = CommunityTestSupport.startServer();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.finish(server);
    }

    /**
     * 所有 and 精选 are both CommunityInformationFragment, told apart by the BUNDLE_CHOSEN argument,
     * so any tab name other than 精选 selects the non-chosen one. Returns only after at least one
     * post row is shown.
     */
    static CommunityInformationFragment feed(ActivityController<MainActivity> main, String tab) {
        newsHome(main, "社区");
        CommunityFragment community = fragment(main.get(), CommunityFragment.class, f -> true);
        showTab(community, tab);
        boolean chosen = "精选".equals(tab);
        CommunityInformationFragment feed = fragment(main.get(), CommunityInformationFragment.class,
                f -> f.getArguments().getBoolean("BUNDLE_CHOSEN") == chosen);
        until("the " + tab + " posts", () -> !itemsOf(list(feed), PostListRes.DataBean.PostListBean.class).isEmpty());
        return feed;
    }

    /**
     * Only PostListBean rows are counted, so the hot-circle row and the chosen row at the top of
     * 所有 are left out.
     */
    static List<String> titles(RecyclerView list) {
        return itemsOf(list, PostListRes.DataBean.PostListBean.class).stream()
                .map(PostListRes.DataBean.PostListBean::getTitle).collect(Collectors.toList());
    }

    /** 所有: the hot circles, the chosen row, then every post, newest first; a hot circle opens its page, a chosen title its post. */
    @Test
    public void allFeedShowsHotCirclesChosenRowAndPosts() {
        ActivityController<MainActivity> main = launchMain();
        RecyclerView list = list(feed(main, "所有"));
        // Row 0 holds the hot circles, row 1 the array of chosen posts, and the posts follow.
        assertTrue(items(list).get(0) instanceof HotCircleRes);
        FinePostBean[] chosen = (FinePostBean[]) items(list).get(1);
        assertEquals("今晚湖人能赢吗？", chosen[0].getTitle());
        assertEquals(List.of("中超第十轮观赛感受", "周末英超前瞻", "今晚湖人能赢吗？"), titles(list));

        RecyclerView hot = row(list, o -> o instanceof HotCircleRes).findViewById(R.id.recyclerView_hot_circle);
        Circle first = (Circle) items(hot).get(0);
        // Comparing by identity picks exactly the first hot circle's row.
        row(hot, o -> o == first).performClick();
        Intent circle = started(main.get());
        assertEquals(CircleMainActivity.class.getName(), circle.getComponent().getClassName());
        // 0 is the default used when the extra is absent.
        assertEquals(first.getId(), circle.getIntExtra("extra_circle_id", 0));

        RecyclerView chosenRow = row(list, o -> o instanceof FinePostBean[]).findViewById(R.id.recycler_view);
        row(chosenRow, o -> true).performClick();
        Intent post = started(main.get());
        assertEquals(CommentDetailActivity.class.getName(), post.getComponent().getClassName());
        // The post travels as a string extra, so the test only checks that the title appears
        // inside it.
        assertTrue(post.getStringExtra("PostListBean").contains("今晚湖人能赢吗？"));
    }

    /** 精选 lists the chosen posts only. */
    @Test
    public void chosenFeedShowsOnlyChosenPosts() {
        assertEquals(List.of("今晚湖人能赢吗？"), titles(list(feed(launchMain(), "精选"))));
    }

    /** Scrolling to the end of a full page loads the next one (20 a page). */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // These 20 posts have pushTime values ahead of the seeded posts, so they fill the whole
        // first page.
        for (int i = 0; i < 20; i++) {
            Map<String, Object> post = new HashMap<>();
            post.put("userId", 2);
            post.put("title", "帖子" + i);
            post.put("circleId", 4);
            post.put("pushTime", 1_800_000_000_000L + i);
            server.store().insert("posts", post);
        }
        RecyclerView list = list(feed(launchMain(), "所有"));
        assertEquals(20, titles(list).size());
        scrollToEnd(list);
        // The next page brings the three seeded posts: 20 + 3 = 23, with the oldest seeded post
        // last, at index 22.
        until("the second page", () -> titles(list).size() == 23);
        assertEquals("今晚湖人能赢吗？", titles(list).get(22));
    }

    /** A next page that fails (the server unreachable) is asked for again on the next scroll, and the list stays shown. */
    @Test
    public void aFailedNextPageLoadsOnTheNextScroll() {
        addTwentyPosts();
        RecyclerView list = list(feed(launchMain(), "所有"));
        // With the server stopped, the next-page request made by this scroll fails.
        server.stop();
        scrollToEnd(list);
        // A fresh server starts without the 20 extra posts, so they are added again. This keeps
        // the first page on the server matching what the list already shows.
        server = CommunityTestSupport.startServer();
        addTwentyPosts();
        // Scrolling up first makes the following scrollToEnd a new scroll that reaches the end
        // again.
        list.scrollBy(0, -500);
        scrollToEnd(list);
        until("the second page", () -> titles(list).size() == 23);
        assertEquals("今晚湖人能赢吗？", titles(list).get(22));
    }

    private void addTwentyPosts() {
        for (int i = 0; i < 20; i++) {
            Map<String, Object> post = new HashMap<>();
            post.put("userId", 2);
            post.put("title", "帖子" + i);
            post.put("circleId", 4);
            post.put("pushTime", 1_800_000_000_000L + i);
            server.store().insert("posts", post);
        }
    }

    /** 关注 asks for a login first; logged in, it lists the posts of the users followed. */
    @Test
    public void followedFeedNeedsLoginThenListsFollowedUsersPosts() {
        ActivityController<MainActivity> main = launchMain();
        newsHome(main, "社区");
        CommunityFragment community = fragment(main.get(), CommunityFragment.class, f -> true);
        showTab(community, "关注");
        CommunityAttentionFragment followed = fragment(main.get(), CommunityAttentionFragment.class, f -> true);
        // While logged out, 关注 shows its error state, which serves as the login prompt.
        until("the login prompt", () -> followed.mStateLayout.getCurrentState() == StateLayout.STATE_ERROR);

        login(USER_1);
        Map<String, Object> follow = new HashMap<>();
        follow.put("userId", 1);
        // User 1 follows user 101 with type 1; the assertion below expects 周末英超前瞻 as the only post
        // in the feed.
        follow.put("targetId", 101);
        follow.put("type", 1);
        server.store().insert("follows", follow);
        // Leaving the tab and coming back makes it load again, now as a logged-in user.
        showTab(community, "所有");
        showTab(community, "关注");
        until("the followed posts", () -> !titles(list(followed)).isEmpty());
        assertEquals(List.of("周末英超前瞻"), titles(list(followed)));
    }

    /** 关注 opened twice before logging in still loads the followed posts once logged in. */
    @Test
    public void followedFeedLoadsAfterLoginWhenOpenedTwiceLoggedOut() {
        ActivityController<MainActivity> main = launchMain();
        newsHome(main, "社区");
        CommunityFragment community = fragment(main.get(), CommunityFragment.class, f -> true);
        // The tab is opened, left and reopened, all before the login below.
        showTab(community, "关注");
        showTab(community, "所有");
        showTab(community, "关注");
        CommunityAttentionFragment followed = fragment(main.get(), CommunityAttentionFragment.class, f -> true);
        until("the login prompt", () -> followed.mStateLayout.getCurrentState() == StateLayout.STATE_ERROR);

        login(USER_1);
        Map<String, Object> follow = new HashMap<>();
        follow.put("userId", 1);
        follow.put("targetId", 101);
        follow.put("type", 1);
        server.store().insert("follows", follow);
        showTab(community, "所有");
        showTab(community, "关注");
        until("the followed posts", () -> !titles(list(followed)).isEmpty());
        assertEquals(List.of("周末英超前瞻"), titles(list(followed)));
    }

    /** The community as its own screen (CommunityActivity, no caller in the app yet): the four tabs, opening on 精选; back closes it. */
    @Test
    public void communityScreenOpensOnChosen() {
        CommunityActivity screen = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        settle();
        // The screen's tab titles in order; the test expects it to open on 精选.
        assertArrayEquals(new String[]{"关注", "所有", "精选", "圈子"}, screen.getTabs());
        CommunityInformationFragment chosen = fragment(screen, CommunityInformationFragment.class,
                f -> f.getArguments().getBoolean("BUNDLE_CHOSEN"));
        until("the chosen posts", () -> !titles(list(chosen)).isEmpty());
        assertEquals(List.of("今晚湖人能赢吗？"), titles(list(chosen)));
        screen.findViewById(R.id.backBtn).performClick();
        // The back button finishes the activity.
        assertTrue(screen.isFinishing());
    }
}
