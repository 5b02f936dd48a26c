/*
 * Integer codes for two group-info actions: dissolving a group (1) and quitting it (2).
 */
package com.selnolor.android.group.constant;

public class GroupInfoActionConst {

    /**
     * 群解散
     */
    public static final int ACTION_BREAK = 1;
    /**
     * 退群
     */
    public static final int ACTION_QUIT = 2;
}
