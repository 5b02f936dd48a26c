/*
 * Registers a YearReceiver for the SEASON_ID action and sends two broadcasts, one with seasonId
 * 2024 and one without the extra. It then runs the main looper and expects the listener to get
 * 2024 and then 0, so a missing extra reaches the listener as 0, in send order.
 */
package com.selnolor.android.socket.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class YearReceiverTest {

    @Test
    public void broadcastSeasonReachesListener() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> seasons = new ArrayList<>();
        YearReceiver receiver = new YearReceiver();
        receiver.setOnYearSelectedListener(seasons::add);
        context.registerReceiver(receiver, new IntentFilter("android.receiver.action.SEASON_ID"));

        context.sendBroadcast(new Intent("android.receiver.action.SEASON_ID").putExtra("seasonId", 2024));
        context.sendBroadcast(new Intent("android.receiver.action.SEASON_ID"));
        // Robolectric delivers these broadcasts through the main looper, so without idling it the
        // list would still be empty at the assert.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(2024, 0), seasons);
    }
}
