/*
 * Flag values for muting in a group: 1 means muted and 0 means muting is off.
 */
package com.selnolor.android.group.constant;

public class SilentConst {
    
    /**
     * 禁言
     */
    public static final int SILENT_TRUE = 1;
    /**
     * 禁言关闭
     */
    public static final int SILENT_FALSE = 0;
}
