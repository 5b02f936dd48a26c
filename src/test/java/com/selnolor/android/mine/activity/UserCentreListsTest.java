package com.selnolor.android.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCentreListsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
    }

    @After
    public void tearDown() {
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /** Collections and browse history list what the user kept and read. */
    @Test
    public void collectionsAndHistory() {
        server.store().insert("collections", Map.of("userId", 1, "type", 3, "title", "收藏的头条", "pushTimeStr", "2026-12-01"));
        server.store().insert("browses", Map.of("userId", 1, "type", 3, "title", "看过的头条", "pushTimeStr", "2026-12-02", "pushTime", "2026-12-02 10:00:00"));

        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        MineTestSupport.waitShows(collections, "收藏的头条");
        MineBrowseActivity history = Robolectric.buildActivity(MineBrowseActivity.class).setup().get();
        MineTestSupport.waitShows(history, "看过的头条");
    }

    /** Follows and fans: the users the user follows and those who follow the user. */
    @Test
    public void followsAndFans() {
        server.store().insert("follows", Map.of("userId", 2, "targetId", 1, "type", 1));
        MyAttentionActivity attention = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        attention.findViewById(R.id.tv_mine_fans).performClick();
        MineTestSupport.waitShows(attention, "篮球老李");
    }

    /** Subscribed matches: a followed match is listed under its day. */
    @Test
    public void subscribedMatches() {
        server.store().insert("follows", Map.of("userId", 1, "targetId", 8101, "type", 2, "matchType", 1));
        MySubscribeActivity subscribed = Robolectric.buildActivity(MySubscribeActivity.class).setup().get();
        MineTestSupport.waitShows(subscribed, "阿森纳");
    }

    /** The message centre lists a system notice; feedback sent lands on the server as the user's. */
    @Test
    public void messagesAndFeedback() {
        server.store().insert("notices", Map.of("toUserId", 1, "category", 0, "title", "系统维护通知", "content", "今晚维护", "pushTimeStr", "2026-12-01", "read", 0));
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        MineTestSupport.all(messages.getWindow().getDecorView(), ViewPager.class).get(0).setCurrentItem(2);
        MineTestSupport.waitShows(messages, "系统维护通知");

        SuggestionActivity feedback = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_network)).setText("WiFi");
        ((EditText) feedback.findViewById(R.id.edit_brand)).setText("Pixel");
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("比分刷新慢");
        ((EditText) feedback.findViewById(R.id.edit_contact_method)).setText("wx123");
        feedback.findViewById(R.id.tv_commit).performClick();
        MineTestSupport.waitFor(feedback::isFinishing);
        JSONObject sent = server.store().first("notices", "category", 3);
        assertEquals("比分刷新慢", sent.getString("content"));
        assertEquals(1, sent.getIntValue("toUserId"));
    }
}
