package com.selnolor.android.score.basketball.chat.adapter;

import com.drakeet.multitype.MultiTypeAdapter;

/**
 * The list adapter of a group chat's messages (GMsg rows); ExpressionUtil announces each message
 * it adds.
 */
public class GroupChatMsgAdapter extends MultiTypeAdapter {
}
