/*
 * Forwards an analytics event and its parameter map to Umeng's MobclickAgent under the given event
 * id.
 */
package com.selnolor.android.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengEventUtils {

    public static void pushEvent(Context context, String uuid, Map<String, Object> params) {
        MobclickAgent.onEventObject(context, uuid, params);
    }
}
