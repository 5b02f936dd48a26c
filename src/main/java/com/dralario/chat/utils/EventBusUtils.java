/*
 * Wraps the default greenrobot EventBus so a subscriber is registered at most once and
 * unregistered only while registered; each call checks isRegistered before acting.
 */
package com.dralario.chat.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber with the default EventBus once.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
