/*
 * Integer flags marking a channel as fixed or editable, plus the edit-button click code.
 */
package com.selnolor.android.imformation.channel.constant;

public class ChannelConst {

    public static final int CODE_FIXED_FALSE = 0;//栏目顺序可编辑
    public static final int CODE_FIXED_TRUE = 1;//固定栏目，不可编辑

    /**
     * 点击的是编辑按钮
     */
    public static final int CODE_EDIT = 1;
}
