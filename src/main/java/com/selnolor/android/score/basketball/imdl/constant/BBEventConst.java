/*
 * Holds two int flags, 0 for no event and 1 for an event in a given period.
 */
package com.selnolor.android.score.basketball.imdl.constant;

public class BBEventConst {
    public static final int VALUE_CHANGE_FALSE = 0;//无事件
    public static final int VALUE_CHANGE_TRUE = 1;//相应节有事件
}
