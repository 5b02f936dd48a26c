/*
 * An empty TextChatMessage subclass; its type alone tells it apart.
 */
package com.selnolor.android.live.entity;

public class UserShutUpMessage extends TextChatMessage {
}
