/*
 * Lists video review result codes 0 to 10 with Chinese descriptions. It has static lookups from a
 * code to the code itself and to its description.
 */
package com.selnolor.android.commom.constant;

public enum VarResultEnum {

    //进球有效
    GOAL_VALID(1,"进球有效"),
    //进球无效
    GOAL_INVALID(2,"进球无效"),
    //点球有效
    PENALTY_INVALID(3,"点球有效"),
    //点球取消
    PENALTY_CANCEL(4,"点球取消"),
    //红牌 有效
    RED_VALID(5,"红牌有效"),
    //红牌取消
    RED_CANCEL(6,"红牌取消"),
    //两黄变红
    TWO_YELLOW_TO_RED(7,"两黄变红"),
    //两黄-非红
    TWO_YELLOW_TO_RED_CANCEL(8,"两黄-非红"),

    //维持原判
    KEEP_JUDGMENT(9,"维持原判"),

    //判罚更改
    JUDGMENT_UPDATE(10,"判罚更改"),

    //未知
    UNKNOWN(0,"未知"),

    ;




    private Integer code;
    private String desc;

    VarResultEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the matching code, or 0 when no constant matches. Since 0 is also UNKNOWN's code,
     * unmatched input reads as UNKNOWN.
     */
    public static Integer getCode(Integer code) {
        for (VarResultEnum vre : VarResultEnum.values()) {
            if (vre.getCode() == code) {
                return vre.getCode();
            }
        }
        return 0;
    }


    public static String getDesc(Integer code) {
        for (VarResultEnum vre : VarResultEnum.values()) {
            if (vre.getCode() == code) {
                return vre.getDesc();
            }
        }
        // Unmatched codes give an empty string, not the UNKNOWN description.
        return "";
    }
}
