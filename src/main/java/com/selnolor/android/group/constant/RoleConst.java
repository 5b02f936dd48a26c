/*
 * Integer codes for a member's role in a group: 1 is the owner, 2 a manager and 3 an ordinary
 * member.
 */
package com.selnolor.android.group.constant;

public class RoleConst {
    
    /**
     * 群主
     */
    public static final int ROLE_ADMIN = 1;
    /**
     * 管理员
     */
    public static final int ROLE_MANAGER = 2;
    /**
     * 普通群成员
     */
    public static final int ROLE_USER = 3;
}
