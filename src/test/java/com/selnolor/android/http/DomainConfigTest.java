/*
 * Checks that, with a StandInServer running, both BaseRequest and HttpUtils reach the hosts named
 * by the domain config. setUp sets key_can_init_app and clears the IP header of both clients
 * before each test. The menu is fetched twice: once by launching WelcomeActivity, with MenuUtil
 * switches read back, and once directly through HttpUtils. tearDown closes open dialogs before
 * stopping the server.
 */
package com.selnolor.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.activity.main.WelcomeActivity;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.SharedPreferencesUtil;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DomainConfigTest {
    /**
     * One server per test, started in setUp.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // A later launch with no hosts set yet: the addresses still name the placeholder hosts.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putBoolean("key_can_init_app", true);
        BaseRequest.setIpHeader("");
        HttpUtils.setIpHeader("");
    }

    @After
    public void tearDown() {
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /**
     * The hosts the domain config names serve BaseRequest (the menu WelcomeActivity asks for, whose
     * switches MenuUtil then follows) and HttpUtils alike.
     */
    @Test
    public void configHostsServeBothClientsAndTheMenu() {
        // Switching football off in the server's menu gives a value the test can only see if the
        // menu really came from this server.
        server.store().object("menu").put("football", 0);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Basket on with football off shows the menu WelcomeActivity asked for was loaded and
        // applied by MenuUtil.
        MineTestSupport.waitFor(() -> MenuUtil.displayBasket() && !MenuUtil.displayFootball());
        assertTrue(MenuUtil.displayLive());

        // A one-element array lets the callback lambda store the reply string.
        String[] reply = new String[1];
        HttpUtils.get(HttpConst.ADDRESS_MENU, new HashMap<>(), result -> reply[0] = result);
        MineTestSupport.waitFor(() -> reply[0] != null);
        assertEquals(200, JSON.parseObject(reply[0]).getIntValue("code"));
        // The same football value of 0 arrives through HttpUtils.
        assertEquals(0, JSON.parseObject(reply[0]).getJSONObject("data").getIntValue("football"));
    }
}
