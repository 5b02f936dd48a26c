/*
 * Exercises expert search against a StandInServer: the hot-expert list, a hot expert tapped as a
 * query, a typed keyword, the history that searches leave, and results loaded a page at a time.
 * search types into the box and fires the IME search action as the keyboard's search key would,
 * then settles. results reads the base list, which both the hot-expert tap and a typed search
 * fill.
 */
package com.selnolor.android.recommend;

import static com.selnolor.android.recommend.RecommendTestSupport.all;
import static com.selnolor.android.recommend.RecommendTestSupport.names;
import static com.selnolor.android.recommend.RecommendTestSupport.row;
import static com.selnolor.android.recommend.RecommendTestSupport.scrollToEnd;
import static com.selnolor.android.recommend.RecommendTestSupport.settle;
import static com.selnolor.android.recommend.RecommendTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.recommend.activity.ExpertSearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Expert search (ExpertSearchActivity): hot experts, keyword, history and pages. */
@RunWith(RobolectricTestRunner.class)
public class ExpertSearchTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        RecommendTestSupport.freshStart();
        RecommendTestSupport.startApp();
    }

    @After
    public void tearDown() {
        RecommendTestSupport.freshStart();
        server.stop();
    }

    /**
     * Builds and sets up the activity, then settles so that work posted during creation has run
     * before the caller reads any views.
     */
    private static ExpertSearchActivity open() {
        ExpertSearchActivity activity = Robolectric.buildActivity(ExpertSearchActivity.class).setup().get();
        settle();
        return activity;
    }

    private static RecyclerView results(ExpertSearchActivity activity) {
        return activity.findViewById(R.id.recyclerView_base);
    }

    private static void search(ExpertSearchActivity activity, String keyword) {
        EditText box = activity.findViewById(R.id.edit_search);
        box.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH triggers the box's editor action handling, as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The hot experts show; a keyword lists the experts whose name holds it and goes into the history. */
    @Test
    public void hotExpertsKeywordAndHistory() {
        ExpertSearchActivity activity = open();
        RecyclerView hot = activity.findViewById(R.id.recycler_view_hot_search);
        until("the hot experts", () -> hot.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("足坛老炮", "绿茵神算", "篮板王"), ((MultiTypeAdapter) hot.getAdapter()).getItems());

        // Tapping the 篮板王 cell searches for that name. That is why it shows as the only result and
        // goes into the history.
        row(hot, o -> "篮板王".equals(o)).performClick();
        until("the hot expert's result", () -> names(results(activity)).equals(Arrays.asList("篮板王")));

        search(activity, "老");
        until("the results", () -> names(results(activity)).equals(Arrays.asList("足坛老炮")));
        TagFlowLayout history = activity.findViewById(R.id.flow_layout);
        // The history lists the newest query first: 老 was searched after 篮板王, so it comes before
        // it.
        assertEquals(Arrays.asList("老", "篮板王"), all(history, TextView.class).stream()
                .map(view -> view.getText().toString()).collect(Collectors.toList()));
    }

    /** Ten results make a page; scrolling to the end loads the next one. */
    @Test
    public void resultsComeAPageAtATime() {
        // Twelve experts, userIds 400 to 411, named 测试专家0 to 测试专家11, are stored before the
        // activity opens, so a single search for 测试 finds all of them.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> expert = new HashMap<>();
            expert.put("userId", 400 + i);
            expert.put("type", 1);
            expert.put("name", "测试专家" + i);
            expert.put("level", 1);
            expert.put("expertType", 1);
            server.store().insert("experts", expert);
        }
        ExpertSearchActivity activity = open();
        search(activity, "测试");
        // A page holds ten results, so the first load stops at 10 of 12. Scrolling to the end
        // appends the remaining 2, which puts the twelfth, 测试专家11, at index 11.
        until("the first page", () -> names(results(activity)).size() == 10);

        scrollToEnd(results(activity));
        until("the second page", () -> names(results(activity)).size() == 12);
        assertEquals("测试专家11", names(results(activity)).get(11));
    }
}
