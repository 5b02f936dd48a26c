/*
 * Integer codes 1 to 3 telling apart system messages, ordinary members' messages and special
 * action messages.
 */
package com.selnolor.android.group.constant;

/**
 * 群系统消息类型
 */
public class GroupSysType {

    public static final int TYPE_SYS = 1;//系统消息
    public static final int TYPE_NORMAL = 2;//一般人发的话
    public static final int TYPE_ACTION = 3;//特殊信息发送

}
