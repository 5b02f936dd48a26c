/*
 * Maps the integer codes 1 to 10 of group actions to Chinese display labels. getValueByKey finds a
 * label by scanning every constant. setKey and setValue change the single shared constant, so
 * every later lookup sees the new value.
 */
package com.selnolor.android.group.constant;

/**
 * 群操作类型枚举类
 */

public enum GroupActionEnum {

    NO_TALK(1, "禁言"),
    CLOSE_ROOM(2, "房间关闭聊天"),
    NO_ALL_TALK(3, "全体禁言"),
    JOIN_GROUP(4, "入群通知"),
    OUT_GROUP(5, "退群通知"),
    GROUP_DISMISS(6, "群解散"),
    GROUP_BLACK(7, "拉黑用户"),
    GROUP_CANCEL_BLACK(8, "取消拉黑"),
    GROUP_CANCEL_TALK(9, "取消禁言"),
    GROUP_CANCEL_ALL_TALK(10, "取消全体禁言");


    private String value;
    private int key;

    private GroupActionEnum(int key, String value) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Linear scan in declaration order; for example getValueByKey(6) returns GROUP_DISMISS's
     * label, "群解散".
     */
    public static String getValueByKey(int key) {
        for (GroupActionEnum groupActionEnum : GroupActionEnum.values()) {
            if (groupActionEnum.getKey() == key) {
                return groupActionEnum.getValue();
            }
        }
        // A key with no constant, such as 0 or 11, yields an empty string rather than null.
        return "";
    }

}
